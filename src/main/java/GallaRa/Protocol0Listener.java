package GallaRa;

/**
 * Protocol listener relaying its client's progress to the given handler.
 */
class Protocol0Listener extends ProtocolListener {
    Protocol0Listener(ProtocolHandler handler) {
        super(handler);
    }
}
