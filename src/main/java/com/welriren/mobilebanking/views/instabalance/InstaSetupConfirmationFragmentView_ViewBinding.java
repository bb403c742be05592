/*
 * Binds the fragment view's account list through findOptionalViewAsType, matching the @Nullable
 * field and the null checks in the view. unbind clears that field and throws IllegalStateException
 * if called twice.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class InstaSetupConfirmationFragmentView_ViewBinding implements Unbinder {
  public InstaSetupConfirmationFragmentView target;

  public InstaSetupConfirmationFragmentView_ViewBinding(InstaSetupConfirmationFragmentView target,
      View source) {
    this.target = target;

    target.listViewSelectedAccount = ViewFinder.findOptionalViewAsType(source, R.id.list_insta_account, "field 'listViewSelectedAccount'", ListView.class);
  }

  @Override
  public final void unbind() {
    // Reading target into a local lets the field be nulled first, so the guard above catches a
    // repeat call.
    InstaSetupConfirmationFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewSelectedAccount = null;
  }
}
