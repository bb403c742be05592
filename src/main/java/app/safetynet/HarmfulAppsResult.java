/*
 * Harmful-apps outcome that adds a list of found apps to the status fields; setApps appends, so
 * repeated calls accumulate.
 */
package app.safetynet;

import androidx.room.HarmfulApp;

import java.util.ArrayList;

public final class HarmfulAppsResult extends VerificationResult {
    public final ArrayList<HarmfulApp> apps = new ArrayList<>();

    public final void setApps(ArrayList<HarmfulApp> apps) {
        this.apps.addAll(apps);
    }
}
