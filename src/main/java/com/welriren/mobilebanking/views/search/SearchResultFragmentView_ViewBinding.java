/*
 * Binds the result screen's no-result text, RecyclerView and bottom progress layout into a
 * SearchResultFragmentView, and sends clicks on the OK and edit-search buttons to handleOkButton
 * and handleEditButton. The view's constructor calls ButterKnife.bind, which yields this Unbinder,
 * and unbind clears the three fields and both listeners. A second unbind throws
 * IllegalStateException.
 */
package com.welriren.mobilebanking.views.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class SearchResultFragmentView_ViewBinding implements Unbinder {
  public SearchResultFragmentView target;

  /**
   * OK button, kept so unbind can detach its listener.
   */
  public View view1;

  /**
   * Edit-search button, kept so unbind can detach its listener.
   */
  public View view2;

  public SearchResultFragmentView_ViewBinding(final SearchResultFragmentView target,
      View source) {
    this.target = target;

    View view;
    // Each bound view is cast to the field's declared type, so a view of another class under that
    // id fails with a ClassCastException.
    view = ViewFinder.findRequiredViewAsType(source, R.id.no_search_result, "field 'mNoSearchResult'", AppCompatTextView.class);
    target.mNoSearchResult = (AppCompatTextView) view;
    view = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView = (RecyclerView) view;
    view = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_pagination_progressbar, "field 'bottomLayout'"), R.id.layout_pagination_progressbar, "field 'bottomLayout'", LinearLayout.class);
    target.bottomLayout = (LinearLayout) view;

    view = ViewFinder.findRequiredView(source, R.id.ok_btn, "method 'handleOkButton'");
    view1 = view;
    // The listener holds the final target parameter, so it keeps calling handleOkButton until
    // unbind clears it.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOkButton();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.edit_search, "method 'handleEditButton'");
    view2 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.handleEditButton();
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultFragmentView target = this.target;
    // Guards against releasing twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoSearchResult = null;
    target.recyclerView = null;
    target.bottomLayout = null;

    // Detaching the listeners releases the anonymous classes that still reference the view object.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
