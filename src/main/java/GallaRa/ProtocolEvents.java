/*
 * Callbacks a protocol handler passes upward: status, messages, details, progress, verification,
 * log text, end and transferred data, most of them keyed by an event id.
 */
package GallaRa;

/**
 * Events that a ProtocolHandler relays to its parent.
 */
public interface ProtocolEvents {
    void onStatus(int eventId);

    void onMessage(int eventId, String arg);

    void onDetail(int eventId, String arg1, String arg2);

    void onProgress(int eventId, long param1, long param2, int param3);

    void onVerify(byte[] data, String param1, String param2, String param3, boolean[] param4);

    void onLog(String text);

    void onEnd(int eventId);

    void onTransfer(int eventId, long param1, int param2, byte[] data);
}
