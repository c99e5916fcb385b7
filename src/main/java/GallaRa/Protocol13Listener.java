package GallaRa;

/**
 * Protocol listener relaying its client's progress to the given handler.
 */
class Protocol13Listener extends ProtocolListener {
    Protocol13Listener(ProtocolHandler handler) {
        super(handler);
    }
}
