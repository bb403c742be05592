/*
 * Connects a SixFactorDetailsFragmentView to the widgets of an already inflated view tree, and
 * later disconnects them. The constructor looks up each widget by resource id in source, casts it
 * to the expected widget class and stores it in a field of the target. The cancel, back and next
 * views also get click listeners that call the target's matching handlers. unbind may run once
 * after construction: it nulls every field the constructor set and detaches the three listeners.
 */
package com.welriren.mobilebanking.views.billpay;

import binding.DebouncedClickListener;
import binding.ViewFinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class SixFactorDetailsFragmentView_ViewBinding implements butterknife.Unbinder {
  /**
   * The view whose fields are filled in; unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  public com.welriren.mobilebanking.views.billpay.SixFactorDetailsFragmentView target;

  /**
   * This field, backButtonView and nextButtonView are read only in unbind, so the listener is
   * removed from the same view object that received it.
   */
  public android.view.View cancelButtonView;

  public android.view.View backButtonView;

  public android.view.View nextButtonView;

  /**
   * source must be the root whose subtree holds every id below. Each lookup passes a string naming
   * the target field and, for the buttons, the click handler it wires.
   */
  public SixFactorDetailsFragmentView_ViewBinding(com.welriren.mobilebanking.views.billpay.SixFactorDetailsFragmentView target, android.view.View source) {
    this.target = target;

    // One local is reused by the three buttons, because each needs both the cast field and a
    // listener set on the same view.
    android.view.View view;
    view = ViewFinder.findRequiredView(source, R.id.btn_cancel_transaction, "field 'cancelButton' and method 'handleCancelButton'");
    target.cancelButton = ViewFinder.castView(view, R.id.btn_cancel_transaction, "field 'cancelButton'", androidx.appcompat.widget.AppCompatTextView.class);
    cancelButtonView = view;
    // The listener calls the target captured from the constructor parameter, not this.target, so
    // nulling this.target in unbind does not reach it. Removing the listener in unbind is what
    // stops clicks from calling the handlers.
    view.setOnClickListener(new DebouncedClickListener() {
      @java.lang.Override
      public void doClick(android.view.View v) {
        target.handleCancelButton();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.back_btn, "field 'backButton' and method 'handleBackButton'");
    target.backButton = ViewFinder.castView(view, R.id.back_btn, "field 'backButton'", androidx.appcompat.widget.AppCompatButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @java.lang.Override
      public void doClick(android.view.View v) {
        target.handleBackButton();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.next_btn, "field 'nextButton' and method 'handleNextButton'");
    target.nextButton = ViewFinder.castView(view, R.id.next_btn, "field 'nextButton'", androidx.appcompat.widget.AppCompatButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @java.lang.Override
      public void doClick(android.view.View v) {
        target.handleNextButton();
      }
    });
    // These widgets have no click handlers, so the lookup and the cast happen in one expression
    // and no View reference is kept for them.
    target.paymentDelivery = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.paymentDelivery, "field 'paymentDelivery'"), R.id.paymentDelivery, "field 'paymentDelivery'", androidx.appcompat.widget.AppCompatTextView.class);
    target.stateSpinner = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.state_spinner, "field 'stateSpinner'"), R.id.state_spinner, "field 'stateSpinner'", androidx.appcompat.widget.AppCompatSpinner.class);
    target.payeeName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.payeeName, "field 'payeeName'"), R.id.payeeName, "field 'payeeName'", com.welriren.mobilebanking.views.CustomEditText.class);
    target.accountNumber = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.account_number, "field 'accountNumber'"), R.id.account_number, "field 'accountNumber'", com.welriren.mobilebanking.views.CustomEditText.class);
    target.address = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.address_editText, "field 'address'"), R.id.address_editText, "field 'address'", com.welriren.mobilebanking.views.CustomEditText.class);
    target.city = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.city_editText, "field 'city'"), R.id.city_editText, "field 'city'", com.welriren.mobilebanking.views.CustomEditText.class);
    target.zipCode = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.zip_editText, "field 'zipCode'"), R.id.zip_editText, "field 'zipCode'", com.welriren.mobilebanking.views.CustomEditText.class);
    target.nickName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.nickname_editText, "field 'nickName'"), R.id.nickname_editText, "field 'nickName'", com.welriren.mobilebanking.views.CustomEditText.class);
    target.checkBox = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.chkbox, "field 'checkBox'"), R.id.chkbox, "field 'checkBox'", androidx.appcompat.widget.AppCompatCheckBox.class);
    target.addressError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.addressError, "field 'addressError'"), R.id.addressError, "field 'addressError'", androidx.appcompat.widget.AppCompatTextView.class);
    target.cityError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.cityError, "field 'cityError'"), R.id.cityError, "field 'cityError'", androidx.appcompat.widget.AppCompatTextView.class);
    target.accountNumberError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.accountNumberError, "field 'accountNumberError'"), R.id.accountNumberError, "field 'accountNumberError'", androidx.appcompat.widget.AppCompatTextView.class);
    target.stateError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.stateError, "field 'stateError'"), R.id.stateError, "field 'stateError'", androidx.appcompat.widget.AppCompatTextView.class);
    target.address2EditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.address2_editText, "field 'address2EditText'"), R.id.address2_editText, "field 'address2EditText'", com.welriren.mobilebanking.views.CustomEditText.class);
    target.zipCodeError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.ZipCodeError, "field 'zipCodeError'"), R.id.ZipCodeError, "field 'zipCodeError'", androidx.appcompat.widget.AppCompatTextView.class);
    target.favoritesTooltip = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.payee_favorites, "field 'favoritesTooltip'"), R.id.payee_favorites, "field 'favoritesTooltip'", com.welriren.mobilebanking.views.CustomTextViewWithTooltip.class);
    target.paperCheckToolTip = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.paperCheckIcon, "field 'paperCheckToolTip'"), R.id.paperCheckIcon, "field 'paperCheckToolTip'", com.welriren.mobilebanking.views.CustomTextViewWithTooltip.class);
    target.payeeNameError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.payeeNameError, "field 'payeeNameError'"), R.id.payeeNameError, "field 'payeeNameError'", androidx.appcompat.widget.AppCompatTextView.class);
  }

  @java.lang.Override
  public final void unbind() {
    com.welriren.mobilebanking.views.billpay.SixFactorDetailsFragmentView target = this.target;
    // Fails on a second call, because the first call already nulled this.target and the fields and
    // listeners are gone.
    if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the null check above.
    this.target = null;

    // Resets all 21 fields assigned in the constructor, in the same order, so the target holds no
    // widget references after unbind.
    target.cancelButton = null;
    target.backButton = null;
    target.nextButton = null;
    target.paymentDelivery = null;
    target.stateSpinner = null;
    target.payeeName = null;
    target.accountNumber = null;
    target.address = null;
    target.city = null;
    target.zipCode = null;
    target.nickName = null;
    target.checkBox = null;
    target.addressError = null;
    target.cityError = null;
    target.accountNumberError = null;
    target.stateError = null;
    target.address2EditText = null;
    target.zipCodeError = null;
    target.favoritesTooltip = null;
    target.paperCheckToolTip = null;
    target.payeeNameError = null;

    // Listeners are removed through the kept views rather than the target's fields, because those
    // fields were just nulled.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
