/*
 * Binds the three view fields of BillPayScheduledFragmentView from a source view, and clears them
 * again on unbind.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class BillPayScheduledFragmentView_ViewBinding implements Unbinder {
    public BillPayScheduledFragmentView target;

    public BillPayScheduledFragmentView_ViewBinding(BillPayScheduledFragmentView target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong type fails during
        // binding instead of leaving a null field.
        target.rvScheduleBillPay = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view_scheduled_billpay, "field 'rvScheduleBillPay'", RecyclerView.class);
        target.contentLoadingProgressBar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.progress_scheduled_billpay, "field 'contentLoadingProgressBar'"), R.id.progress_scheduled_billpay, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
        target.bottomLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_pagination_progressbar, "field 'bottomLayout'"), R.id.layout_pagination_progressbar, "field 'bottomLayout'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        BillPayScheduledFragmentView target = this.target;
        // A second unbind throws, because target is cleared after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvScheduleBillPay = null;
        target.contentLoadingProgressBar = null;
        target.bottomLayout = null;
    }
}
