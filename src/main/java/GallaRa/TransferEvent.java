package GallaRa;

/**
 * Event type of a transfer client; it holds nothing yet.
 */
public class TransferEvent {
}
