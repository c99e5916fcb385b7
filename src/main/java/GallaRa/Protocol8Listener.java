package GallaRa;

/**
 * Protocol listener relaying its client's progress to the given handler.
 */
class Protocol8Listener extends ProtocolListener {
    Protocol8Listener(ProtocolHandler handler) {
        super(handler);
    }
}
