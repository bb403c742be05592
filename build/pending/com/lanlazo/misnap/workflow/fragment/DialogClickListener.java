package com.lanlazo.misnap.workflow.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import app.events3.P2PRequest;
import app.p2p.ui3.P2PValidateAccountView;

/**
 * Placeholder until its part brings the real class in (see build/prepare.py), with the kind the P2P enrolment
 * uses: 5, the verify step's "resend the code" confirmed (the code goes out again to the chosen contact); 4, the
 * add-contact screen's "contact already exists" acknowledged (back to the P2P landing).
 */
public class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 4) {
            android.content.Context context = ((app.p2p.ui3.AddContactView) target).root.getContext();
            Intent intent = new Intent(context, com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            ((android.app.Activity) context).finish();
            return;
        }
        P2PValidateAccountView view = (P2PValidateAccountView) target;
        view.verifying = true;
        EventBus.getDefault().post(new P2PRequest(3012, view.selectedContact));
        dialog.dismiss();
    }
}
