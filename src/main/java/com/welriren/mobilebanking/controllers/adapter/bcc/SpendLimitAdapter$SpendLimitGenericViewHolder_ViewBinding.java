/*
 * Connects a card row holder to its layout by filling its eight view fields from the source view
 * given to the constructor, and clears them again in unbind. ButterKnife.bind reaches this binding
 * through the holder's class name, so the constructor runs for each holder the adapter creates.
 * The three title fields need the tooltip view type, which the adapter configures on every bind.
 */
package com.welriren.mobilebanking.controllers.adapter.bcc;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class SpendLimitAdapter$SpendLimitGenericViewHolder_ViewBinding implements Unbinder {

    public SpendLimitAdapter.SpendLimitGenericViewHolder target;

    public SpendLimitAdapter$SpendLimitGenericViewHolder_ViewBinding(SpendLimitAdapter.SpendLimitGenericViewHolder target, View source) {
        // The holder is kept so that unbind can null the same fields later, and it is the only
        // state this binding holds.
        this.target = target;

        target.tvCardNickName = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_nickname, "field 'tvCardNickName'", AppCompatTextView.class);
        // This is the same lookup as the line above, done in two steps: find the required view by
        // id, then cast it to the field's type, naming the field in each step.
        target.tvSpentPeriod = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_spent_period_value, "field 'tvSpentPeriod'"), R.id.tv_spent_period_value, "field 'tvSpentPeriod'", AppCompatTextView.class);
        target.tvAvailableToSpend = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_aval_to_spend_value, "field 'tvAvailableToSpend'"), R.id.tv_aval_to_spend_value, "field 'tvAvailableToSpend'", AppCompatTextView.class);
        target.tvSpendLimit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_spend_limit_value, "field 'tvSpendLimit'"), R.id.tv_spend_limit_value, "field 'tvSpendLimit'", AppCompatTextView.class);
        target.btnEdit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'"), R.id.btn_edit, "field 'btnEdit'", AppCompatTextView.class);
        // The three title lookups cast to CustomTextViewWithTooltip, the type that the adapter's
        // configureTooltip needs.
        target.tvAvalSpendTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_aval_to_spend, "field 'tvAvalSpendTitle'"), R.id.tv_aval_to_spend, "field 'tvAvalSpendTitle'", CustomTextViewWithTooltip.class);
        target.tvSpentPeriodTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_spent_period, "field 'tvSpentPeriodTitle'"), R.id.tv_spent_period, "field 'tvSpentPeriodTitle'", CustomTextViewWithTooltip.class);
        target.tvSpendLimitTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_spend_limit, "field 'tvSpendLimitTitle'"), R.id.tv_spend_limit, "field 'tvSpendLimitTitle'", CustomTextViewWithTooltip.class);
    }

    @Override
    public void unbind() {
        SpendLimitAdapter.SpendLimitGenericViewHolder target = this.target;
        // Clearing target before the fields makes a repeated unbind throw instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCardNickName = null;
        target.tvSpentPeriod = null;
        target.tvAvailableToSpend = null;
        target.tvSpendLimit = null;
        target.btnEdit = null;
        target.tvAvalSpendTitle = null;
        target.tvSpentPeriodTitle = null;
        target.tvSpendLimitTitle = null;
    }
}
