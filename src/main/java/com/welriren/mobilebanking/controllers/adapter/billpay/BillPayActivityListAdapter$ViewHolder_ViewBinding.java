/*
 * Finds the six views of one bill-pay payment row and assigns them to the row holder's fields:
 * withdraw date, deliver date, from and to account names, amount and recurring icon. unbind nulls
 * each of these fields and the holder reference, and a second unbind throws IllegalStateException.
 */
package com.welriren.mobilebanking.controllers.adapter.billpay;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class BillPayActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BillPayActivityListAdapter.ViewHolder target;

    public BillPayActivityListAdapter$ViewHolder_ViewBinding(BillPayActivityListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The withdraw date uses a single required lookup by id, cast to AppCompatTextView.
        target.tvWithdrawDate = ViewFinder.findRequiredViewAsType(source, R.id.tv_withdraw_date, "field 'tvWithdrawDate'", AppCompatTextView.class);
        // This field and the four below are fetched with findOptionalView and then passed to
        // castRequiredView with the same id and field description, cast to the type the holder
        // field declares.
        target.tvDeliverDate = ViewFinder.castRequiredView(ViewFinder.findOptionalView(source, R.id.tv_deliver_date, "field 'tvDeliverDate'"), R.id.tv_deliver_date, "field 'tvDeliverDate'", AppCompatTextView.class);
        target.tvFromAccountNickName = ViewFinder.castRequiredView(ViewFinder.findOptionalView(source, R.id.tv_account_nick_name_from, "field 'tvFromAccountNickName'"), R.id.tv_account_nick_name_from, "field 'tvFromAccountNickName'", AppCompatTextView.class);
        target.tvToAccountNickName = ViewFinder.castRequiredView(ViewFinder.findOptionalView(source, R.id.tv_account_nick_name_to, "field 'tvToAccountNickName'"), R.id.tv_account_nick_name_to, "field 'tvToAccountNickName'", AppCompatTextView.class);
        target.tvTransferAmount = ViewFinder.castRequiredView(ViewFinder.findOptionalView(source, R.id.tv_amount, "field 'tvTransferAmount'"), R.id.tv_amount, "field 'tvTransferAmount'", AppCompatTextView.class);
        target.imgRecurring = ViewFinder.castRequiredView(ViewFinder.findOptionalView(source, R.id.img_doller_icon, "field 'imgRecurring'"), R.id.img_doller_icon, "field 'imgRecurring'", AppCompatImageView.class);
    }

    @Override
    public final void unbind() {
        BillPayActivityListAdapter.ViewHolder target = this.target;
        // target is cleared before the fields are, so any later unbind sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWithdrawDate = null;
        target.tvDeliverDate = null;
        target.tvFromAccountNickName = null;
        target.tvToAccountNickName = null;
        target.tvTransferAmount = null;
        target.imgRecurring = null;
    }
}
