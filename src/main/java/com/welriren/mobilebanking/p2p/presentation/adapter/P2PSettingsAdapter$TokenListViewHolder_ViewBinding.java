/*
 * Fills the six view fields of a settings token row from its inflated view and clears them on
 * unbind. The row layout must contain every id looked up here, including default_account_message,
 * which the default-account row binds as well.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class P2PSettingsAdapter$TokenListViewHolder_ViewBinding implements Unbinder {
    public P2PSettingsAdapter$TokenListViewHolder target;

    public P2PSettingsAdapter$TokenListViewHolder_ViewBinding(P2PSettingsAdapter$TokenListViewHolder p2PSettingsAdapter$TokenListViewHolder, View view) {
        this.target = p2PSettingsAdapter$TokenListViewHolder;
        p2PSettingsAdapter$TokenListViewHolder.tvTokenLabel = binding.ViewFinder.findViewAsType(view, R.id.token_label, "field 'tvTokenLabel'", AppCompatTextView.class);
        p2PSettingsAdapter$TokenListViewHolder.tvAddToken = binding.ViewFinder.castView(binding.ViewFinder.findView(view, R.id.add_token, "field 'tvAddToken'"), R.id.add_token, "field 'tvAddToken'", AppCompatTextView.class);
        // The divider fields are typed as plain View, so these two lookups need no cast.
        p2PSettingsAdapter$TokenListViewHolder.dividerView1 = binding.ViewFinder.findView(view, R.id.divider_view_1, "field 'dividerView1'");
        p2PSettingsAdapter$TokenListViewHolder.dividerView2 = binding.ViewFinder.findView(view, R.id.divider_view_2, "field 'dividerView2'");
        p2PSettingsAdapter$TokenListViewHolder.tvDefaultAccountMessage = binding.ViewFinder.castView(binding.ViewFinder.findView(view, R.id.default_account_message, "field 'tvDefaultAccountMessage'"), R.id.default_account_message, "field 'tvDefaultAccountMessage'", AppCompatTextView.class);
        // The holder's constructor attaches click listeners to tokenLayout and tvAddToken right
        // after binding, so both must be found here.
        p2PSettingsAdapter$TokenListViewHolder.tokenLayout = binding.ViewFinder.castView(binding.ViewFinder.findView(view, R.id.token_layout, "field 'tokenLayout'"), R.id.token_layout, "field 'tokenLayout'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        // A non-null target means the fields are still bound; it is cleared first so a second
        // unbind call throws IllegalStateException rather than running again.
        P2PSettingsAdapter$TokenListViewHolder p2PSettingsAdapter$TokenListViewHolder = this.target;
        if (p2PSettingsAdapter$TokenListViewHolder != null) {
            this.target = null;
            p2PSettingsAdapter$TokenListViewHolder.tvTokenLabel = null;
            p2PSettingsAdapter$TokenListViewHolder.tvAddToken = null;
            p2PSettingsAdapter$TokenListViewHolder.dividerView1 = null;
            p2PSettingsAdapter$TokenListViewHolder.dividerView2 = null;
            p2PSettingsAdapter$TokenListViewHolder.tvDefaultAccountMessage = null;
            // After this the holder's view fields are null, so its click handling must not run
            // until the holder is bound again.
            p2PSettingsAdapter$TokenListViewHolder.tokenLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
