package GallaRa;

/**
 * Protocol listener relaying its client's progress to the given handler.
 */
class Protocol14Listener extends ProtocolListener {
    Protocol14Listener(ProtocolHandler handler) {
        super(handler);
    }
}
