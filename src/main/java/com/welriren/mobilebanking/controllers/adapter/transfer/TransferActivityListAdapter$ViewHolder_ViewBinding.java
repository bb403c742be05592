/*
 * Connects a transfer row holder of TransferActivityListAdapter to its five views: the date, the
 * from and to account names, the amount, and the recurring icon. The constructor stores each view
 * in the matching holder field, and unbind sets all five back to null. After the first unbind,
 * target is null, so any later call throws IllegalStateException.
 */
package com.welriren.mobilebanking.controllers.adapter.transfer;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class TransferActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TransferActivityListAdapter.ViewHolder target;

    public TransferActivityListAdapter$ViewHolder_ViewBinding(TransferActivityListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // The date goes through the one-call typed lookup, while the four views below are first
        // found by id and then cast to the given class. Each step gets the same id and field
        // description.
        viewHolder.tvDate = ViewFinder.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
        viewHolder.tvFromAccountNickName = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_account_nick_name_from, "field 'tvFromAccountNickName'"), R.id.tv_account_nick_name_from, "field 'tvFromAccountNickName'", AppCompatTextView.class);
        viewHolder.tvToAccountNickName = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_account_nick_name_to, "field 'tvToAccountNickName'"), R.id.tv_account_nick_name_to, "field 'tvToAccountNickName'", AppCompatTextView.class);
        viewHolder.tvTransferAmount = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_amount, "field 'tvTransferAmount'"), R.id.tv_amount, "field 'tvTransferAmount'", AppCompatTextView.class);
        // The recurring icon is the one image view here. Its field is typed AppCompatImageView,
        // unlike the text fields.
        viewHolder.imgRecurring = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.img_doller_icon, "field 'imgRecurring'"), R.id.img_doller_icon, "field 'imgRecurring'", AppCompatImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TransferActivityListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Clearing target before the fields makes a repeat call take the exception path, not
            // null the fields again.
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
