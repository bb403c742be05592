package adapters;

/** The outcome of logging out of the app's MobileFirst security check. */
public interface LogoutCallback {
    void onSuccess();

    void onFailure();
}
