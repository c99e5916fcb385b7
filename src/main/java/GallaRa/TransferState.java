package GallaRa;

/**
 * State of one transfer; it holds nothing yet.
 */
public class TransferState {
}
