/*
 * A single Consumer whose kind, fixed at construction, selects one of three unrelated jobs, with
 * target and extra holding a different type for each kind. Kind 0 takes a MiSnap workflow step and
 * fills in its document capture mode from a camera state held by the activity. Kind 1 builds a
 * CheckItem from the extra string and each SpannableString, and appends it to the target list. Any
 * other kind hands a deposit history model and two counters to MCDCache.countDepositImageBytes.
 * Callers must pass the matching types, or the casts throw ClassCastException.
 */
package com.welriren.mobilebanking.controllers.activities.deposit;

import android.text.SpannableString;

import app.camera4.CameraState;

import com.lanlazo.misnap.core.CameraSource;
import com.lanlazo.misnap.core.CaptureMode;
import com.lanlazo.misnap.core.DocumentSettings;
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep;
import com.welriren.mobilebanking.model.deposit.DepositHistoryModel;
import com.welriren.mobilebanking.model.deposit.MCDCache;

import ee.CheckItem;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class DepositConsumer implements Consumer {
    public final int kind;
    /**
     * The MCDActivity for kind 0, an ArrayList of CheckItem for kind 1, and an AtomicInteger for
     * any other kind.
     */
    public final Object target;
    /**
     * The MiSnapWorkflowStep whose camera source is checked for kind 0, a String for kind 1, and a
     * second AtomicInteger for any other kind.
     */
    public final Object extra;

    public DepositConsumer(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(Object value) {
        Object target = this.target;
        Object extra = this.extra;
        switch (this.kind) {
            case 0:
                MiSnapWorkflowStep step = (MiSnapWorkflowStep) value;
                int defaultStatus = MCDActivity.DEFAULT_STATUS;
                MCDActivity activity = (MCDActivity) target;
                DocumentSettings settings = step.getSettings().analysis.document;
                // settings.captureMode is assigned only while null, so an existing value is never
                // overwritten. If the selected CameraState is null, it stays null.
                if (settings.captureMode == null) {
                    // The camera source is read from the step in extra, not from value. A back
                    // document camera selects the back capture state, and any other source selects
                    // the face capture state.
                    if (CameraSource.DOCUMENT_BACK_CAMERA == ((MiSnapWorkflowStep) extra).getSettings().getCamera().getCameraSource()) {
                        CameraState cameraState = activity.getBackCaptureCallback();
                        if (cameraState != null) {
                            // Auto-capture on maps to AUTO and off maps to MANUAL. For example, a
                            // back camera with auto-capture disabled yields MANUAL.
                            if (cameraState.getCameraInfo().getAutoCapture()) {
                                settings.captureMode = CaptureMode.AUTO;
                            } else {
                                settings.captureMode = CaptureMode.MANUAL;
                            }
                        }
                    } else {
                        CameraState cameraState = activity.getFaceCaptureCallback();
                        if (cameraState != null) {
                            if (cameraState.getCameraInfo().getAutoCapture()) {
                                settings.captureMode = CaptureMode.AUTO;
                            } else {
                                settings.captureMode = CaptureMode.MANUAL;
                            }
                        }
                    }
                }
                break;
            case 1:
                // Every item built here gets false as its third argument.
                CheckItem checkItem = new CheckItem((String) extra, (SpannableString) value, false);
                ((ArrayList) target).add(checkItem);
                break;
            default:
                DepositHistoryModel model = (DepositHistoryModel) value;
                AtomicInteger atomicInteger = (AtomicInteger) extra;
                // The target counter is passed first and extra second, so swapping them at
                // construction swaps which counter the helper receives in each position.
                MCDCache.countDepositImageBytes((AtomicInteger) target, atomicInteger, model);
                break;
        }
    }
}
