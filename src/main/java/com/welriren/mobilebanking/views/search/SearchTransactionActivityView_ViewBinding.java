/*
 * Connects a SearchTransactionActivityView to its layout. The constructor looks up the toolbar and
 * scroll view in the source view and stores them in the target's fields, and unbind releases them.
 */
package com.welriren.mobilebanking.views.search;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class SearchTransactionActivityView_ViewBinding implements Unbinder {
  public SearchTransactionActivityView target;

  public SearchTransactionActivityView_ViewBinding(SearchTransactionActivityView target,
      View source) {
    this.target = target;

    target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mScrollView = ViewFinder.castView(ViewFinder.findView(source, R.id.scroll, "field 'mScrollView'"), R.id.scroll, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public final void unbind() {
    SearchTransactionActivityView target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view's references to the layout views.
    target.toolbar = null;
    target.mScrollView = null;
  }
}
