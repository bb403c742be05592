package com.lanlazo.misnap.controller.analysis;

import android.content.Context;
import android.hardware.display.DisplayManager;
import app.remote.DeviceOrientation;

/**
 * Keeps DocumentController's orientation in step with the display.
 */
public final class SmileDisplayListener implements DisplayManager.DisplayListener {
    public final DocumentController this$0;

    @Override
    public final void onDisplayAdded(int i) {
    }

    @Override
    public final void onDisplayRemoved(int i) {
    }

    public SmileDisplayListener(DocumentController documentController, Context context) {
        this.this$0 = documentController;
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // Updates only while contextRef still holds a context. Any display id triggers an update,
        // and orientation is read from that context.
        Context context = this.this$0.contextRef.get();
        if (context != null) {
            this.this$0.orientation = DeviceOrientation.getOrientation(context);
        }
    }
}
