/*
 * Session outcome callbacks; both default to no-ops, so implementers override only what they need.
 */
package app.session4;

public interface SessionCallback {

    default void onSuccess(String token) {
    }

    default void onExpired() {
    }
}
