package com.welriren.mobilebanking.views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;

import app.ui.AppUtils;
import app.imagecache.AdSpaceLoader;
import unnamed.ErrorLogger;

import com.welriren.mobilebanking.businesslogic.LoginBusinessLogic;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import java.util.Map;

/**
 * OK handler for disabling fingerprint login. It asks the server to delete the token, then clears
 * local state even if that call throws.
 */
class DisableFingerprintConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsView settingsView;

    public DisableFingerprintConfirmListener(SettingsView settingsView) {
        this.settingsView = settingsView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsView view = settingsView;
        try {
            LoginBusinessLogic loginBusinessLogic = LoginBusinessLogic.getInstance();
            loginBusinessLogic.registerListener(613);
            String tt = AppUtils.getTouchToken();
            loginBusinessLogic.deleteTouchIdToken(tt);
        } catch (Exception e) {
            ErrorLogger.logException(e, ErrorLogger.buildMessage("SettingsView", "Method:callDeleteTouchIdWS(), Type:Service Exception: "));
            Map flogkeymap = AppUtils.sharedMap;
        }

        // Removes the stored username and token and resets both prefs flags, so the keystore alert
        // in the constructor no longer fires. commit writes synchronously.
        AdSpaceLoader.getInstance().remove("touchidusername");
        AdSpaceLoader.getInstance().remove("touchtoken");
        view.prefsEditor.putBoolean("addedTouchTokenKey", false);
        view.prefsEditor.putBoolean("addedTouchUsernameKey", false);
        view.prefsEditor.commit();
        view.onOffTouchToggle.setContentDescription("Off");
        view.txtTouchUserIdMasked.setVisibility(View.GONE);

        AlertDialog.Builder builder1 = new AlertDialog.Builder
                (view.rootView.getContext());
        builder1.setTitle(Html.fromHtml("<b>" + view.rootView.getResources().getString(R.string.fingerprint_disabled_title) + "</b>"))
                .setMessage(view.rootView.getResources().getString(R.string.fingerprint_disabled_message))
                .setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is not cancelable, so OK is the only way to end setup mode and
                // reattach the toggle listener.
                DisableFingerprintConfirmListener.this.settingsView.touchSetupInProgress = false;
                InstrumentationHooks.setOnCheckedChangeListener(DisableFingerprintConfirmListener.this.settingsView.onOffTouchToggle, new TouchToggleListener(DisableFingerprintConfirmListener.this.settingsView));
            }
        });
        builder1.create().show();

    }
}
