/*
 * Stateless SessionError for data that was not found, exposed as one shared instance.
 */
package app.events2;

/**
 * Data was not found.
 */
public final class DataNotFoundError extends SessionError {
    public static final DataNotFoundError instance = new DataNotFoundError();

    @Override
    public final String toString() {
        return "DataError.NotFound";
    }
}
