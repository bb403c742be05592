package com.welriren.mobilebanking.controllers.activities.deposit;

import android.text.SpannableString;

import app.camera4.CameraState;

import com.lanlazo.misnap.core.h0_2;
import com.lanlazo.misnap.core.i0_2;
import com.lanlazo.misnap.core.n0_2;
import com.lanlazo.misnap.workflow.f0_2;
import com.welriren.mobilebanking.model.deposit.DepositHistoryModel;
import com.welriren.mobilebanking.model.deposit.MCDCache;

import items.CheckItem;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * One Consumer for three callbacks, chosen by kind: 0, 1, or any other value. The meaning of
 * target and extra depends on kind. The constructor takes target before kind.
 */
public final class DepositConsumer implements Consumer {
    public final int kind;
    public final Object target;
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
                f0_2 step = (f0_2) value;
                int defaultStatus = MCDActivity.DEFAULT_STATUS;
                MCDActivity activity = (MCDActivity) target;
                i0_2 settings = step.a.d.a;
                // settings.g is assigned only while null, so an existing value is never
                // overwritten. If the selected CameraState is null, it stays null.
                if (settings.g == null) {
                    if (n0_2.DOCUMENT_BACK_CAMERA == ((f0_2) extra).a.c.d) {
                        CameraState cameraState = activity.faceCaptureCallback;
                        if (cameraState != null) {
                            if (cameraState.cameraInfo.autoCapture) {
                                settings.g = h0_2.AUTO;
                            } else {
                                settings.g = h0_2.MANUAL;
                            }
                        }
                    } else {
                        CameraState cameraState = activity.backCaptureCallback;
                        if (cameraState != null) {
                            if (cameraState.cameraInfo.autoCapture) {
                                settings.g = h0_2.AUTO;
                            } else {
                                settings.g = h0_2.MANUAL;
                            }
                        }
                    }
                }
                break;
            case 1:
                // Here target must be an ArrayList, extra the String and value a SpannableString.
                // Any other type throws ClassCastException.
                CheckItem checkItem = new CheckItem((String) extra, (SpannableString) value, false);
                ((ArrayList) target).add(checkItem);
                break;
            default:
                // Both AtomicIntegers pass to countDepositImageBytes with target first, then
                // extra.
                DepositHistoryModel model = (DepositHistoryModel) value;
                AtomicInteger atomicInteger = (AtomicInteger) extra;
                AtomicInteger atomicInteger2 = (AtomicInteger) target;
                MCDCache.countDepositImageBytes(atomicInteger2, atomicInteger, model);
                break;
        }
    }
}
