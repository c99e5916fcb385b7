package GallaRa;

/**
 * Protocol listener relaying its client's progress to the given handler.
 */
class Protocol1Listener extends ProtocolListener {
    Protocol1Listener(ProtocolHandler handler) {
        super(handler);
    }
}
