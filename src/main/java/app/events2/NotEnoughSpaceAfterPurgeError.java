/*
 * ScreenshotLimitError that reports a fileSize and prints as
 * ScreenshotError.NotEnoughSpaceAfterPurge(fileSize=...). It has value semantics: equals compares
 * only fileSize and hashCode is Long.hashCode of it, so two errors built with 2048 are equal and
 * share a hash.
 */
package app.events2;

public final class NotEnoughSpaceAfterPurgeError extends ScreenshotLimitError {
    public final long fileSize;

    public NotEnoughSpaceAfterPurgeError(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotEnoughSpaceAfterPurgeError)) {
            return false;
        }
        NotEnoughSpaceAfterPurgeError other = (NotEnoughSpaceAfterPurgeError) o;
        return fileSize == other.fileSize;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(fileSize);
    }

    @Override
    public final String toString() {
        return "ScreenshotError.NotEnoughSpaceAfterPurge(fileSize=" + fileSize + ")";
    }
}
