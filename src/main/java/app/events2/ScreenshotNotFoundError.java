/*
 * Stateless StorageError for a missing screenshot, shared through the static instance.
 */
package app.events2;

public final class ScreenshotNotFoundError extends StorageError {
    public static final ScreenshotNotFoundError instance = new ScreenshotNotFoundError();

    @Override
    public final String toString() {
        return "ScreenshotError.NotFound";
    }
}
