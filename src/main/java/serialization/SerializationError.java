/*
 * Exception type for serialization failures, carrying a message and optionally the cause behind
 * it.
 */
package serialization;

import kotlinx.serialization.SerializationException;

public final class SerializationError extends SerializationException {
    public SerializationError(String message) {
        super(message);
    }

    public SerializationError(String message, Throwable throwable) {
        super(message, throwable);
    }
}
