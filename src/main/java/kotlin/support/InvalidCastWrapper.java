/*
 * A ClassCastException carrying a message, so handlers for ClassCastException also catch it.
 */
package kotlin.support;

public final class InvalidCastWrapper extends ClassCastException {
    public InvalidCastWrapper(String message) {
        super(message);
    }
}
