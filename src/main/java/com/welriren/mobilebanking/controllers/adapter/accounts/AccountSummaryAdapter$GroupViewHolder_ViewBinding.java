/*
 * Connects the group header holder to its inflated header view. The constructor fills the title
 * text and the arrow image from the source view by resource id. unbind clears target and both
 * fields, and throws IllegalStateException if it is called again after the bindings are gone.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class AccountSummaryAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    public AccountSummaryAdapter.GroupViewHolder target;

    public AccountSummaryAdapter$GroupViewHolder_ViewBinding(AccountSummaryAdapter.GroupViewHolder target, View source) {
        this.target = target;

        target.lblAccountheader = ViewFinder.requireTypedView(source, R.id.tv_grouptext, "field 'lblAccountheader'", AppCompatTextView.class);
        target.imgGroupIndicator = ViewFinder.castView(ViewFinder.requireView(source, R.id.arrow, "field 'imgGroupIndicator'"), R.id.arrow, "field 'imgGroupIndicator'", AppCompatImageView.class);
    }

    @Override
    public final void unbind() {
        AccountSummaryAdapter.GroupViewHolder target = this.target;
        // A null target means an earlier unbind already ran. That is why a repeat call throws
        // rather than clearing twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.lblAccountheader = null;
            target.imgGroupIndicator = null;
        }
    }
}
