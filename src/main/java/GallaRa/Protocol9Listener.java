package GallaRa;

/**
 * Protocol listener relaying its client's progress to the given handler.
 */
class Protocol9Listener extends ProtocolListener {
    Protocol9Listener(ProtocolHandler handler) {
        super(handler);
    }
}
