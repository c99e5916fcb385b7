package GallaRa;

/**
 * Transfer client on TransferBase, given the listener, owner and zero.
 */
class Protocol6Client extends TransferBase<TransferEvent, Object, TransferState> {
    Protocol6Client(Object listener, Object owner) {
        super(listener, owner, 0);
    }
}
