/*
 * Passes its listener and owner to TransferBase, with zero as third argument.
 */
package GallaRa;

class GoogleDriveClient extends TransferBase<TransferEvent, Object, TransferState> {
    GoogleDriveClient(Object listener, Object owner, ProtocolHandler handler) {
        super(listener, owner, 0);
    }
}
