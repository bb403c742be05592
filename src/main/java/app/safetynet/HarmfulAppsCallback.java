/*
 * Result holder typed for HarmfulAppsResult that the harmful-apps check passes to
 * EventDispatcher.dispatch.
 */
package app.safetynet;

import results.ResultWrapper;

public final class HarmfulAppsCallback extends ResultWrapper<HarmfulAppsResult> {
    public HarmfulAppsCallback() {
        super(0);
    }
}
