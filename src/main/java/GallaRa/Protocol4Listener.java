package GallaRa;

/**
 * Protocol listener relaying its client's progress to the given handler.
 */
class Protocol4Listener extends ProtocolListener {
    Protocol4Listener(ProtocolHandler handler) {
        super(handler);
    }
}
