/*
 * Connects a header row holder to its layout: the constructor stores the holder and fills its
 * total credit limit and account nickname text views from the source view, and unbind nulls both
 * after clearing its own reference.
 */
package com.welriren.mobilebanking.controllers.adapter.bcc;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class SpendLimitAdapter$SpendLimitHeaderViewHolder_ViewBinding implements Unbinder {

    public SpendLimitAdapter.SpendLimitHeaderViewHolder target;

    public SpendLimitAdapter$SpendLimitHeaderViewHolder_ViewBinding(SpendLimitAdapter.SpendLimitHeaderViewHolder target, View source) {
        this.target = target;

        // Both lookups are required, and each one names its field.
        target.tvTotalCreditValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_total_credit_limit_value, "field 'tvTotalCreditValue'", AppCompatTextView.class);
        target.tvAccountNickName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_account_nickname, "field 'tvAccountNickName'"), R.id.tv_account_nickname, "field 'tvAccountNickName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SpendLimitAdapter.SpendLimitHeaderViewHolder target = this.target;
        // Throws if unbind already ran, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalCreditValue = null;
        target.tvAccountNickName = null;
    }
}
