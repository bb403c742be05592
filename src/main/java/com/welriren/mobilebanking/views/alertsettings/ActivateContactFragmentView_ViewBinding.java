/*
 * Connects an ActivateContactFragmentView to its inflated layout. The constructor looks up six
 * views and stores them in the target's fields. It then finds three clickable views, keeps them in
 * this binding's own fields, and gives each a listener built from the target. unbind undoes this
 * once: it clears the target's fields, detaches the three listeners and drops the kept views.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class ActivateContactFragmentView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null as the sign that bindings
   * were already cleared.
   */
  public ActivateContactFragmentView target;

  /**
   * The target has no field for this view; it is kept here only so unbind can detach its listener.
   */
  public View cancelButton;

  public View nextButton;

  public View resendCodeView;

  public ActivateContactFragmentView_ViewBinding(ActivateContactFragmentView target, View source) {
    this.target = target;

    View view;
    // Each lookup passes the field or method description along with the resource id; this first
    // one uses the combined find-and-cast helper, the others find first and then cast.
    target.tvHelpActivate1 = ViewFinder.findRequiredViewAsType(source, R.id.id_activate_number_help_text1, "field 'tvHelpActivate1'", AppCompatTextView.class);
    target.tvHelpActivate2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.id_activate_number_help_text2, "field 'tvHelpActivate2'"), R.id.id_activate_number_help_text2, "field 'tvHelpActivate2'", AppCompatTextView.class);
    target.tvHelpActivate3 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.id_activate_number_help_text3, "field 'tvHelpActivate3'"), R.id.id_activate_number_help_text3, "field 'tvHelpActivate3'", AppCompatTextView.class);
    target.edtActivationCode = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_activation_code, "field 'edtActivationCode'"), R.id.edt_activation_code, "field 'edtActivationCode'", CustomEditText.class);
    target.tvActivationCodeError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_activate_code_error, "field 'tvActivationCodeError'"), R.id.tv_activate_code_error, "field 'tvActivationCodeError'", AppCompatTextView.class);
    target.dataRateDisclosure = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_enter_number_help_text, "field 'dataRateDisclosure'"), R.id.lbl_enter_number_help_text, "field 'dataRateDisclosure'", AppCompatTextView.class);
    // The button views are kept as plain View because only setOnClickListener is used on them.
    view = ViewFinder.findRequiredView(source, R.id.btn_activate_cancel, "method 'onCancelButtonClick'");
    cancelButton = view;
    view.setOnClickListener(new ActivateContactCancelClickListener(target));
    view = ViewFinder.findRequiredView(source, R.id.btn_activate_next, "method 'onNextButtonClick'");
    nextButton = view;
    view.setOnClickListener(new ActivateContactNextClickListener(target));
    view = ViewFinder.findRequiredView(source, R.id.tv_resend_code, "method 'onResendCodeClick'");
    resendCodeView = view;
    view.setOnClickListener(new ActivateContactResendClickListener(target));
  }

  @Override
  public final void unbind() {
    ActivateContactFragmentView target = this.target;
    // A second unbind throws instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any later unbind hits the guard above.
    this.target = null;

    target.tvHelpActivate1 = null;
    target.tvHelpActivate2 = null;
    target.tvHelpActivate3 = null;
    target.edtActivationCode = null;
    target.tvActivationCodeError = null;
    target.dataRateDisclosure = null;

    // Listeners are detached before the view references are dropped, so the views stop holding
    // listener objects built from the target.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
    resendCodeView.setOnClickListener(null);
    resendCodeView = null;
  }
}
