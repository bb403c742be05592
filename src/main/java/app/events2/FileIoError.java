/*
 * FileError that wraps an IOException and prints as IOError(throwable=...). Equality and hashing
 * depend only on the wrapped exception.
 */
package app.events2;

import java.io.IOException;

public final class FileIoError extends FileError {
    public final IOException exception;

    public FileIoError(IOException exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileIoError)) {
            return false;
        }
        FileIoError other = (FileIoError) o;
        // Standard IOExceptions inherit identity equals from Throwable, so two FileIoErrors
        // usually match only when they hold the same exception object. The exception must be
        // non-null, because it is dereferenced here and in hashCode.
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
        return "IOError(throwable=" + exception + ")";
    }
}
