/*
 * Connects a CreditRewardsDisclosureActivityView to its view tree. It binds the toolbar and wires
 * the cancel and continue buttons so that clicks call cancelAction and continueAction on the
 * target. unbind clears the toolbar field and both listeners, and can run once only.
 */
package com.welriren.mobilebanking.views.sso;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class CreditRewardsDisclosureActivityView_ViewBinding implements Unbinder {
  public CreditRewardsDisclosureActivityView target;

  public View cancelButton;

  public View continueButton;

  public CreditRewardsDisclosureActivityView_ViewBinding(final CreditRewardsDisclosureActivityView target,
      View source) {
    this.target = target;

    View view;
    // This lookup fills the same toolbar field that the view uses for setSupportActionBar.
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_cancel, "method 'cancelAction'");
    cancelButton = view;
    // The anonymous listener holds the final constructor parameter, so it keeps reaching the view
    // until unbind removes it.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAction();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_continue, "method 'continueAction'");
    continueButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueAction();
      }
    });
  }

  @Override
  public final void unbind() {
    CreditRewardsDisclosureActivityView target = this.target;
    // Because target is nulled on the next line, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // The listeners are removed before the button references are dropped, so the view no longer
    // handles those clicks.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    continueButton.setOnClickListener(null);
    continueButton = null;
  }
}
