package com.lanlevel.progress;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Shows the plugin's indeterminate progress dialog on the activity (run on its UI thread) and keeps it as the plugin's
 * dialog, which progressStop dismisses.
 */
final class ShowProgressTask implements Runnable {
    private final IndeterminateProgress plugin;
    private final Activity activity;
    private final String title;
    private final String message;

    ShowProgressTask(IndeterminateProgress plugin, IndeterminateProgress owner, Activity activity, String title, String message) {
        this.plugin = plugin;
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        synchronized (plugin) {
            plugin.dialog = ProgressDialog.show(activity, title, message, true, true);
        }
    }
}
