/*
 * Binds the single search-type spinner field of a SearchFragmentView and clears it on unbind,
 * throwing IllegalStateException if unbind is called twice.
 */
package com.welriren.mobilebanking.views.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class SearchFragmentView_ViewBinding implements Unbinder {
  public SearchFragmentView target;

  public SearchFragmentView_ViewBinding(SearchFragmentView target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredViewAsType(source, R.id.search_type_spinner, "field 'searchTypeSpinner'", AppCompatSpinner.class);
    target.searchTypeSpinner = (AppCompatSpinner) view;
  }

  @Override
  public void unbind() {
    SearchFragmentView target = this.target;
    // target is nulled on the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTypeSpinner = null;
  }
}
