/*
 * Holds one piece of text in a StringBuilder that is reused rather than replaced. Each read goes
 * through get, which builds a new String, so replace, equalsText and startsWith each copy the
 * whole text first.
 */
package GallaRa;

/**
 * Mutable text.
 */
class TextBuffer {
    private final StringBuilder text = new StringBuilder();

    /**
     * Empties the buffer before appending, so the old text is gone; a null value becomes the four
     * letters null, as StringBuilder.append does.
     */
    void set(String value) {
        this.text.setLength(0);
        this.text.append(value);
    }

    String get() {
        return this.text.toString();
    }

    void clear() {
        this.text.setLength(0);
    }

    void append(String value) {
        this.text.append(value);
    }

    /** Replaces every occurrence. */
    void replace(String target, String replacement) {
        this.set(this.get().replace(target, replacement));
    }

    int length() {
        return this.text.length();
    }

    boolean equalsText(String value) {
        return this.get().equals(value);
    }

    boolean startsWith(String prefix) {
        return this.get().startsWith(prefix);
    }
}
