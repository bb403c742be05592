/*
 * Binds the fields of BillPayPermissions to views under a given root by resource id, and wires its
 * back and enroll buttons to handleBillPayBack and handleBillPayEnroll through
 * DebouncedClickListener. The constructor does every lookup at once. Most views go through
 * findRequiredView, while the floating action button is found with plain findViewById. unbind
 * clears the same fields and detaches both click listeners. It can run only once, because it nulls
 * target first and a second call throws IllegalStateException.
 */
package com.welriren.mobilebanking.controllers.activities.billpay;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class BillPayPermissions_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the check that bindings are still active.
   */
  public BillPayPermissions target;

  /**
   * The back button view is kept so its click listener can be removed in unbind; btnConfirmView
   * serves the same purpose for the enroll button.
   */
  public View btnBackView;

  public View btnConfirmView;

  public BillPayPermissions_ViewBinding(BillPayPermissions target, View source) {
    this.target = target;

    target.tvPermissionMsgOne = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_permission_msg_one, "field 'tvPermissionMsgOne'", AppCompatTextView.class);
    target.tvSubUserPermissionMsg = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_user_permission_msg_subuser, "field 'tvSubUserPermissionMsg'"), R.id.tv_user_permission_msg_subuser, "field 'tvSubUserPermissionMsg'", AppCompatTextView.class);
    target.tvPermissionMsgTwo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_user_permission_msg_two, "field 'tvPermissionMsgTwo'"), R.id.tv_user_permission_msg_two, "field 'tvPermissionMsgTwo'", AppCompatTextView.class);
    View view;
    // One lookup serves both the button field and its click handler, which is why the description
    // names both.
    view = ViewFinder.findRequiredView(source, R.id.btn_bill_pay_back, "field 'btnBack' and method 'handleBillPayBack'");
    target.btnBack = ViewFinder.castView(view, R.id.btn_bill_pay_back, "field 'btnBack'", AppCompatButton.class);
    btnBackView = view;
    // The listener calls the constructor's target parameter rather than the field, so nulling the
    // field in unbind does not stop it; removing the listener in unbind is what stops the calls.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleBillPayBack();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_bill_pay_enroll, "field 'btnConfirm' and method 'handleBillPayEnroll'");
    target.btnConfirm = ViewFinder.castView(view, R.id.btn_bill_pay_enroll, "field 'btnConfirm'", AppCompatButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleBillPayEnroll();
      }
    });
    target.imgWarning = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.img_warning, "field 'imgWarning'"), R.id.img_warning, "field 'imgWarning'", AppCompatImageView.class);
    target.tvPermissionHeader = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_user_permission_header, "field 'tvPermissionHeader'"), R.id.tv_user_permission_header, "field 'tvPermissionHeader'", AppCompatTextView.class);
    target.layoutUserPermission = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_bill_pay_user_permission, "field 'layoutUserPermission'"), R.id.layout_bill_pay_user_permission, "field 'layoutUserPermission'", LinearLayout.class);
    target.layoutBillPay = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_schedule_bill_pay, "field 'layoutBillPay'"), R.id.layout_schedule_bill_pay, "field 'layoutBillPay'", LinearLayout.class);
    // The floating action button is the only view looked up with findViewById instead of
    // findRequiredView.
    target.fabAddPayee = ViewFinder.castView(source.findViewById(R.id.fab), R.id.fab, "field 'fabAddPayee'", FloatingActionButton.class);
    target.toolbar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public final void unbind() {
    BillPayPermissions target = this.target;
    // Clearing target before the fields makes any repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPermissionMsgOne = null;
    target.tvSubUserPermissionMsg = null;
    target.tvPermissionMsgTwo = null;
    target.btnBack = null;
    target.btnConfirm = null;
    target.imgWarning = null;
    target.tvPermissionHeader = null;
    target.layoutUserPermission = null;
    target.layoutBillPay = null;
    target.fabAddPayee = null;
    target.toolbar = null;

    // Removing the listeners keeps the buttons from calling handlers on the target after bindings
    // are cleared.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
