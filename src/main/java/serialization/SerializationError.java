package serialization;

import serialization.f_2;

/**
 * Adds no state to f_2; both constructors pass their arguments straight through.
 */
public final class SerializationError extends f_2 {
    public SerializationError(String message) {
        super(message);
    }

    public SerializationError(String message, Throwable throwable) {
        super(message, throwable);
    }
}
