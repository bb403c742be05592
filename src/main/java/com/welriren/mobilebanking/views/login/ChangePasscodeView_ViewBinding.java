/*
 * Binds the views of an inflated change-passcode layout into a ChangePasscodeView's fields, and
 * wires its back and submit buttons to the view's cancel and save handlers through debounced click
 * listeners. The constructor does all lookups and wiring at once. unbind reverses it by nulling
 * those fields and detaching both listeners. Each ViewFinder call takes an id, a description
 * naming the field or method it serves and, for typed fields, the expected class.
 */
package com.welriren.mobilebanking.views.login;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class ChangePasscodeView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings have already been cleared.
   */
  public ChangePasscodeView target;

  /**
   * Kept only so unbind can detach the back button's listener, because the button is not stored on
   * target.
   */
  public View backButton;

  /**
   * Kept only so unbind can detach the submit button's listener.
   */
  public View submitButton;

  public ChangePasscodeView_ViewBinding(final ChangePasscodeView target, View source) {
    this.target = target;

    View view;
    // This first field uses findRequiredViewAsType, while the rest pair findRequiredView with
    // castView. Both forms take the same id, description and class.
    target.edtTemporaryPasscode = ViewFinder.findRequiredViewAsType(source, R.id.edt_temp_passcode, "field 'edtTemporaryPasscode'", AppCompatEditText.class);
    target.edtNewPasscode = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_new_passcode, "field 'edtNewPasscode'"), R.id.edt_new_passcode, "field 'edtNewPasscode'", AppCompatEditText.class);
    target.edtReEnterNewPasscode = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_re_enter_passcode, "field 'edtReEnterNewPasscode'"), R.id.edt_re_enter_passcode, "field 'edtReEnterNewPasscode'", AppCompatEditText.class);
    target.viewHeader = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.view_header, "field 'viewHeader'"), R.id.view_header, "field 'viewHeader'", AppBarLayout.class);
    target.tvTemporaryPasscodeError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_empty_current_passcode_error, "field 'tvTemporaryPasscodeError'"), R.id.tv_empty_current_passcode_error, "field 'tvTemporaryPasscodeError'", AppCompatTextView.class);
    target.tvNewPasscodeError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_wrong_passcode_error, "field 'tvNewPasscodeError'"), R.id.tv_wrong_passcode_error, "field 'tvNewPasscodeError'", AppCompatTextView.class);
    target.tvreEnterNewPasscodeError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_wrong_re_enter_passcode_error, "field 'tvreEnterNewPasscodeError'"), R.id.tv_wrong_re_enter_passcode_error, "field 'tvreEnterNewPasscodeError'", AppCompatTextView.class);
    target.lblLimitCharacters = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.limitations_characters, "field 'lblLimitCharacters'"), R.id.limitations_characters, "field 'lblLimitCharacters'", AppCompatTextView.class);
    target.tvTopMessage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_top_msg, "field 'tvTopMessage'"), R.id.tv_top_msg, "field 'tvTopMessage'", AppCompatTextView.class);
    target.currentPasscodeTIL = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.til_current_passcode, "field 'currentPasscodeTIL'"), R.id.til_current_passcode, "field 'currentPasscodeTIL'", TextInputLayout.class);
    target.mScrollview = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.change_scrol, "field 'mScrollview'"), R.id.change_scrol, "field 'mScrollview'", ScrollView.class);
    // The back button is looked up for its click only; the description names the handler method,
    // not a field.
    view = ViewFinder.findRequiredView(source, R.id.btn_back, "method 'handleCancelChanges'");
    backButton = view;
    // The anonymous listener captures the final target, so a click calls handleCancelChanges on
    // the view until unbind removes the listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.handleCancelChanges();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_submit, "method 'handleSaveChanges'");
    submitButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.handleSaveChanges();
      }
    });
  }

  @Override
  public final void unbind() {
    // Copies target to a local first so this.target can be nulled at once while the view's fields
    // are still cleared through the local.
    ChangePasscodeView target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTemporaryPasscode = null;
    target.edtNewPasscode = null;
    target.edtReEnterNewPasscode = null;
    target.viewHeader = null;
    target.tvTemporaryPasscodeError = null;
    target.tvNewPasscodeError = null;
    target.tvreEnterNewPasscodeError = null;
    target.lblLimitCharacters = null;
    target.tvTopMessage = null;
    target.currentPasscodeTIL = null;
    target.mScrollview = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the buttons stop
    // calling into the unbound view.
    backButton.setOnClickListener(null);
    backButton = null;
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
