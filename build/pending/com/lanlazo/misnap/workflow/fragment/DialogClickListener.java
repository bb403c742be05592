package com.lanlazo.misnap.workflow.fragment;

import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;

import app.events3.P2PRequest;
import app.p2p.ui3.P2PValidateAccountView;

/**
 * Placeholder until its part brings the real class in (see build/prepare.py), with the kind the P2P enrolment
 * uses: 5, the verify step's "resend the code" confirmed (the code goes out again to the chosen contact).
 */
public class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        P2PValidateAccountView view = (P2PValidateAccountView) target;
        view.verifying = true;
        EventBus.getDefault().post(new P2PRequest(3012, view.selectedContact));
        dialog.dismiss();
    }
}
