/*
 * SessionError that wraps an android SQLException and prints as UpdateError(throwable=...).
 */
package app.events2;

import android.database.SQLException;

/**
 * Update error.
 */
public final class UpdateError extends SessionError {
    public final SQLException exception;

    public UpdateError(SQLException exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateError)) {
            return false;
        }
        UpdateError other = (UpdateError) o;
        // Uses the exception's equals, which Throwable keeps as identity, so two UpdateErrors
        // match only over the same exception object. The exception must be non-null, because it is
        // dereferenced here and in hashCode.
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
        return "UpdateError(throwable=" + exception + ")";
    }
}
