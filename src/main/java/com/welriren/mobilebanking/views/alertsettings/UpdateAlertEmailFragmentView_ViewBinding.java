/*
 * Binds views from an inflated layout into the fields of an UpdateAlertEmailFragmentView and
 * routes the save and back buttons to its saveAction and cancelAction through
 * DebouncedClickListener. The constructor does all lookups and wiring at once. unbind reverses it:
 * it nulls the target's fields and detaches both click listeners, and it can succeed only once per
 * binding.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class UpdateAlertEmailFragmentView_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which checks it to detect a second call.
   */
  public UpdateAlertEmailFragmentView target;

  /**
   * Kept only so unbind can remove the click listener from this button.
   */
  public View saveButtonView;

  public View backButtonView;

  public UpdateAlertEmailFragmentView_ViewBinding(final UpdateAlertEmailFragmentView target,
      View source) {
    this.target = target;

    View view;
    // Each lookup passes the layout id together with a description naming the member being filled.
    target.currentEmail = ViewFinder.findRequiredViewAsType(source, R.id.tv_current_email, "field 'currentEmail'", AppCompatTextView.class);
    target.newEmailEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_new_email, "field 'newEmailEditText'"), R.id.edt_new_email, "field 'newEmailEditText'", CustomEditText.class);
    target.reEnterEmailEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_re_enter_email, "field 'reEnterEmailEditText'"), R.id.edt_re_enter_email, "field 'reEnterEmailEditText'", CustomEditText.class);
    target.newEmailError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_new_email_error, "field 'newEmailError'"), R.id.tv_new_email_error, "field 'newEmailError'", AppCompatTextView.class);
    target.reEnterEmailError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_re_enter_email_error, "field 'reEnterEmailError'"), R.id.tv_re_enter_email_error, "field 'reEnterEmailError'", AppCompatTextView.class);
    // The local view is reused for both buttons, so each one is stored in its own field before the
    // next lookup overwrites it.
    view = ViewFinder.findRequiredView(source, R.id.btn_save, "method 'saveAction'");
    saveButtonView = view;
    // The anonymous listener captures the final target parameter, so the button keeps the screen
    // reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.saveAction();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_back, "method 'cancelAction'");
    backButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.cancelAction();
      }
    });
  }

  @Override
  public final void unbind() {
    UpdateAlertEmailFragmentView target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentEmail = null;
    target.newEmailEditText = null;
    target.reEnterEmailEditText = null;
    target.newEmailError = null;
    target.reEnterEmailError = null;

    // Removing the listeners drops the buttons' hidden references to the target captured in the
    // constructor.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
