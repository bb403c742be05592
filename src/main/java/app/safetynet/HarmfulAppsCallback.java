package app.safetynet;

import viewtypes.StorageHolder;

public final class HarmfulAppsCallback extends StorageHolder<HarmfulAppsResult> {
    public HarmfulAppsCallback() {
        // Holds the finished HarmfulAppsResult that is handed to the caller's dispatcher.
        super(0);
    }
}
