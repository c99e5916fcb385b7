/*
 * Callback interface receiving coded messages, status changes with a completion flag, named
 * events, transfers carrying data and flags, and notices.
 */
package GallaRa;

public interface MessageListener {
   void onMessage(int code, String message);

   void onStatusChange(int code, String message, int status, String detail, boolean done);

   void onEvent(int code, String name, String value);

   void onTransfer(String name, int code, byte[] data, String path, String folder, String value, boolean[] flags);

   void onNotice(String name, int code, String message);
}
