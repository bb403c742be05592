package com.welriren.mobilebanking.views.login;

import android.content.DialogInterface;

import com.welriren.mobilebanking.controllers.fragments.TouchId.FingerprintUiHelper;

/**
 * Button handler for the login screen's dialogs; {@code kind} selects which dialog it serves.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Kinds 0 and 1 behave the same: dismiss, then stop fingerprint listening. Any other kind
     * clears dialogShowing and dismisses. The which argument is ignored.
     */
    public final int                kind;
    public final LoginView loginView;

    public DialogClickHandler(final LoginView loginView,
                              final int kind) {
        this.kind = kind;
        this.loginView = loginView;
    }

    @Override
    public final void onClick(final DialogInterface dialog,
                              int which) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                FingerprintUiHelper fingerprintHelper = loginView.fingerprintHelper;
                // fingerprintHelper can be null on the login view, so stopListening runs only
                // when a helper exists.
                if (fingerprintHelper != null) {
                    fingerprintHelper.cancelAuthentication();
                }
                return;
            }
            case 1: {
                dialog.dismiss();
                FingerprintUiHelper fingerprintHelper = loginView.fingerprintHelper;
                if (fingerprintHelper != null) {
                    fingerprintHelper.cancelAuthentication();
                }
                return;
            }
            default:
                // The flag is cleared before dismissing, so the login view no longer counts this
                // dialog as shown.
                loginView.fingerprintPromptShown = false;
                dialog.dismiss();
                return;
        }
    }
}
