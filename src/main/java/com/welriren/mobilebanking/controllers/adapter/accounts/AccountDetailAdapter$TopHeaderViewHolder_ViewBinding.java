/*
 * Binds the views of AccountDetailAdapter.TopHeaderViewHolder, covering the balance, tooltip,
 * payment, mortgage, payoff, spending-limit, rewards and locked-status areas, and wires seven of
 * them to click handlers on the holder. The constructor fills every holder field from source by
 * resource id. For each clickable view it also keeps that view in a field of its own and sets a
 * DebouncedClickListener whose doClick calls one holder method. unbind reverses both steps: it
 * nulls every holder field, then detaches the seven listeners through the saved views and drops
 * those too. unbind may be called only once, and a second call throws IllegalStateException.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class AccountDetailAdapter$TopHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It is null after unbind, which treats null as already unbound.
     */
    public AccountDetailAdapter.TopHeaderViewHolder target;

    /**
     * Each of the seven View fields keeps one clickable view so that unbind can remove its
     * listener after the holder's own fields have been nulled. Without them, unbind would have no
     * reference left to detach the listener from.
     */
    public View accountInfoView;

    public View topTooltipView;

    public View bottomTooltipView;

    public View payNowView;

    public View payoffAmountTextView;

    public View spendLimitLinkView;

    public View filterActivityLinkView;

    /**
     * target is final because the anonymous listeners capture this parameter rather than the
     * field. Their handler calls therefore do not depend on this.target, which unbind nulls.
     */
    public AccountDetailAdapter$TopHeaderViewHolder_ViewBinding(final AccountDetailAdapter.TopHeaderViewHolder target,
            View source) {
        this.target = target;

        View view;
        // Pattern for clickable views: find the view once, cast it into the holder field, save the
        // uncast View for unbind, then attach the listener. The label names both the field and the
        // handler it feeds.
        view = ViewFinder.findRequiredView(source, R.id.iv_account_info, "field 'imageViewAccInfo' and method 'handleAccInfoClick'");
        target.imageViewAccInfo = ViewFinder.castRequiredView(view, R.id.iv_account_info, "field 'imageViewAccInfo'", AppCompatImageView.class);
        accountInfoView = view;
        // doClick forwards to the holder and ignores the clicked argument, so each handler must
        // already know which view fired.
        view.setOnClickListener(new DebouncedClickListener() {
          @Override
          public final void doClick(View clicked) {
            target.handleAccInfoClick();
          }
        });
        // Same pattern for the top balance tooltip icon, routed to showTopTooltipInfo.
        view = ViewFinder.findRequiredView(source, R.id.img_account_bal_text_top, "field 'imgTopTooltip' and method 'showTopTooltipInfo'");
        target.imgTopTooltip = ViewFinder.castRequiredView(view, R.id.img_account_bal_text_top, "field 'imgTopTooltip'", AppCompatImageView.class);
        topTooltipView = view;
        view.setOnClickListener(new DebouncedClickListener() {
          @Override
          public final void doClick(View clicked) {
            target.showTopTooltipInfo();
          }
        });
        // Same pattern for the bottom balance tooltip icon, routed to showBottomTooltipInfo.
        view = ViewFinder.findRequiredView(source, R.id.img_account_bal_text_bottom, "field 'imgBottomTooltip' and method 'showBottomTooltipInfo'");
        target.imgBottomTooltip = ViewFinder.castRequiredView(view, R.id.img_account_bal_text_bottom, "field 'imgBottomTooltip'", AppCompatImageView.class);
        bottomTooltipView = view;
        view.setOnClickListener(new DebouncedClickListener() {
          @Override
          public final void doClick(View clicked) {
            target.showBottomTooltipInfo();
          }
        });
        // From here up to the pay-now button, the views are display-only. Each is found and cast
        // in one expression, with no listener and no saved copy.
        target.tvAccountNickName = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.tv_account_nickname, "field 'tvAccountNickName'"), R.id.tv_account_nickname, "field 'tvAccountNickName'", AppCompatTextView.class);
        target.tvAccBalTop = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.tv_account_bal_top, "field 'tvAccBalTop'"), R.id.tv_account_bal_top, "field 'tvAccBalTop'", AppCompatTextView.class);
        target.tvAccBalBottom = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.tv_account_bal_bottom, "field 'tvAccBalBottom'"), R.id.tv_account_bal_bottom, "field 'tvAccBalBottom'", AppCompatTextView.class);
        target.layoutTopAccountBalance = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.layout_topAccountBalance, "field 'layoutTopAccountBalance'"), R.id.layout_topAccountBalance, "field 'layoutTopAccountBalance'", RelativeLayout.class);
        target.layoutBottomAccountBalance = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.layout_bottomAccountBalance, "field 'layoutBottomAccountBalance'"), R.id.layout_bottomAccountBalance, "field 'layoutBottomAccountBalance'", RelativeLayout.class);
        target.tvTooltipTop = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.tv_account_bal_text_top, "field 'tvTooltipTop'"), R.id.tv_account_bal_text_top, "field 'tvTooltipTop'", CustomTextViewWithTooltip.class);
        target.tvTooltipBottom = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.tv_account_bal_text_bottom, "field 'tvTooltipBottom'"), R.id.tv_account_bal_text_bottom, "field 'tvTooltipBottom'", CustomTextViewWithTooltip.class);
        target.tvDueDate = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.tv_due_date, "field 'tvDueDate'"), R.id.tv_due_date, "field 'tvDueDate'", AppCompatTextView.class);
        target.tvPaymentAmount = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'"), R.id.tv_payment_amount, "field 'tvPaymentAmount'", AppCompatTextView.class);
        target.tvMortgageInfo = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.tv_mortgage_info, "field 'tvMortgageInfo'"), R.id.tv_mortgage_info, "field 'tvMortgageInfo'", AppCompatTextView.class);
        target.tvMortgageHelp = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.tv_mortgage_help, "field 'tvMortgageHelp'"), R.id.tv_mortgage_help, "field 'tvMortgageHelp'", AppCompatTextView.class);
        // The pay-now view is the only clickable one typed as AppCompatButton, and its listener
        // calls handlePayNowClick.
        view = ViewFinder.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'handlePayNowClick'");
        target.btnPayNow = ViewFinder.castRequiredView(view, R.id.btn_pay_now, "field 'btnPayNow'", AppCompatButton.class);
        payNowView = view;
        view.setOnClickListener(new DebouncedClickListener() {
          @Override
          public final void doClick(View clicked) {
            target.handlePayNowClick();
          }
        });
        target.llAccPayNow = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.layout_details_paynow, "field 'llAccPayNow'"), R.id.layout_details_paynow, "field 'llAccPayNow'", LinearLayout.class);
        target.llMortgageInfo = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.layout_motgage_info, "field 'llMortgageInfo'"), R.id.layout_motgage_info, "field 'llMortgageInfo'", LinearLayout.class);
        // listDivider and dividerContactInfo are kept as plain View, so no cast step is needed.
        target.listDivider = ViewFinder.findRequiredView(source, R.id.list_divider_bottom, "field 'listDivider'");
        target.dividerContactInfo = ViewFinder.findRequiredView(source, R.id.divider_contact_info, "field 'dividerContactInfo'");
        target.tvPayOffInfo = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.tv_payoff_info, "field 'tvPayOffInfo'"), R.id.tv_payoff_info, "field 'tvPayOffInfo'", AppCompatTextView.class);
        target.tvPayOffGoodUntil = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.tv_payoff_good_until, "field 'tvPayOffGoodUntil'"), R.id.tv_payoff_good_until, "field 'tvPayOffGoodUntil'", AppCompatTextView.class);
        target.layoutPayyoffAmount = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.layout_payoff_amount, "field 'layoutPayyoffAmount'"), R.id.layout_payoff_amount, "field 'layoutPayyoffAmount'", RelativeLayout.class);
        // Tapping the payoff amount text triggers showPayOffAmtInfoTooltip. The imgPayoffAmount
        // view bound next gets no listener.
        view = ViewFinder.findRequiredView(source, R.id.tv_payoff_amount_text, "field 'tvPayoffAmountText' and method 'showPayOffAmtInfoTooltip'");
        target.tvPayoffAmountText = ViewFinder.castRequiredView(view, R.id.tv_payoff_amount_text, "field 'tvPayoffAmountText'", AppCompatTextView.class);
        payoffAmountTextView = view;
        view.setOnClickListener(new DebouncedClickListener() {
          @Override
          public final void doClick(View clicked) {
            target.showPayOffAmtInfoTooltip();
          }
        });
        target.imgPayoffAmount = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.img_payoff_amount, "field 'imgPayoffAmount'"), R.id.img_payoff_amount, "field 'imgPayoffAmount'", CustomTextViewWithTooltip.class);
        // viewMortgageInfo is bound as a field only, and no click listener is set on it here.
        target.viewMortgageInfo = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.view_mortgage_info_btn, "field 'viewMortgageInfo'"), R.id.view_mortgage_info_btn, "field 'viewMortgageInfo'", AppCompatButton.class);
        // The spending-limit and filter-activity entries are text views used as clickable links.
        // They call manageLimitClick and filterSubCardsActivityClick respectively.
        view = ViewFinder.findRequiredView(source, R.id.link_spend_limit, "field 'linkSpendLimit' and method 'manageLimitClick'");
        target.linkSpendLimit = ViewFinder.castRequiredView(view, R.id.link_spend_limit, "field 'linkSpendLimit'", AppCompatTextView.class);
        spendLimitLinkView = view;
        view.setOnClickListener(new DebouncedClickListener() {
          @Override
          public final void doClick(View clicked) {
            target.manageLimitClick();
          }
        });
        view = ViewFinder.findRequiredView(source, R.id.link_filter_activity, "field 'linkFilterActivity' and method 'filterSubCardsActivityClick'");
        target.linkFilterActivity = ViewFinder.castRequiredView(view, R.id.link_filter_activity, "field 'linkFilterActivity'", AppCompatTextView.class);
        filterActivityLinkView = view;
        view.setOnClickListener(new DebouncedClickListener() {
          @Override
          public final void doClick(View clicked) {
            target.filterSubCardsActivityClick();
          }
        });
        // The remaining spend-limit divider, rewards and locked-status views are display-only.
        // They need no release beyond the field nulling in unbind.
        target.dividerSpendLimit = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.divider_spend_limit, "field 'dividerSpendLimit'"), R.id.divider_spend_limit, "field 'dividerSpendLimit'", LinearLayout.class);
        target.onScreenHelpBCC = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.tv_onscreen_help_bcc_Accdetail, "field 'onScreenHelpBCC'"), R.id.tv_onscreen_help_bcc_Accdetail, "field 'onScreenHelpBCC'", AppCompatTextView.class);
        target.cardRewardsLayout = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.rewardsLayout, "field 'cardRewardsLayout'"), R.id.rewardsLayout, "field 'cardRewardsLayout'", LinearLayout.class);
        target.rlLockedStatus = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.rl_locked_status, "field 'rlLockedStatus'"), R.id.rl_locked_status, "field 'rlLockedStatus'", LinearLayout.class);
        target.ivLockedStatus = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.iv_locked_status, "field 'ivLockedStatus'"), R.id.iv_locked_status, "field 'ivLockedStatus'", AppCompatImageView.class);
        target.tvLockedStatus = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.tv_locked_status, "field 'tvLockedStatus'"), R.id.tv_locked_status, "field 'tvLockedStatus'", AppCompatTextView.class);
        target.tvLockedStatusButton = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.tv_locked_status_button, "field 'tvLockedStatusButton'"), R.id.tv_locked_status_button, "field 'tvLockedStatusButton'", AppCompatTextView.class);
        target.tvManageMyCardsButton = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.tv_manage_my_cards_button, "field 'tvManageMyCardsButton'"), R.id.tv_manage_my_cards_button, "field 'tvManageMyCardsButton'", AppCompatTextView.class);

    }

    @Override
    public final void unbind() {
        AccountDetailAdapter.TopHeaderViewHolder target = this.target;
        // Reading target into a local and nulling the field before anything else makes this null
        // check the guard against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 35 holder fields set by the constructor are nulled here. A field added to the
        // constructor needs a matching line here, or its view stays reachable from the holder.
        target.imageViewAccInfo = null;
        target.imgTopTooltip = null;
        target.imgBottomTooltip = null;
        target.tvAccountNickName = null;
        target.tvAccBalTop = null;
        target.tvAccBalBottom = null;
        target.layoutTopAccountBalance = null;
        target.layoutBottomAccountBalance = null;
        target.tvTooltipTop = null;
        target.tvTooltipBottom = null;
        target.tvDueDate = null;
        target.tvPaymentAmount = null;
        target.tvMortgageInfo = null;
        target.tvMortgageHelp = null;
        target.btnPayNow = null;
        target.llAccPayNow = null;
        target.llMortgageInfo = null;
        target.listDivider = null;
        target.dividerContactInfo = null;
        target.tvPayOffInfo = null;
        target.tvPayOffGoodUntil = null;
        target.layoutPayyoffAmount = null;
        target.tvPayoffAmountText = null;
        target.imgPayoffAmount = null;
        target.viewMortgageInfo = null;
        target.linkSpendLimit = null;
        target.linkFilterActivity = null;
        target.dividerSpendLimit = null;
        target.onScreenHelpBCC = null;
        target.cardRewardsLayout = null;
        target.rlLockedStatus = null;
        target.ivLockedStatus = null;
        target.tvLockedStatus = null;
        target.tvLockedStatusButton = null;
        target.tvManageMyCardsButton = null;

        // Listeners are removed through the saved views, because the holder fields were just
        // nulled. Clearing each listener drops the anonymous object that still captures target, so
        // the view no longer reaches the holder.
        accountInfoView.setOnClickListener(null);
        accountInfoView = null;
        topTooltipView.setOnClickListener(null);
        topTooltipView = null;
        bottomTooltipView.setOnClickListener(null);
        bottomTooltipView = null;
        payNowView.setOnClickListener(null);
        payNowView = null;
        payoffAmountTextView.setOnClickListener(null);
        payoffAmountTextView = null;
        spendLimitLinkView.setOnClickListener(null);
        spendLimitLinkView = null;
        filterActivityLinkView.setOnClickListener(null);
        filterActivityLinkView = null;
    }
}
