/*
 * Finds the history list, the main loading spinner and the pagination footer in the inflated
 * layout and stores them in BillPayHistoryFragmentView's fields. unbind sets them back to null. A
 * missing id or a wrong view type makes the constructor throw before the remaining fields are set.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mtb.mbanking.sc.retail.prod.R;

public class BillPayHistoryFragmentView_ViewBinding implements Unbinder {
  public BillPayHistoryFragmentView target;

  public BillPayHistoryFragmentView_ViewBinding(BillPayHistoryFragmentView target, View source) {
    this.target = target;

    target.rvHistoryBillPay = Utils.findRequiredViewAsType(source, R.id.recycler_view_billpay_history, "field 'rvHistoryBillPay'", RecyclerView.class);
    target.contentLoadingProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_billpay_history, "field 'contentLoadingProgressBar'"), R.id.progress_billpay_history, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
    target.bottomLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_pagination_progressbar, "field 'bottomLayout'"), R.id.layout_pagination_progressbar, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    BillPayHistoryFragmentView target = this.target;
    // A second unbind throws here because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistoryBillPay = null;
    target.contentLoadingProgressBar = null;
    target.bottomLayout = null;
  }
}
