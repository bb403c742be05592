/*
 * Turns a click on one of the manual entry buttons into a call to a static handler on
 * NfcMrz1LineManualEntryFragment. It passes along the fragment and settings captured at
 * construction. Each call is placed between a TraceHelper enter and exit pair.
 */
package com.lanlazo.misnap.workflow.fragment;

import android.view.View;

import app.network.TraceHelper;
import com.lanlazo.misnap.core.MiSnapSettings;

/**
 * Serves two buttons of the manual entry fragment. Action 0 runs onSubmit and any other value runs onSkip.
 */
public final class ManualEntryClickListener implements View.OnClickListener {
    public final NfcMrz1LineManualEntryFragment fragment;
    public final int action;
    public final MiSnapSettings settings;

    /**
     * The action code is the last parameter, after fragment and settings, although it is assigned
     * first; callers must pass the arguments in this order.
     */
    public ManualEntryClickListener(NfcMrz1LineManualEntryFragment fragment, MiSnapSettings miSnapSettings, int i) {
        this.action = i;
        this.fragment = fragment;
        this.settings = miSnapSettings;
    }

    @Override  
    public final void onClick(View view) {
        NfcMrz1LineManualEntryFragment nfcFragment;
        MiSnapSettings settings = this.settings;
        switch (this.action){
            case 0:
                nfcFragment = this.fragment;
                NfcManualEntryHelpFactory helpMessageResolver = NfcMrz1LineManualEntryFragment.helpFactory;
                // Click tracing wraps the handler, also when it throws
                TraceHelper.onClickEnter(view);
                try {
                    NfcMrz1LineManualEntryFragment.onSubmit(nfcFragment,settings);
                    TraceHelper.onClickExit();
                } catch (Throwable e) {
                    TraceHelper.onClickExit();
                    // Exit is recorded before the rethrow, so the caller still gets the original
                    // throwable and the trace is not left open.
                    throw e;
                }
                break;
            // Any code other than 0, negative values included, ends up here, so an unexpected code
            // acts as a skip.
            default:
                nfcFragment = this.fragment;
                helpMessageResolver = NfcMrz1LineManualEntryFragment.helpFactory;
                TraceHelper.onClickEnter(view);
                try {
                    // The skip branch is bracketed the same way as submit and receives the same
                    // fragment and settings.
                    NfcMrz1LineManualEntryFragment.onSkip(nfcFragment,settings);
                    TraceHelper.onClickExit();
                } catch (Throwable e) {
                    TraceHelper.onClickExit();
                    throw e;
                }
                break;

        }
    }
}
