package app.events2;

/**
 * Why a replay file could not be written (the errors' base, written from its subclasses).
 */
public abstract class FileError {
}
