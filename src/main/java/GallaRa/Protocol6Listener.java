package GallaRa;

/**
 * Protocol listener relaying its client's progress to the given handler.
 */
class Protocol6Listener extends ProtocolListener {
    Protocol6Listener(ProtocolHandler handler) {
        super(handler);
    }
}
