package app.events2;

/**
 * The replay file at path does not exist (written from screenshot.usecase.StoreScreenshotUseCase, its one user).
 */
public final class FileNotFoundError extends FileError {
    public final String path;

    public FileNotFoundError(String path) {
        this.path = path;
    }

    @Override
    public final String toString() {
        return "FileError.FileNotFound(path=" + path + ")";
    }
}
