package GallaRa;

/**
 * Transfer client on TransferBase, given the listener, owner and zero.
 */
class Protocol0Client extends TransferBase<TransferEvent, Object, TransferState> {
    Protocol0Client(Object listener, Object owner) {
        super(listener, owner, 0);
    }
}
