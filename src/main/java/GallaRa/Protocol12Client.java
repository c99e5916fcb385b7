package GallaRa;

/**
 * Transfer client on TransferBase, given the listener, owner and zero.
 */
class Protocol12Client extends TransferBase<TransferEvent, Object, TransferState> {
    Protocol12Client(Object listener, Object owner) {
        super(listener, owner, 0);
    }
}
