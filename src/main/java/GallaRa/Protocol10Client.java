package GallaRa;

/**
 * Transfer client on TransferBase, given the listener, owner and zero.
 */
class Protocol10Client extends TransferBase<TransferEvent, Object, TransferState> {
    Protocol10Client(Object listener, Object owner, ProtocolHandler handler) {
        super(listener, owner, 0);
    }
}
