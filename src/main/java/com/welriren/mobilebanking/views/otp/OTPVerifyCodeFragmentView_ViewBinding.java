/*
 * Connects OTPVerifyCodeFragmentView's annotated fields and click methods to views in the inflated
 * layout. Each required view is looked up by id and cast to its field's type. The four click
 * targets get DebouncedClickListener handlers that call the matching view method. unbind reverses
 * all of this and can run only once.
 */
package com.welriren.mobilebanking.views.otp;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class OTPVerifyCodeFragmentView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public OTPVerifyCodeFragmentView target;

  /**
   * The click views are kept so unbind can detach their listeners; the privacy and DSA views have
   * no field on the target.
   */
  public View continueClickView;
  public View resendClickView;
  public View privacyClickView;
  public View dsaClickView;

  public OTPVerifyCodeFragmentView_ViewBinding(final OTPVerifyCodeFragmentView target,
      View source) {
    this.target = target;

    View view;
    // Each description string names the field or method the looked-up view serves.
    target.editInputCode = ViewFinder.findRequiredViewAsType(source, R.id.edt_code1, "field 'editInputCode'", CustomEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_contact_info_verbiage1, "field 'tvVerbiage'");
    target.tvVerbiage = ViewFinder.castView(view, R.id.tv_contact_info_verbiage1, "field 'tvVerbiage'", AppCompatTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_contact_info_verbiage2, "field 'tvdynamicContactInfo'");
    target.tvdynamicContactInfo = ViewFinder.castView(view, R.id.tv_contact_info_verbiage2, "field 'tvdynamicContactInfo'", AppCompatTextView.class);
    // This one view backs both a field and a click method, so it is cast for the field and also
    // kept for listener removal.
    view = ViewFinder.findRequiredView(source, R.id.btn_otp_verify_continue, "field 'btnContinue' and method 'onContinueClick'");
    target.btnContinue = ViewFinder.castView(view, R.id.btn_otp_verify_continue, "field 'btnContinue'", AppCompatButton.class);
    continueClickView = view;
    // Clicks reach the target's methods only through doClick of these DebouncedClickListener
    // handlers.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onContinueClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_error, "field 'tvError'");
    target.tvError = ViewFinder.castView(view, R.id.tv_error, "field 'tvError'", AppCompatTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.inner_layout, "field 'innerLayout'");
    target.innerLayout = ViewFinder.castView(view, R.id.inner_layout, "field 'innerLayout'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_resend_activation, "field 'resendLink' and method 'onResendCodeClick'");
    target.resendLink = ViewFinder.castView(view, R.id.tv_resend_activation, "field 'resendLink'", AppCompatTextView.class);
    resendClickView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onResendCodeClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.txt_privacy, "method 'privacyTV'");
    privacyClickView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.privacyTV();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.txt_dsa, "method 'dsaTV'");
    dsaClickView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.dsaTV();
      }
    });
  }

  /**
   * A second call throws because target is nulled first. The view fields on the target are nulled
   * so it no longer refers to views, and the four click listeners are removed so they stop calling
   * into the target.
   */
  @Override
  public void unbind() {
    OTPVerifyCodeFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editInputCode = null;
    target.tvVerbiage = null;
    target.tvdynamicContactInfo = null;
    target.btnContinue = null;
    target.tvError = null;
    target.innerLayout = null;
    target.resendLink = null;

    continueClickView.setOnClickListener(null);
    continueClickView = null;
    resendClickView.setOnClickListener(null);
    resendClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;
    dsaClickView.setOnClickListener(null);
    dsaClickView = null;
  }
}
