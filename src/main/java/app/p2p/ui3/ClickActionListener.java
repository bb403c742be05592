/*
 * Sends a click on the account-validation screen to P2PValidateAccountView according to the kind
 * fixed at construction, wrapped in TraceHelper enter and exit calls. Kind 0 submits the
 * activation code, kind 1 shows the resend alert, and kind 2 or any other value starts a
 * LinkOpenCallable through the hosting BaseActivity to open one of two web pages.
 */
package app.p2p.ui3;

import android.view.View;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;

import app.network.TraceHelper;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * Only 0, 1 and 2 have their own cases; any other value, negative ones included, takes the
     * default branch.
     */
    public final int kind;
    public final P2PValidateAccountView accountView;

    public ClickActionListener(P2PValidateAccountView p2PValidateAccountView, int i) {
        kind = i;
        accountView = p2PValidateAccountView;
    }

    @Override
    public final void onClick(View view) {
        // The trace exit runs on both normal and exceptional exit, paired with its enter. Any throwable is
        // rethrown unchanged.
        TraceHelper.onClickEnter(view);
        try {
            switch (kind) {
                case 0:
                    accountView.submitActivationCode();
                    break;
                case 1:
                    accountView.showResendAlert();
                    break;
                // The web view opens through callService with a LinkOpenCallable, not directly.
                case 2:
                    // Requires the validation view's root context to be a BaseActivity; the cast
                    // fails otherwise.
                    BaseActivity baseActivity = (BaseActivity) this.accountView.binding.getRoot().getContext();
                    baseActivity.callService(new LinkOpenCallable(this.accountView, 0), false);
                    break;
                default:
                    // Kinds other than 0 to 2 open the page behind LinkOpenCallable kind 1.
                    BaseActivity baseActivity2 = (BaseActivity) this.accountView.binding.getRoot().getContext();
                    baseActivity2.callService(new LinkOpenCallable(this.accountView, 1), false);
                    break;
            }
            TraceHelper.onClickExit();
        } catch (Throwable th) {
            TraceHelper.onClickExit();
            throw th;
        }
    }
}
