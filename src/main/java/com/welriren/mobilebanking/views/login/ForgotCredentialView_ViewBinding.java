/*
 * Binds ForgotCredentialView's four fields and wires three debounced clicks: the retrieve-user-ID
 * button to resetUserID, the forgot-passcode view to resetPassword, and the enroll button to
 * enrollToday. unbind nulls the fields, detaches all three listeners and throws if called a second
 * time.
 */
package com.welriren.mobilebanking.views.login;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class ForgotCredentialView_ViewBinding implements Unbinder {
  public ForgotCredentialView target;

  /**
   * This and the next two fields keep the clickable views only so unbind can remove their
   * listeners.
   */
  public View retrieveUserIdButton;

  public View forgotPasscodeView;

  public View enrollTodayButton;

  public ForgotCredentialView_ViewBinding(final ForgotCredentialView target, View source) {
    this.target = target;

    View view;
    target.contentLoadingProgressBar = ViewFinder.findRequiredViewAsType(source, R.id.center_loader, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
    // No cast is needed here, because mainLayout is declared as a plain View.
    target.mainLayout = ViewFinder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    // One lookup serves both the field and its click handler, which is why the description names
    // both.
    view = ViewFinder.findRequiredView(source, R.id.btn_retrieve_user_id, "field 'btnRetrieveUserId' and method 'resetUserID'");
    // The same view is cast to Button for the field and stored untyped for unbind.
    target.btnRetrieveUserId = ViewFinder.castView(view, R.id.btn_retrieve_user_id, "field 'btnRetrieveUserId'", Button.class);
    retrieveUserIdButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.resetUserID();
      }
    });
    target.tvForgotUserIdHelp = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_forgot_userid_help, "field 'tvForgotUserIdHelp'"), R.id.tv_forgot_userid_help, "field 'tvForgotUserIdHelp'", AppCompatTextView.class);
    // The forgot-passcode and enroll views are not fields on target; they are looked up only to
    // attach clicks.
    view = ViewFinder.findRequiredView(source, R.id.forgot_passcode, "method 'resetPassword'");
    forgotPasscodeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.resetPassword();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_enroll_today, "method 'enrollToday'");
    enrollTodayButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.enrollToday();
      }
    });
  }

  @Override
  public final void unbind() {
    ForgotCredentialView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything means a repeated call fails at the check above
    // rather than partway through.
    this.target = null;

    target.contentLoadingProgressBar = null;
    target.mainLayout = null;
    target.btnRetrieveUserId = null;
    target.tvForgotUserIdHelp = null;

    // Each listener is removed before its view reference is dropped, which releases the anonymous
    // listener's captured target.
    retrieveUserIdButton.setOnClickListener(null);
    retrieveUserIdButton = null;
    forgotPasscodeView.setOnClickListener(null);
    forgotPasscodeView = null;
    enrollTodayButton.setOnClickListener(null);
    enrollTodayButton = null;
  }
}
