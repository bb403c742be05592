package app.safetynet;

import viewtypes.StorageHolder;

public final class VerifyAppsCallback extends StorageHolder<VerifyAppsResult> {
    public VerifyAppsCallback() {
        // Holds the finished VerifyAppsResult that is handed to the caller's dispatcher.
        super(0);
    }
}
