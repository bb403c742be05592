/*
 * Attaches the three header text views of a ScheduledFragmentView.HeaderViewHolder to their views
 * found under the source view by id, and detaches them again on unbind. Each lookup passes a field
 * description string alongside the id. The constructor fills the fields and unbind clears them, so
 * the pair is meant to be used once, in that order.
 */
package com.welriren.mobilebanking.views.accounts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class ScheduledFragmentView$HeaderViewHolder_ViewBinding implements Unbinder {
    public ScheduledFragmentView.HeaderViewHolder target;

    public ScheduledFragmentView$HeaderViewHolder_ViewBinding(ScheduledFragmentView.HeaderViewHolder target, View source) {
        this.target = target;

        target.tvQuickLook = ViewFinder.findRequiredViewAsType(source, R.id.lbl_acc_summ_quick_look, "field 'tvQuickLook'", AppCompatTextView.class);
        target.tvCurrentMonth = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_acc_summ_month, "field 'tvCurrentMonth'"), R.id.lbl_acc_summ_month, "field 'tvCurrentMonth'", AppCompatTextView.class);
        target.tvCurrentDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_acc_summ_date, "field 'tvCurrentDate'"), R.id.lbl_acc_summ_date, "field 'tvCurrentDate'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        ScheduledFragmentView.HeaderViewHolder target = this.target;
        // The target is cleared before the fields are nulled, so a second unbind call reaches this
        // check and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuickLook = null;
        target.tvCurrentMonth = null;
        target.tvCurrentDate = null;
    }
}
