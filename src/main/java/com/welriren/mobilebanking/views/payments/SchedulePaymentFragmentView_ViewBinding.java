/*
 * Connects a SchedulePaymentFragmentView to its list, main progress bar and pagination footer
 * inside the inflated layout, and clears those three fields on unbind. The target reference is
 * cleared first, so a second unbind throws instead of running again.
 */
package com.welriren.mobilebanking.views.payments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class SchedulePaymentFragmentView_ViewBinding implements Unbinder {
    public SchedulePaymentFragmentView target;

    public SchedulePaymentFragmentView_ViewBinding(SchedulePaymentFragmentView target, View view) {
        this.target = target;

        // The RecyclerView must be bound before the view's constructor sets its layout manager and
        // decorations.
        target.rvScheduleTransfers = ViewFinder.findRequiredViewAsType(view, R.id.recycler_view_scheduled_transfer, "field 'rvScheduleTransfers'", RecyclerView.class);
        target.contentLoadingProgressBar = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.progress_scheduled_transfer, "field 'contentLoadingProgressBar'"), R.id.progress_scheduled_transfer, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
        target.bottomLayout = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.layout_pagination_progressbar, "field 'bottomLayout'"), R.id.layout_pagination_progressbar, "field 'bottomLayout'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        SchedulePaymentFragmentView target = this.target;
        // A repeated unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rvScheduleTransfers = null;
        target.contentLoadingProgressBar = null;
        target.bottomLayout = null;
    }
}
