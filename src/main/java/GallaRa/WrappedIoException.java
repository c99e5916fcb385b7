package GallaRa;

import java.io.IOException;

/**
 * Unchecked error with a numeric code. An IOException wrapped here keeps code 0.
 */
public class WrappedIoException extends RuntimeException {
    public final int code;

    public WrappedIoException(int code, String message) {
        super(message);
        this.code = code;
    }

    public WrappedIoException(IOException cause) {
        // Reuses the cause's message, which is null when the cause has none.
        super(cause.getMessage(), cause);
        this.code = 0;
    }
}
