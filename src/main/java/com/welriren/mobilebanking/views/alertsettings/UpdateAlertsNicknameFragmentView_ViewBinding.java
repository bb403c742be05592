/*
 * Binds views from an inflated layout into the fields of an UpdateAlertsNicknameFragmentView. It
 * wires the save and cancel buttons to save_action and cancel_action through
 * DebouncedClickListener, and unbind later undoes all of this once.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class UpdateAlertsNicknameFragmentView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are gone.
   */
  public UpdateAlertsNicknameFragmentView target;

  public View saveButtonView;

  public View cancelButtonView;

  public UpdateAlertsNicknameFragmentView_ViewBinding(final UpdateAlertsNicknameFragmentView target,
      View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so the layout must contain all four ids and both buttons.
    target.nickName = ViewFinder.findRequiredViewAsType(source, R.id.edt_nickname, "field 'nickName'", AppCompatEditText.class);
    target.tvCurrentDevice = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_current_device, "field 'tvCurrentDevice'"), R.id.tv_current_device, "field 'tvCurrentDevice'", AppCompatTextView.class);
    target.deviceNicknameError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_deviceNameError, "field 'deviceNicknameError'"), R.id.tv_deviceNameError, "field 'deviceNicknameError'", AppCompatTextView.class);
    target.editDeviceNickname = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_edit_device_nickname, "field 'editDeviceNickname'"), R.id.lbl_edit_device_nickname, "field 'editDeviceNickname'", CustomTextViewWithTooltip.class);
    // The single local view holds each button in turn, so each one is kept in a field for unbind
    // first.
    view = ViewFinder.findRequiredView(source, R.id.btn_save, "method 'save_action'");
    saveButtonView = view;
    // Clicks go through DebouncedClickListener rather than a plain listener, and the call lands in
    // save_action on the captured target.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.save_action();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_cancel, "method 'cancel_action'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.cancel_action();
      }
    });
  }

  @Override
  public final void unbind() {
    UpdateAlertsNicknameFragmentView target = this.target;
    // Calling unbind twice throws IllegalStateException instead of failing later on the null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;
    target.tvCurrentDevice = null;
    target.deviceNicknameError = null;
    target.editDeviceNickname = null;

    // Detaching the listeners releases the target that the anonymous classes captured.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
