package app.errors;

/**
 * Thrown when a stored byte decodes to none of an enum's values (PayloadType.getType, RemovalReason.getTag).
 */
public class InvalidValueException extends Exception {
    public InvalidValueException(String message) {
        super(message);
    }
}
