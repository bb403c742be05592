/*
 * Verify-apps outcome that adds whether app verification is enabled; the flag stays false unless a
 * successful task sets it.
 */
package app.safetynet;

public final class VerifyAppsResult extends VerificationResult {
    public boolean verifyAppsEnabled = false;

    public final void setVerifyAppsEnabled(boolean verifyAppsEnabled) {
        this.verifyAppsEnabled = verifyAppsEnabled;
    }
}
