/*
 * Fills the child-row holder's view fields from an inflated row, and clears them again. The
 * constructor finds each field by resource id through ViewFinder and casts it to the widget type
 * the holder declares. It keeps the holder as target. unbind nulls target and then all fifteen
 * fields, so the holder stops referring to the row's views. ButterKnife.bind in the adapter finds
 * this class by name and builds it, so the class name must stay the holder's name plus
 * _ViewBinding.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class AccountSummaryAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind. A null value here is how a repeat unbind is detected.
     */
    public AccountSummaryAdapter.ChildViewHolder target;

    /**
     * The holder's views are assigned on construction, so by the time ButterKnife.bind returns to
     * the adapter every field is set.
     */
    public AccountSummaryAdapter$ChildViewHolder_ViewBinding(AccountSummaryAdapter.ChildViewHolder target, View source) {
        this.target = target;

        // layoutChild uses the one-call requireTypedView. The other fields pair requireView with
        // castView. Each lookup passes the id and a description that names the field.
        target.layoutChild = ViewFinder.requireTypedView(source, R.id.layout_child, "field 'layoutChild'", LinearLayout.class);
        target.layoutTopClick = ViewFinder.castView(ViewFinder.requireView(source, R.id.layout_topclick, "field 'layoutTopClick'"), R.id.layout_topclick, "field 'layoutTopClick'", LinearLayout.class);
        target.tvAccountname = ViewFinder.castView(ViewFinder.requireView(source, R.id.tv_account_name, "field 'tvAccountname'"), R.id.tv_account_name, "field 'tvAccountname'", AppCompatTextView.class);
        target.tvAccBalance = ViewFinder.castView(ViewFinder.requireView(source, R.id.tv_acc_balance, "field 'tvAccBalance'"), R.id.tv_acc_balance, "field 'tvAccBalance'", AppCompatTextView.class);
        target.lblAccBalance = ViewFinder.castView(ViewFinder.requireView(source, R.id.lbl_acc_balance, "field 'lblAccBalance'"), R.id.lbl_acc_balance, "field 'lblAccBalance'", AppCompatTextView.class);
        // line is the only field left as a plain View, with no cast, which matches its declared
        // type in the holder.
        target.line = ViewFinder.requireView(source, R.id.line_green, "field 'line'");
        target.tvLittleAmount = ViewFinder.castView(ViewFinder.requireView(source, R.id.tv_little_amount, "field 'tvLittleAmount'"), R.id.tv_little_amount, "field 'tvLittleAmount'", TextView.class);
        target.tvOnscreenHelpBcc = ViewFinder.castView(ViewFinder.requireView(source, R.id.tv_onscreen_help_bcc, "field 'tvOnscreenHelpBcc'"), R.id.tv_onscreen_help_bcc, "field 'tvOnscreenHelpBcc'", TextView.class);
        target.tvBalanceError = ViewFinder.castView(ViewFinder.requireView(source, R.id.tv_balance_error, "field 'tvBalanceError'"), R.id.tv_balance_error, "field 'tvBalanceError'", AppCompatTextView.class);
        target.llbalanceDetail = ViewFinder.castView(ViewFinder.requireView(source, R.id.ll_balance_detail, "field 'llbalanceDetail'"), R.id.ll_balance_detail, "field 'llbalanceDetail'", LinearLayout.class);
        target.tvCreditCardDetailError = ViewFinder.castView(ViewFinder.requireView(source, R.id.tv_credit_card_detail_error, "field 'tvCreditCardDetailError'"), R.id.tv_credit_card_detail_error, "field 'tvCreditCardDetailError'", AppCompatTextView.class);
        target.dormantAccountLL = ViewFinder.castView(ViewFinder.requireView(source, R.id.dormant_account_bottom_half_ll, "field 'dormantAccountLL'"), R.id.dormant_account_bottom_half_ll, "field 'dormantAccountLL'", LinearLayout.class);
        target.reactivateDormantAccountBtn = ViewFinder.castView(ViewFinder.requireView(source, R.id.btn_reactivate_account, "field 'reactivateDormantAccountBtn'"), R.id.btn_reactivate_account, "field 'reactivateDormantAccountBtn'", AppCompatButton.class);
        target.dormantToolTip = ViewFinder.castView(ViewFinder.requireView(source, R.id.btn_green_question_mark, "field 'dormantToolTip'"), R.id.btn_green_question_mark, "field 'dormantToolTip'", AppCompatImageButton.class);
        target.whatIsThisDormantBtn = ViewFinder.castView(ViewFinder.requireView(source, R.id.btn_what_is_this_dormant, "field 'whatIsThisDormantBtn'"), R.id.btn_what_is_this_dormant, "field 'whatIsThisDormantBtn'", AppCompatButton.class);
    }

    @Override
    public final void unbind() {
        // Copied to a local so the holder's fields can still be cleared after the field itself is
        // nulled below.
        AccountSummaryAdapter.ChildViewHolder target = this.target;
        // target is null only after an earlier unbind, so each binding may be unbound at most
        // once. A second call throws instead of clearing again.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the view fields so that any later unbind fails fast at the
            // null check above.
            this.target = null;
            target.layoutChild = null;
            target.layoutTopClick = null;
            target.tvAccountname = null;
            target.tvAccBalance = null;
            target.lblAccBalance = null;
            target.line = null;
            target.tvLittleAmount = null;
            target.tvOnscreenHelpBcc = null;
            target.tvBalanceError = null;
            target.llbalanceDetail = null;
            target.tvCreditCardDetailError = null;
            target.dormantAccountLL = null;
            target.reactivateDormantAccountBtn = null;
            target.dormantToolTip = null;
            target.whatIsThisDormantBtn = null;
        }
    }
}
