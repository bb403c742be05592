/*
 * Connects an AddContactActivityView to its inflated layout. The constructor fills the toolbar and
 * scrollView fields from the source view, and unbind nulls them once.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AddContactActivityView_ViewBinding implements Unbinder {
  public AddContactActivityView target;

  public AddContactActivityView_ViewBinding(AddContactActivityView target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public final void unbind() {
    AddContactActivityView target = this.target;
    // Null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.scrollView = null;
  }
}
