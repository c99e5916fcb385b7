package GallaRa;

/**
 * The file mask of a listing; cleared, it has no pattern.
 */
class MaskList {
    /**
     * clear returns the pattern to this initial value.
     */
    private String pattern = "";

    void setPattern(String pattern) {
        this.pattern = pattern;
    }

    void clear() {
        this.pattern = "";
    }
}
