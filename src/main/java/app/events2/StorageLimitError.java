/*
 * FileError that reports a fileSize and prints as FileError.StorageLimitReached(fileSize=...).
 * Equality and hashCode use only fileSize, so two instances with the same size compare equal and
 * hash alike.
 */
package app.events2;

public final class StorageLimitError extends FileError {
    public final long fileSize;

    public StorageLimitError(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StorageLimitError)) {
            return false;
        }
        StorageLimitError other = (StorageLimitError) o;
        return fileSize == other.fileSize;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(fileSize);
    }

    @Override
    public final String toString() {
        return "FileError.StorageLimitReached(fileSize=" + fileSize + ")";
    }
}
