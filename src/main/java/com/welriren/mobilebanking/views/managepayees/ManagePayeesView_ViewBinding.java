/*
 * Binds ManagePayeesView's recyclerView, searchView, layoutNoPayee and toolbar to the inflated
 * layout, and sends add-payee button clicks to handleAddPayeeButtonClicked. unbind clears those
 * fields and removes the listener.
 */
package com.welriren.mobilebanking.views.managepayees;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class ManagePayeesView_ViewBinding implements Unbinder {
  public ManagePayeesView target;

  /**
   * The add-payee button has no field in the target, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  public View addPayeeButtonView;

  public ManagePayeesView_ViewBinding(final ManagePayeesView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.search, "field 'searchView'"), R.id.search, "field 'searchView'", SearchView.class);
    target.layoutNoPayee = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_no_payee, "field 'layoutNoPayee'"), R.id.layout_no_payee, "field 'layoutNoPayee'", RelativeLayout.class);
    target.toolbar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_add_payee, "method 'handleAddPayeeButtonClicked'");
    addPayeeButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleAddPayeeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ManagePayeesView target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchView = null;
    target.layoutNoPayee = null;
    target.toolbar = null;

    addPayeeButtonView.setOnClickListener(null);
    addPayeeButtonView = null;
  }
}
