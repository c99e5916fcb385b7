package GallaRa;

/**
 * Transfer client on TransferBase, given the listener, owner and zero.
 */
class Protocol7Client extends TransferBase<TransferEvent, Object, TransferState> {
    Protocol7Client(Object listener, Object owner) {
        super(listener, owner, 0);
    }
}
