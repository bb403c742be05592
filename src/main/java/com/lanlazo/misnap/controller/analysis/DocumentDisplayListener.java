/*
 * Keeps CameraController.orientation in step with the screen: DisplayManager calls
 * onDisplayChanged, which reads the orientation again from the controller's context. Added and
 * removed displays are ignored.
 */
package com.lanlazo.misnap.controller.analysis;

import android.content.Context;
import android.hardware.display.DisplayManager;
import app.remote.DeviceOrientation;

public final class DocumentDisplayListener implements DisplayManager.DisplayListener {
    public final CameraController this$0;

    @Override
    public final void onDisplayAdded(int i) {
    }

    @Override
    public final void onDisplayRemoved(int i) {
    }

    /**
     * The context argument is not stored; later reads go through the controller's contextRef.
     */
    public DocumentDisplayListener(CameraController cameraController, Context context) {
        this.this$0 = cameraController;
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        Context context = this.this$0.contextRef.get();
        // If contextRef has lost its context, the old orientation stays. A change on any display
        // id triggers the update.
        if (context != null) {
            this.this$0.orientation = DeviceOrientation.getOrientation(context);
        }
    }
}
