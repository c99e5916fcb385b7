package GallaRa;

/**
 * Transfer client on TransferBase, given the listener, owner and zero.
 */
class Protocol11Client extends TransferBase<TransferEvent, Object, TransferState> {
    Protocol11Client(Object listener, Object owner) {
        super(listener, owner, 0);
    }
}
