/*
 * Binds the pending-approval list, its full-screen loading bar and its pagination footer from the
 * inflated layout into TransfersPendingApprovalFragmentView. Each view is looked up by id and cast
 * to the field's type, and the quoted field name is used in the error when a view is missing.
 * unbind nulls those three fields once; a second call throws.
 */
package com.welriren.mobilebanking.views.transfer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import butterknife.internal.Utils;

public class TransfersPendingApprovalFragmentView_ViewBinding implements Unbinder {


    public TransfersPendingApprovalFragmentView target;

    public TransfersPendingApprovalFragmentView_ViewBinding(TransfersPendingApprovalFragmentView target, View source) {
        this.target = target;

        target.rvPendingApproval = Utils.findRequiredViewAsType(source, R.id.recycler_view_pending_approval, "field 'rvPendingApproval'", RecyclerView.class);
        target.contentLoadingProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_pending_approval, "field 'contentLoadingProgressBar'"), R.id.progress_pending_approval, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
        target.bottomLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_pagination_progressbar, "field 'bottomLayout'"), R.id.layout_pagination_progressbar, "field 'bottomLayout'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        TransfersPendingApprovalFragmentView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields is what makes the guard above catch a repeated
        // unbind.
        this.target = null;

        target.rvPendingApproval = null;
        target.contentLoadingProgressBar = null;
        target.bottomLayout = null;

    }
}
