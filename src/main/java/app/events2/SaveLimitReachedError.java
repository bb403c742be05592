/*
 * ScreenshotLimitError that carries a fileSize and is labelled ScreenshotError.SaveLimitReached.
 * Equality and hashCode depend only on fileSize, so instances with equal sizes are interchangeable
 * as map or set keys.
 */
package app.events2;

public final class SaveLimitReachedError extends ScreenshotLimitError {
    public final long fileSize;

    public SaveLimitReachedError(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaveLimitReachedError)) {
            return false;
        }
        SaveLimitReachedError other = (SaveLimitReachedError) o;
        return fileSize == other.fileSize;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(fileSize);
    }

    @Override
    public final String toString() {
        return "ScreenshotError.SaveLimitReached(fileSize=" + fileSize + ")";
    }
}
