package GallaRa;

/**
 * Protocol listener relaying its client's progress to the given handler.
 */
class Protocol7Listener extends ProtocolListener {
    Protocol7Listener(ProtocolHandler handler) {
        super(handler);
    }
}
