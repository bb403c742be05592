/*
 * Looks up the history view's RecyclerView, loading spinner and pagination footer in the inflated
 * layout and assigns them to its fields using the required-view helpers. unbind nulls those fields
 * again and throws if the binding was already released.
 */
package com.welriren.mobilebanking.views.payments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class PaymentHistoryFragmentView_ViewBinding implements Unbinder {
  public PaymentHistoryFragmentView target;

  public PaymentHistoryFragmentView_ViewBinding(PaymentHistoryFragmentView target, View source) {
    this.target = target;

    target.rvTransferHistory = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view_transfer_history, "field 'rvTransferHistory'", RecyclerView.class);
    target.contentLoadingProgressBar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.progress_transfer_history, "field 'contentLoadingProgressBar'"), R.id.progress_transfer_history, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
    target.bottomLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_pagination_progressbar, "field 'bottomLayout'"), R.id.layout_pagination_progressbar, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentHistoryFragmentView target = this.target;
    // Clearing target first makes a second unbind throw rather than silently repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTransferHistory = null;
    target.contentLoadingProgressBar = null;
    target.bottomLayout = null;
  }
}
