/*
 * Copies three views out of an inflated layout into the fields of a TransferHistoryFragmentView:
 * the history list, the full-screen loading bar and the pagination footer. The constructor looks
 * up each id under source and fails with the quoted field name if a view is missing or of the
 * wrong type. unbind nulls the same fields, so the view object stops holding the layout.
 */
package com.welriren.mobilebanking.views.transfer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import butterknife.internal.Utils;

public class TransferHistoryFragmentView_ViewBinding implements Unbinder {


    public TransferHistoryFragmentView target;

    public TransferHistoryFragmentView_ViewBinding(TransferHistoryFragmentView target, View source) {
        this.target = target;

        target.rvTransferHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_transfer_history, "field 'rvTransferHistory'", RecyclerView.class);
        target.contentLoadingProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_transfer_history, "field 'contentLoadingProgressBar'"), R.id.progress_transfer_history, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
        target.bottomLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_pagination_progressbar, "field 'bottomLayout'"), R.id.layout_pagination_progressbar, "field 'bottomLayout'", LinearLayout.class);
    }


    @Override
    public final void unbind() {
        TransferHistoryFragmentView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a second unbind hit the guard above and
        // throw.
        this.target = null;

        target.rvTransferHistory = null;
        target.contentLoadingProgressBar = null;
        target.bottomLayout = null;
    }
}
