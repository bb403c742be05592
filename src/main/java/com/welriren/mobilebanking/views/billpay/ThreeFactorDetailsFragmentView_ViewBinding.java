/*
 * Wires an inflated layout into ThreeFactorDetailsFragmentView and undoes that wiring later. The
 * constructor looks up each view by resource id through ViewFinder, casts it to its widget type
 * and stores it in the matching field of the target. The next, cancel and back buttons also get a
 * click listener that holds the target, and each of these buttons is remembered here. unbind
 * clears the target's fields, detaches those three listeners and drops the remembered buttons. It
 * may run only once: a second call finds target null and throws IllegalStateException.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class ThreeFactorDetailsFragmentView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public ThreeFactorDetailsFragmentView target;

  /**
   * Kept as a plain View, apart from the target's typed field, so unbind can still detach the
   * listener after the target's fields are nulled.
   */
  public View nextButtonView;

  public View cancelButtonView;

  public View backButtonView;

  public ThreeFactorDetailsFragmentView_ViewBinding(
      final ThreeFactorDetailsFragmentView target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each of the three buttons: look it up, cast it into the target
    // field, remember it, then attach a listener built around the target.
    view = ViewFinder.findRequiredView(source, R.id.next_btn, "field 'nextButton' and method 'handleNextButton'");
    target.nextButton = ViewFinder.castView(view, R.id.next_btn, "field 'nextButton'",
        AppCompatButton.class);
    nextButtonView = view;
    // The listener keeps a reference to the target until unbind sets the button's listener to
    // null.
    view.setOnClickListener(new ThreeFactorNextClickListener(target));
    view = ViewFinder.findRequiredView(source, R.id.btn_cancel_transaction, "field 'cancelButton' and method 'handleCancelButton'");
    target.cancelButton = ViewFinder.castView(view, R.id.btn_cancel_transaction, "field 'cancelButton'",
        AppCompatTextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new ThreeFactorCancelClickListener(target));
    view = ViewFinder.findRequiredView(source, R.id.back_btn, "field 'backButton' and method 'handleBackButton'");
    target.backButton = ViewFinder.castView(view, R.id.back_btn, "field 'backButton'", AppCompatButton.class);
    backButtonView = view;
    view.setOnClickListener(new ThreeFactorBackClickListener(target));
    // Every view from here on has no click handler, so it is looked up and cast in one expression
    // and is not remembered by the binding.
    target.payeeName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.payeeName, "field 'payeeName'"), R.id.payeeName, "field 'payeeName'", AppCompatTextView.class);
    target.accountNumber = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.account_number, "field 'accountNumber'"), R.id.account_number, "field 'accountNumber'", CustomEditText.class);
    target.nickName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.accountNickname, "field 'nickName'"), R.id.accountNickname, "field 'nickName'", CustomEditText.class);
    target.checkBox = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.chkbox, "field 'checkBox'"), R.id.chkbox, "field 'checkBox'", AppCompatCheckBox.class);
    target.accountNumberError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.accountNumberError, "field 'accountNumberError'"), R.id.accountNumberError, "field 'accountNumberError'", AppCompatTextView.class);
    target.zipCodeError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.zipCodeError, "field 'zipCodeError'"), R.id.zipCodeError, "field 'zipCodeError'", AppCompatTextView.class);
    target.zipCodeEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.zip_editText, "field 'zipCodeEditText'"), R.id.zip_editText, "field 'zipCodeEditText'", CustomEditText.class);
    target.lblaccountNumberElectronic = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_account_number_electronic, "field 'lblaccountNumberElectronic'"), R.id.lbl_account_number_electronic, "field 'lblaccountNumberElectronic'", AppCompatTextView.class);
    target.accountNumberElectronic = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.account_number_electronic, "field 'accountNumberElectronic'"), R.id.account_number_electronic, "field 'accountNumberElectronic'", CustomEditText.class);
    target.lblzipCodeElectronic = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_zipcode_electronic, "field 'lblzipCodeElectronic'"), R.id.lbl_zipcode_electronic, "field 'lblzipCodeElectronic'", AppCompatTextView.class);
    target.zipCodeElectronic = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.zip_editText_electronic, "field 'zipCodeElectronic'"), R.id.zip_editText_electronic, "field 'zipCodeElectronic'", CustomEditText.class);
    target.zipcodeLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.zipcode_layout, "field 'zipcodeLayout'"), R.id.zipcode_layout, "field 'zipcodeLayout'", LinearLayout.class);
    target.accountNumberLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.accountnumber_layout, "field 'accountNumberLayout'"), R.id.accountnumber_layout, "field 'accountNumberLayout'", LinearLayout.class);
    target.accountNumberInputLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.accountNumberInputLayout, "field 'accountNumberInputLayout'"), R.id.accountNumberInputLayout, "field 'accountNumberInputLayout'", LinearLayout.class);
    target.zipInputLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.zipInputLayout, "field 'zipInputLayout'"), R.id.zipInputLayout, "field 'zipInputLayout'", LinearLayout.class);
    target.favoritesTooltip = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.payee_favorites, "field 'favoritesTooltip'"), R.id.payee_favorites, "field 'favoritesTooltip'", CustomTextViewWithTooltip.class);
    target.addPayeeDeliveryHelpText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.addPayeeDeliveryHelpText, "field 'addPayeeDeliveryHelpText'"), R.id.addPayeeDeliveryHelpText, "field 'addPayeeDeliveryHelpText'", AppCompatTextView.class);
    target.paymentDeliveryMethod = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.paymentDeliveryMethodLayout, "field 'paymentDeliveryMethod'"), R.id.paymentDeliveryMethodLayout, "field 'paymentDeliveryMethod'", LinearLayout.class);
    target.electronicToolTip = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.electronicIcon, "field 'electronicToolTip'"), R.id.electronicIcon, "field 'electronicToolTip'", CustomTextViewWithTooltip.class);
  }

  @Override
  public final void unbind() {
    ThreeFactorDetailsFragmentView target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails without touching the target
    // or the button views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call on this binding hits the check above.
    this.target = null;

    // Nulls every field the constructor assigned, so the target no longer holds views from this
    // layout.
    target.nextButton = null;
    target.cancelButton = null;
    target.backButton = null;
    target.payeeName = null;
    target.accountNumber = null;
    target.nickName = null;
    target.checkBox = null;
    target.accountNumberError = null;
    target.zipCodeError = null;
    target.zipCodeEditText = null;
    target.lblaccountNumberElectronic = null;
    target.accountNumberElectronic = null;
    target.lblzipCodeElectronic = null;
    target.zipCodeElectronic = null;
    target.zipcodeLayout = null;
    target.accountNumberLayout = null;
    target.accountNumberInputLayout = null;
    target.zipInputLayout = null;
    target.favoritesTooltip = null;
    target.addPayeeDeliveryHelpText = null;
    target.paymentDeliveryMethod = null;
    target.electronicToolTip = null;

    // Each remembered button drops its listener and therefore its hold on the target; this must
    // come before the field is nulled, or the view would no longer be reachable here.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
