package GallaRa;

/**
 * Protocol listener relaying its client's progress to the given handler.
 */
class Protocol10Listener extends ProtocolListener {
    Protocol10Listener(ProtocolHandler handler) {
        super(handler);
    }
}
