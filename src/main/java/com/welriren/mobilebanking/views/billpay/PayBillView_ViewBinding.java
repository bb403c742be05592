/*
 * Connects each PayBillView field to its view in the inflated layout by id and routes FAB clicks
 * to showAlertPopUp. The constructor fills the fields and keeps the FAB so that unbind can later
 * null every field and remove the click listener. An instance supports one unbind.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class PayBillView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public PayBillView target;

  /**
   * Kept so unbind can remove the click listener after the target's FAB field is nulled.
   */
  public View fabView;

  /**
   * Each lookup passes a description naming the field. Ids must exist in source with the expected
   * types before PayBillView's constructor reads these fields.
   */
  public PayBillView_ViewBinding(final PayBillView target, View source) {
    this.target = target;

    View view;
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutUserPermission = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_bill_pay_user_permission, "field 'layoutUserPermission'"), R.id.layout_bill_pay_user_permission, "field 'layoutUserPermission'", LinearLayout.class);
    target.layoutActivateTransaction = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.container_acivate_transaction, "field 'layoutActivateTransaction'"), R.id.container_acivate_transaction, "field 'layoutActivateTransaction'", ScrollView.class);
    target.layoutBillPay = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_schedule_bill_pay, "field 'layoutBillPay'"), R.id.layout_schedule_bill_pay, "field 'layoutBillPay'", LinearLayout.class);
    target.tvPermissionMsgOne = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_user_permission_msg_one, "field 'tvPermissionMsgOne'"), R.id.tv_user_permission_msg_one, "field 'tvPermissionMsgOne'", AppCompatTextView.class);
    target.tvPermissionMsgTwo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_user_permission_msg_two, "field 'tvPermissionMsgTwo'"), R.id.tv_user_permission_msg_two, "field 'tvPermissionMsgTwo'", AppCompatTextView.class);
    target.btnBack = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.btn_bill_pay_back, "field 'btnBack'"), R.id.btn_bill_pay_back, "field 'btnBack'", AppCompatButton.class);
    target.btnConfirm = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.btn_bill_pay_enroll, "field 'btnConfirm'"), R.id.btn_bill_pay_enroll, "field 'btnConfirm'", AppCompatButton.class);
    target.imgWarning = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.img_warning, "field 'imgWarning'"), R.id.img_warning, "field 'imgWarning'", AppCompatImageView.class);
    target.tvPermissionHeader = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_user_permission_header, "field 'tvPermissionHeader'"), R.id.tv_user_permission_header, "field 'tvPermissionHeader'", AppCompatTextView.class);
    // A single lookup serves both the fabAddPayee field and the click handler, so the description
    // names both.
    view = ViewFinder.findRequiredView(source, R.id.fab, "field 'fabAddPayee' and method 'showAlertPopUp'");
    target.fabAddPayee = ViewFinder.castView(view, R.id.fab, "field 'fabAddPayee'", FloatingActionButton.class);
    fabView = view;
    // doClick forwards each accepted click to showAlertPopUp on the bound view.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlertPopUp();
      }
    });
    target.nestedScrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.paybill_scrollView, "field 'nestedScrollView'"), R.id.paybill_scrollView, "field 'nestedScrollView'", ScrollView.class);
    target.activateTransView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.activate_trans_view, "field 'activateTransView'"), R.id.activate_trans_view, "field 'activateTransView'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    PayBillView target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call is caught by the check above.
    this.target = null;

    target.toolbar = null;
    target.layoutUserPermission = null;
    target.layoutActivateTransaction = null;
    target.layoutBillPay = null;
    target.tvPermissionMsgOne = null;
    target.tvPermissionMsgTwo = null;
    target.btnBack = null;
    target.btnConfirm = null;
    target.imgWarning = null;
    target.tvPermissionHeader = null;
    target.fabAddPayee = null;
    target.nestedScrollView = null;
    target.activateTransView = null;

    // Removing the listener stops the FAB from holding a path back to the released view.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
