/*
 * Binds the three annotated views of MapsView by looking up each id in the inflated root and
 * casting it to the field's type. unbind clears those fields and the target so the views can be
 * released, and it throws if called a second time.
 */
package com.welriren.mobilebanking.views.location;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class MapsView_ViewBinding implements Unbinder {
  public MapsView target;

  public MapsView_ViewBinding(MapsView target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSearchText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_Search_Text, "field 'tvSearchText'"), R.id.tv_Search_Text, "field 'tvSearchText'", SearchView.class);
    target.imgFiltermap = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.btn_filter, "field 'imgFiltermap'"), R.id.btn_filter, "field 'imgFiltermap'", AppCompatImageButton.class);
  }

  /**
   * The target reference doubles as the bound state: null means unbind already ran, so a second
   * call throws IllegalStateException instead of silently doing nothing.
   */
  @Override
  public final void unbind() {
    MapsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSearchText = null;
    target.imgFiltermap = null;
  }
}
