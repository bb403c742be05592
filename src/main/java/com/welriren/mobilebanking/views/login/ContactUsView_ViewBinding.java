/*
 * Binds a ContactUsView's list view and toolbar by id when constructed, and nulls both on unbind.
 * No click handlers are wired.
 */
package com.welriren.mobilebanking.views.login;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class ContactUsView_ViewBinding implements Unbinder {
  public ContactUsView target;

  public ContactUsView_ViewBinding(ContactUsView target, View source) {
    this.target = target;

    target.listViewContact = ViewFinder.findRequiredViewAsType(source, R.id.listView_contact, "field 'listViewContact'", ListView.class);
    target.toolbar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public final void unbind() {
    ContactUsView target = this.target;
    // Calling unbind a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewContact = null;
    target.toolbar = null;
  }
}
