/*
 * Binds the contact entry screen's error text, input field and help text onto an
 * EnterContactDetailsFragmentView, and routes its next and back buttons to onNextButtonClick and
 * onBackButtonClick. unbind clears those fields, detaches both listeners and throws if called a
 * second time.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.mobilebanking.views.CustomEditText;
import com.mtb.mbanking.sc.retail.prod.R;

public class EnterContactDetailsFragmentView_ViewBinding implements Unbinder {
  public EnterContactDetailsFragmentView target;

  /**
   * Kept apart from the target because the two buttons have no target field, so only this binding
   * can later remove their listeners.
   */
  public View nextButtonView;

  public View backButtonView;

  public EnterContactDetailsFragmentView_ViewBinding(final EnterContactDetailsFragmentView target,
      View source) {
    this.target = target;

    View view;
    target.tvNumberError = Utils.findRequiredViewAsType(source, R.id.tv_enter_number_error, "field 'tvNumberError'", AppCompatTextView.class);
    target.edtNumber = Utils.castView(Utils.findRequiredView(source, R.id.edt_phone_number, "field 'edtNumber'"), R.id.edt_phone_number, "field 'edtNumber'", CustomEditText.class);
    target.helpText4 = Utils.castView(Utils.findRequiredView(source, R.id.id_enter_number_help_text4, "field 'helpText4'"), R.id.id_enter_number_help_text4, "field 'helpText4'", AppCompatTextView.class);
    // The description names only the method, since this id feeds a click handler but no field.
    view = Utils.findRequiredView(source, R.id.btn_enter_number_next, "method 'onNextButtonClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNextButtonClick();
      }
    });
    // Back clicks are debounced too, so a double tap calls handleBackNavigation only once.
    view = Utils.findRequiredView(source, R.id.btn_enter_number_back, "method 'onBackButtonClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public final void unbind() {
    EnterContactDetailsFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumberError = null;
    target.edtNumber = null;
    target.helpText4 = null;

    // Detaching the listeners drops their hold on the target, so the buttons do not keep it alive.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
