/*
 * Click listener that one instance serves for two buttons of NfcMrzDataManualEntryFragment, told
 * apart by the action code given at construction. Action 0 starts NFC through beginNfc, and any
 * other value calls handleSecondaryClick. Both paths take the stored fragment and settings and are
 * bracketed by TraceHelper enter and exit calls.
 */
package com.lanlazo.misnap.workflow.fragment;

import android.view.View;

import com.lanlazo.misnap.core.MiSnapSettings;
import app.network.TraceHelper;

public final class NfcMrzClickListener implements View.OnClickListener {
    public final int action;
    public final NfcMrzDataManualEntryFragment fragment;
    public final MiSnapSettings settings;

    /**
     * The action code is fixed here; only 0 selects the NFC start path.
     */
    public NfcMrzClickListener(NfcMrzDataManualEntryFragment fragment, MiSnapSettings settings, int action) {
        this.action = action;
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        MiSnapSettings settings = this.settings;
        NfcMrzDataManualEntryFragment fragment = this.fragment;
        // Any action other than 0 goes to the default branch, including negative values.
        switch (action) {
            case 0:
                {
                    NfcManualEntryHelpResolver resolver = NfcMrzDataManualEntryFragment.Companion;
                    // onClickExit runs on both the normal and the exception path, so every enter
                    // is paired with an exit before a Throwable is rethrown.
                    TraceHelper.onClickEnter(view);
                    try {
                        NfcMrzDataManualEntryFragment.beginNfc(fragment, settings);
                        TraceHelper.onClickExit();
                        return;
                    } catch (Throwable e) {
                        TraceHelper.onClickExit();
                        throw e;
                    }
                }
            default:
                {
                    NfcManualEntryHelpResolver resolver = NfcMrzDataManualEntryFragment.Companion;
                    TraceHelper.onClickEnter(view);
                    try {
                        // Exceptions from handleSecondaryClick reach the caller after tracing is
                        // closed.
                        NfcMrzDataManualEntryFragment.handleSecondaryClick(fragment, settings);
                        TraceHelper.onClickExit();
                        return;
                    } catch (Throwable e) {
                        TraceHelper.onClickExit();
                        throw e;
                    }
                }
        }
    }
}
