package app.safetynet;

import androidx.room.s_2;

import java.util.ArrayList;

public final class HarmfulAppsResult extends VerificationResult {
    public final ArrayList<s_2> apps = new ArrayList<>();

    /**
     * Appends to the existing list, so repeated calls accumulate entries.
     */
    public final void setApps(ArrayList<s_2> apps) {
        this.apps.addAll(apps);
    }
}
