/*
 * Abstract StorageError parent of screenshot limit errors, such as SaveLimitReachedError.
 */
package app.events2;

public abstract class ScreenshotLimitError extends StorageError {}
