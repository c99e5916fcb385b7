package GallaRa;

/**
 * Protocol listener relaying its client's progress to the given handler.
 */
class Protocol12Listener extends ProtocolListener {
    Protocol12Listener(ProtocolHandler handler) {
        super(handler);
    }
}
