package GallaRa;

/**
 * Protocol listener relaying its client's progress to the given handler.
 */
class Protocol11Listener extends ProtocolListener {
    Protocol11Listener(ProtocolHandler handler) {
        super(handler);
    }
}
