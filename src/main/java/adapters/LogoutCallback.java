package adapters;

/** The outcome of logging out of the app's MobileFirst security check. */
public interface LogoutCallback {
    void onSuccess();

    void onFailure();

    /** The logout is over; nothing more to do unless the callback passes it on. */
    default void onComplete() {
    }
}
