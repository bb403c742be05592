/*
 * Connects a deposit-row ViewHolder to its inflated layout. The constructor looks up six views by
 * id in the root: the date, account name, amount, view-image and confirmation labels, plus the
 * divider. It stores each one in the matching holder field. unbind nulls every field and refuses a
 * second call.
 */
package com.welriren.mobilebanking.controllers.adapter.deposit;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mtb.mbanking.sc.retail.prod.R;

public class MCDActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MCDActivityListAdapter.ViewHolder target;

    public MCDActivityListAdapter$ViewHolder_ViewBinding(MCDActivityListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.lbl_deposit_date, "field 'tvDate'", AppCompatTextView.class);
        // The quoted field description is passed so that a missing or wrongly typed view can be
        // named when the lookup fails. castView then checks the found view against
        // AppCompatTextView.
        target.tvDepositAccountName = Utils.castView(Utils.findRequiredView(source, R.id.lbl_deposit_acct_name, "field 'tvDepositAccountName'"), R.id.lbl_deposit_acct_name, "field 'tvDepositAccountName'", AppCompatTextView.class);
        target.tvTransferAmount = Utils.castView(Utils.findRequiredView(source, R.id.lbl_deposit_amount, "field 'tvTransferAmount'"), R.id.lbl_deposit_amount, "field 'tvTransferAmount'", AppCompatTextView.class);
        // The divider is stored as a plain View, so no cast step is needed for it.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.lblViewImage = Utils.castView(Utils.findRequiredView(source, R.id.lbl_viewimage, "field 'lblViewImage'"), R.id.lbl_viewimage, "field 'lblViewImage'", AppCompatTextView.class);
        target.lblConfirmationNo = Utils.castView(Utils.findRequiredView(source, R.id.lbl_confirmation_no, "field 'lblConfirmationNo'"), R.id.lbl_confirmation_no, "field 'lblConfirmationNo'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MCDActivityListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a repeated unbind throws rather than clearing fields twice.
        this.target = null;

        target.tvDate = null;
        target.tvDepositAccountName = null;
        target.tvTransferAmount = null;
        target.divider = null;
        target.lblViewImage = null;
        target.lblConfirmationNo = null;
    }
}
