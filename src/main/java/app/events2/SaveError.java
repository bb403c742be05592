/*
 * SessionError that wraps an android SQLException and prints as SaveError(throwable=...).
 */
package app.events2;

import android.database.SQLException;

/**
 * Save errors.
 */
public final class SaveError extends SessionError {
    public final SQLException exception;

    public SaveError(SQLException exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaveError)) {
            return false;
        }
        SaveError other = (SaveError) o;
        // Delegates to the exception's equals, which Throwable leaves as identity, so two
        // SaveErrors match only when they wrap the same exception object. The exception must be
        // non-null, because it is dereferenced here.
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
        return "SaveError(throwable=" + exception + ")";
    }
}
