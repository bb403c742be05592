package com.lanlazo.misnap.workflow.fragment;

import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;

import app.events3.ErrorResponse;

/**
 * Placeholder until its part brings the real class in (see build/prepare.py), with the cases the login screen's
 * fingerprint dialogs use: 5 "not now" and 6 "enroll" post their answer, 7 closes.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 5:
                EventBus.getDefault().post(new ErrorResponse(5, "EnrollCancelled"));
                break;
            case 6:
                EventBus.getDefault().post(new ErrorResponse(5, "Enroll"));
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
