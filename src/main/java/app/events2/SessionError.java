package app.events2;

/**
 * Why a session operation failed.
 */
public abstract class SessionError {
}
