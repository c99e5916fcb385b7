package GallaRa;

/**
 * Transfer client on TransferBase, given the listener, owner and zero.
 */
class Protocol1Client extends TransferBase<TransferEvent, Object, TransferState> {
    Protocol1Client(Object listener, Object owner) {
        super(listener, owner, 0);
    }
}
