/*
 * Connects a default-account row holder to its inflated view: the constructor looks up the account
 * name, message and layout by id and stores them in the holder's fields, and unbind releases them
 * so the holder no longer keeps those views.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class P2PSettingsAdapter$DefaultAccountViewHolder_ViewBinding implements Unbinder {
    public P2PSettingsAdapter$DefaultAccountViewHolder target;

    public P2PSettingsAdapter$DefaultAccountViewHolder_ViewBinding(P2PSettingsAdapter$DefaultAccountViewHolder p2PSettingsAdapter$DefaultAccountViewHolder, View view) {
        this.target = p2PSettingsAdapter$DefaultAccountViewHolder;
        p2PSettingsAdapter$DefaultAccountViewHolder.tvAccountName = binding.ViewFinder.findViewAsType(view, R.id.account_name, "field 'tvAccountName'", AppCompatTextView.class);
        p2PSettingsAdapter$DefaultAccountViewHolder.tvDefaultAccountMessage = binding.ViewFinder.castView(binding.ViewFinder.findView(view, R.id.default_account_message, "field 'tvDefaultAccountMessage'"), R.id.default_account_message, "field 'tvDefaultAccountMessage'", AppCompatTextView.class);
        p2PSettingsAdapter$DefaultAccountViewHolder.defaultAccountLayout = binding.ViewFinder.castView(binding.ViewFinder.findView(view, R.id.default_account_layout, "field 'defaultAccountLayout'"), R.id.default_account_layout, "field 'defaultAccountLayout'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        // The target reference is the only record of whether the bindings are live: non-null means
        // bound, null means unbind already ran.
        P2PSettingsAdapter$DefaultAccountViewHolder p2PSettingsAdapter$DefaultAccountViewHolder = this.target;
        if (p2PSettingsAdapter$DefaultAccountViewHolder != null) {
            // Cleared first, so a second unbind call finds null and throws IllegalStateException
            // instead of clearing the fields twice.
            this.target = null;
            p2PSettingsAdapter$DefaultAccountViewHolder.tvAccountName = null;
            p2PSettingsAdapter$DefaultAccountViewHolder.tvDefaultAccountMessage = null;
            p2PSettingsAdapter$DefaultAccountViewHolder.defaultAccountLayout = null;
            return;
        }
        // Reached only on a repeated unbind; callers must call it at most once per binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
