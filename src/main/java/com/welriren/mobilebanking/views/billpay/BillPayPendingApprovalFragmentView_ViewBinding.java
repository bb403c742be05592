/*
 * Connects BillPayPendingApprovalFragmentView to its recycler view, progress bar and pagination
 * footer, looked up by id in the given source view. unbind nulls those three fields and may be
 * called only once.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class BillPayPendingApprovalFragmentView_ViewBinding implements Unbinder {
    public BillPayPendingApprovalFragmentView target;

    public BillPayPendingApprovalFragmentView_ViewBinding(BillPayPendingApprovalFragmentView target, View source) {
        this.target = target;
        target.rvPendingApprovalBillPay = ViewFinder.findViewAsType(source, R.id.recycler_view_pending_approval, "field 'rvPendingApprovalBillPay'", RecyclerView.class);
        target.contentLoadingProgressBar = ViewFinder.castView(ViewFinder.findView(source, R.id.progress_pending_approval, "field 'contentLoadingProgressBar'"), R.id.progress_pending_approval, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
        target.bottomLayout = ViewFinder.castView(ViewFinder.findView(source, R.id.layout_pagination_progressbar, "field 'bottomLayout'"), R.id.layout_pagination_progressbar, "field 'bottomLayout'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        BillPayPendingApprovalFragmentView target = this.target;
        // A null target means unbind has already run, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvPendingApprovalBillPay = null;
        target.contentLoadingProgressBar = null;
        // After this, hidePaginationProgress on the target throws internally and only logs the
        // error.
        target.bottomLayout = null;
    }
}
