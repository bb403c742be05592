/*
 * Handles the answer to a recipient-screen dialog according to the mode fixed at construction. In
 * mode 0 a positive answer goes back to the landing screen and finishes the activity. In any other
 * mode it sets showAlert and hands a mode-3 RecipientActionTask to the activity's callService. A
 * negative answer changes nothing.
 */
package app.p2p.ui;

import android.content.Intent;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.SelectRecipientActivity;

public final class RecipientDialogListener implements DialogActionListener {

    public final int mode;
    public final SelectRecipientActivity activity;

    public RecipientDialogListener(SelectRecipientActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPositiveAction() {
        switch (mode) {
            default:
                activity.showAlert = true;
                // The pending contact's payee id is converted to a string to serve as the task's
                // token.
                String token = activity.pendingContact.getPayeeId().toString();
                activity.callService(new RecipientActionTask(activity, 3, token), false);
                return;
            case 0:
                Intent intent = new Intent(activity, P2PLandingActivity.class);
                intent.setFlags(335544320);
                activity.startActivity(intent);
                activity.finish();
        }
    }

    @Override
    public final void onNegativeAction() {
        int mode = this.mode;
    }

    private final void clearPending() {}

    private final void resetSelection() {}
}
