/*
 * Unchecked exception that carries a CaptureController instance and returns it through
 * getMotionState. The constructor sets no message and no cause.
 */
package com.lanlazo.misnap.controller.analysis;

import com.lanlazo.misnap.controller.CaptureController;

public final class MotionStateException extends RuntimeException {
    private final CaptureController motionState;

    public MotionStateException(CaptureController motionState) {
        this.motionState = motionState;
    }

    public final CaptureController getMotionState() {
        return this.motionState;
    }
}
