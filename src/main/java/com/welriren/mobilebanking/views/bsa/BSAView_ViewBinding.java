/*
 * Binds the toolbar and scroll view of BSAView to their layout views, and clears both fields on
 * unbind.
 */
package com.welriren.mobilebanking.views.bsa;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class BSAView_ViewBinding implements Unbinder {
  public BSAView target;

  public BSAView_ViewBinding(BSAView target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public final void unbind() {
    BSAView target = this.target;
    // A null target means unbind has already run; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.scrollView = null;
  }
}
