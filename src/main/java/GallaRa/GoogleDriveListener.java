/*
 * Hands its protocol handler straight to the ProtocolListener base constructor.
 */
package GallaRa;

class GoogleDriveListener extends ProtocolListener {
    GoogleDriveListener(ProtocolHandler handler) {
        super(handler);
    }
}
