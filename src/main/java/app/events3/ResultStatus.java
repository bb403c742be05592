/*
 * Four outcome states, carried by RsaResultEvent as its final status.
 */
package app.events3;

public enum ResultStatus {
    success,
    failed,
    cancelled,
    error
}
