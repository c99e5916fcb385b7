package GallaRa;

/**
 * Protocol listener relaying its client's progress to the given handler.
 */
class Protocol2Listener extends ProtocolListener {
    Protocol2Listener(ProtocolHandler handler) {
        super(handler);
    }
}
