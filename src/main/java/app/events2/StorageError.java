package app.events2;

/**
 * Why a screenshot could not be stored or found (the errors' base, written from its subclasses).
 */
public abstract class StorageError {
}
