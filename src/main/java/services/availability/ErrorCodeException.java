/*
 * Checked exception that carries an integer error code for the caller to inspect.
 */
package services.availability;

public final class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(int errorCode) {
        this.errorCode = errorCode;
    }
}
