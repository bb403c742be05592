/*
 * StorageError that wraps an IOException and prints as ScreenshotError.IOError(throwable=...).
 */
package app.events2;

import java.io.IOException;

public final class ScreenshotIoError extends StorageError {
    public final IOException exception;

    public ScreenshotIoError(IOException exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScreenshotIoError)) {
            return false;
        }
        ScreenshotIoError other = (ScreenshotIoError) o;
        // Equality and hashCode defer to the exception, whose identity equals from Throwable means
        // two wrappers match only over the same exception object. The exception must be non-null,
        // because it is dereferenced here.
        if (!exception.equals(other.exception)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return exception.hashCode();
    }

    @Override
    public final String toString() {
        return "ScreenshotError.IOError(throwable=" + exception + ")";
    }
}
