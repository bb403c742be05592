/*
 * Result holder typed for VerifyAppsResult that the verify-apps check passes to
 * EventDispatcher.dispatch.
 */
package app.safetynet;

import results.ResultWrapper;

public final class VerifyAppsCallback extends ResultWrapper<VerifyAppsResult> {
    public VerifyAppsCallback() {
        super(0);
    }
}
