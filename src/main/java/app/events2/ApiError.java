package app.events2;

/**
 * Why a session-replay beacon was not accepted (the errors' base, written from its subclasses).
 */
public abstract class ApiError {
}
