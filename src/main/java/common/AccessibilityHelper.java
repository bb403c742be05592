package common;

/**
 * The common base of the results in app.result (Success, ServerError, InvalidParameter, NetworkError), written from them.
 */
public abstract class AccessibilityHelper {
}
