package GallaRa;

/**
 * Transfer client on TransferBase, given the listener, owner and zero.
 */
class Protocol14Client extends TransferBase<TransferEvent, Object, TransferState> {
    Protocol14Client(Object listener, Object owner, ProtocolHandler handler) {
        super(listener, owner, 0);
    }
}
