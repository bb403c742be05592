/*
 * Binds the five views of a payment row into a ViewHolder and releases them again. The constructor
 * fills the date, from-nickname, to-nickname, amount and image fields from the row view by id.
 * Unbind nulls those same five fields and the target, and it may run only once.
 */
package com.welriren.mobilebanking.controllers.adapter.Payments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class PaymentActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PaymentActivityListAdapter.ViewHolder target;

    public PaymentActivityListAdapter$ViewHolder_ViewBinding(PaymentActivityListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tvDate = ViewFinder.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
        // Unlike tvDate, these four fields use findRequiredView followed by castView. Both calls
        // get the same id and field label, and castView also gets the expected class.
        viewHolder.tvFromAccountNickName = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_account_nick_name_from, "field 'tvFromAccountNickName'"), R.id.tv_account_nick_name_from, "field 'tvFromAccountNickName'", AppCompatTextView.class);
        viewHolder.tvToAccountNickName = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_account_nick_name_to, "field 'tvToAccountNickName'"), R.id.tv_account_nick_name_to, "field 'tvToAccountNickName'", AppCompatTextView.class);
        viewHolder.tvTransferAmount = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_amount, "field 'tvTransferAmount'"), R.id.tv_amount, "field 'tvTransferAmount'", AppCompatTextView.class);
        viewHolder.imgRecurring = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.img_doller_icon, "field 'imgRecurring'"), R.id.img_doller_icon, "field 'imgRecurring'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        PaymentActivityListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Nulling target first sends any repeat call to the IllegalStateException. Clearing
            // each field drops the holder's references to the row's views.
            this.target = null;
            viewHolder.tvDate = null;
            viewHolder.tvFromAccountNickName = null;
            viewHolder.tvToAccountNickName = null;
            viewHolder.tvTransferAmount = null;
            viewHolder.imgRecurring = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
