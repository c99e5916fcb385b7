package GallaRa;

/**
 * The local side of a transfer; it holds nothing yet, so reset has nothing to clear.
 */
class LocalStore {
    /**
     * There is no state, so this does nothing.
     */
    void reset() {
    }
}
