/*
 * Fills InstaSetupSelectAccountFragmentView's bound fields from the inflated layout and sends
 * select-all clicks through a DebouncedClickListener to handleSelectAllClick. The progress bar,
 * checkbox, select-all layout and header layout are looked up as required views. The list uses a
 * plain findViewById, so it may stay null. unbind nulls every field set here, removes the click
 * listener, and may run only once.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class InstaSetupSelectAccountFragmentView_ViewBinding implements Unbinder {

  public InstaSetupSelectAccountFragmentView target;

  public View selectAllView;

  public InstaSetupSelectAccountFragmentView_ViewBinding(
      final InstaSetupSelectAccountFragmentView target, View source) {
    this.target = target;

    View view;
    target.pDialog = ViewFinder.findRequiredViewAsType(source, R.id.accounts_progressbar,
        "field 'pDialog'", ContentLoadingProgressBar.class);
    // findViewById returns null when the layout lacks this id, which matches the field's @Nullable
    // in the view class.
    target.instaListView = ViewFinder.castView(source.findViewById(R.id.explist_insta_balance),
        R.id.explist_insta_balance, "field 'instaListView'", ListView.class);
    view = ViewFinder.findRequiredView(source, R.id.chk_selectall,
        "field 'chkSelectAll' and method 'handleSelectAllClick'");
    // The same view object serves as both the checkbox field and the click target.
    target.chkSelectAll = ViewFinder.castView(view, R.id.chk_selectall, "field 'chkSelectAll'",
        AppCompatCheckBox.class);
    // The view is kept so unbind can remove its click listener.
    selectAllView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.handleSelectAllClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_chkbox, "field 'layoutSelectAll'");
    target.layoutSelectAll = ViewFinder.castView(view, R.id.layout_chkbox,
        "field 'layoutSelectAll'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.layout_header = ViewFinder.castView(view, R.id.layout_header,
        "field 'layout_header'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    InstaSetupSelectAccountFragmentView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so a repeat call throws before it touches any field.
    this.target = null;

    target.pDialog = null;
    target.instaListView = null;
    target.chkSelectAll = null;
    target.layoutSelectAll = null;
    target.layout_header = null;

    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
