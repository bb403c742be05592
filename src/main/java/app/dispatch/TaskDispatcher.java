package app.dispatch;

import app.events3.P2PRequest;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PAddContactActivity;

/**
 * Carries out a screen's step once a two-button dialog is answered (the class is missing from the tree; written from
 * its caller). Kind 6: the add-contact screen's "duplicated recipient" confirmed goes on with the recipient the bank
 * returned; declined, the screen stays for another entry.
 */
public final class TaskDispatcher implements DialogActionListener {
    public final Object target;
    public final Object argument;
    public final int kind;
    public final boolean flag;

    public TaskDispatcher(Object target, Object argument, int kind, boolean flag) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onPositiveAction() {
        if (kind == 6) {
            ((P2PAddContactActivity) target).handleContactAdded((P2PRequest) argument);
        }
    }

    @Override
    public void onNegativeAction() {
    }
}
