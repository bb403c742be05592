/*
 * Holds the values saved across a suspension of CameraController.analyze: I$0, L$0, L$1 and the
 * step number in label. When resumed, invokeSuspend stores the incoming result and calls analyze
 * again, passing itself as the continuation.
 */
package com.lanlazo.misnap.controller.analysis;

import app.coroutines.InterceptedContinuation;

/* Suspended state of CameraController.analyze. */
public final class DetectionContinuation extends InterceptedContinuation {
    int I$0;
    Object L$0;
    Object L$1;
    Object result;
    int label;
    final CameraController this$0;

    public DetectionContinuation(CameraController cameraController, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.this$0 = cameraController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits, so analyze is re-entered with a
        // negative label.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.analyze(null, this);
        return outcome;
    }
}
