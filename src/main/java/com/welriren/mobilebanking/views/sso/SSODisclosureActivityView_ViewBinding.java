/*
 * Connects an SSODisclosureActivityView to its inflated tree. The constructor fills five fields
 * with required child views, then wires the exit and continue buttons to handleNegativeAction and
 * handlePositiveAction. The buttons are kept here so that unbind can remove their listeners after
 * clearing the target's fields. A second unbind throws IllegalStateException.
 */
package com.welriren.mobilebanking.views.sso;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class SSODisclosureActivityView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses this as its only guard against running twice.
   */
  public SSODisclosureActivityView target;

  public View exitButton;

  public View continueButton;

  public SSODisclosureActivityView_ViewBinding(final SSODisclosureActivityView target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each castView call repeats the id and the description, checking the found view against the
    // field's declared type.
    target.mPaiUserView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.sso_pai_view, "field 'mPaiUserView'"), R.id.sso_pai_view, "field 'mPaiUserView'", LinearLayout.class);
    target.ssnEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.ssn_editText, "field 'ssnEditText'"), R.id.ssn_editText, "field 'ssnEditText'", CustomEditText.class);
    target.ssnError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.ssn_error, "field 'ssnError'"), R.id.ssn_error, "field 'ssnError'", AppCompatTextView.class);
    target.ssoScrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.sso_scroll_view, "field 'ssoScrollView'"), R.id.sso_scroll_view, "field 'ssoScrollView'", ScrollView.class);
    // The description names the handler method instead of a field, because this button has no
    // field on the target.
    view = ViewFinder.findRequiredView(source, R.id.btn_exit, "method 'handleNegativeAction'");
    exitButton = view;
    // The listener keeps its own reference to the final target parameter, which unbind cannot
    // clear except by removing the listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleNegativeAction();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_continue, "method 'handlePositiveAction'");
    continueButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlePositiveAction();
      }
    });
  }

  @Override
  public final void unbind() {
    // Read into a local first so the target's fields can still be cleared after this.target is
    // nulled.
    SSODisclosureActivityView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mPaiUserView = null;
    target.ssnEditText = null;
    target.ssnError = null;
    target.ssoScrollView = null;

    // Removing the listeners stops further calls to the handlers once the bindings are cleared.
    exitButton.setOnClickListener(null);
    exitButton = null;
    continueButton.setOnClickListener(null);
    continueButton = null;
  }
}
