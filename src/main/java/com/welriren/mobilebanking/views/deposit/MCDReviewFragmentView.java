/*
 * Builds the review screen for a mobile check deposit. The constructor inflates the layout and
 * binds widgets through ButterKnife. It reads the amount and target account from the fragment's
 * arguments and the submit model from MCDCache, then shows either the flash-funds radio choice or
 * the standard availability date. The submit model is shared state: the radio listener sets its
 * flash-funds flag, and the edit, cancel and submit handlers set its canceled flag before
 * submitDeposit posts a DepositRequest on the default EventBus. Edit returns to fragment index 0
 * with isBackFromReview set in the arguments, while a confirmed cancel finishes the activity.
 */
package com.welriren.mobilebanking.views.deposit;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.fragments.deposit.MCDReviewFragment;
import com.welriren.mobilebanking.model.deposit.DepositSubmitModel;
import com.welriren.mobilebanking.model.deposit.MCDCache;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import formatting.CurrencyFormatter;

import app.events3.DepositRequest;
import app.logging.Logger;
import app.ui.AppUtils;
import app.ui.UiUtils;

import unnamed.ErrorLogger;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the checked-change listener so it can receive flash-funds radio changes once
 * setupFlashFundsOptions registers it on the group.
 */
public class MCDReviewFragmentView extends BaseView implements IView,
        RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.btn_edit_mcd)
    AppCompatButton btnEdit;
    @BindView(R.id.btn_submit_mcd)
    AppCompatButton btnSubmit;
    @BindView(R.id.btn_cancel_transaction_mcd)
    AppCompatTextView tvCancelMCD;
    @BindView(R.id.tv_amount_mcd)
    AppCompatTextView tvMCDAmount;
    @BindView(R.id.tv_transfer_to_mcd)
    AppCompatTextView tvDepositTo;
    @BindView(R.id.rg_flash_funds_options)
    RadioGroup rgFlashFundsOptions;
    @BindView(R.id.rb_flash_funds_immediate)
    AppCompatRadioButton rbFlashFundsImmediate;
    @BindView(R.id.rb_flash_funds_later)
    AppCompatRadioButton rbFlashFundsLater;
    @BindView(R.id.layout_available)
    LinearLayout layout_available;
    @BindView(R.id.layout_flash_funds)
    LinearLayout layout_flash_funds;
    @BindView(R.id.tv_balance_deducted)
    AppCompatTextView tvBalanceToDeduct;
    @BindView(R.id.tv_mcd_available_date)
    AppCompatTextView tvAvailableDate;
    @BindView(R.id.tv_deposit_note)
    AppCompatTextView tvFlashFundsNote;
    @BindView(R.id.tooltip_available_date)
    CustomTextViewWithTooltip tooltipAvailableDate;
    @BindView(R.id.tv_mff_verbiage)
    CustomTextViewWithTooltip tvMFFVerbiage;
    @BindView(R.id.layout_immediate_verbiage)
    RelativeLayout layoutImmediate;
    /**
     * Layout root inflated with attachToRoot false, so the caller decides where it is attached.
     */
    public final View rootView;
    public final MCDReviewFragment fragment;
    public final EventBus eventBus;
    /**
     * Raw "Amount" argument, displayed as given with no currency formatting applied here.
     */
    public String amount;
    /**
     * Mirrors the flash-funds flag written to the submit model in onCheckedChanged.
     */
    public boolean immediateSelected = false;

    /**
     * Set from MCDCache only when the fragment has arguments; the click handlers and
     * setupFlashFundsOptions write flags to it.
     */
    public DepositSubmitModel submitModel;

    public MCDReviewFragmentView(LayoutInflater inflater, ViewGroup container, MCDReviewFragment fragment) {
        Logger.initLogger(this.getClass().getSimpleName());

        rootView = inflater.inflate(R.layout.fragment_mcd_review, container, false);
        this.fragment = fragment;

        // Binding must happen before any @BindView field is touched below, since the fields are
        // null until then.
        unbinder = ButterKnife.bind(this, rootView);

        eventBus = EventBus.getDefault();

        rootView.getContext();

        // All population runs only when arguments exist; without them the widgets keep their
        // layout defaults.
        Bundle bundle = fragment.getArguments();

        if (bundle != null) {
            try {
                /*
                 * Get MCD data from cache
                 */
                MCDCache.getInstance().getSpinnerModel();
                submitModel = MCDCache.getInstance().getSubmitModel();

                amount = bundle.getString("Amount");
                String depositToAccount = bundle.getString("ToAccount");

                tvMCDAmount.setText(amount);

                // Account label plus a space and the formatted available balance; for example
                // ToAccount "Checking" with balance 250 gives "Checking " followed by
                // CurrencyFormatter's text for 250.0.
                String depositAccount = depositToAccount + " " +
                        CurrencyFormatter.format(submitModel.getAvailableBalance().doubleValue());

                tvDepositTo.setText(depositAccount);

                // Flash-funds branch: the radio choice replaces the availability-date row, and the
                // note text comes from an HTML string resource.
                if (submitModel != null && submitModel.getCanChooseFlashFunds()) {
                    setupFlashFundsOptions();

                    layout_available.setVisibility(View.GONE);

                    tvMFFVerbiage.setTitleEnabled(true);
                    tvMFFVerbiage.setmTooltipKey("MobileDepositFundsAvailableHelp");
                    tvFlashFundsNote.setVisibility(View.VISIBLE);

                    final String mffNote = rootView.getContext().getResources().getString(R.string.verbiage_note_mff_review);
                    tvFlashFundsNote.setText(Html.fromHtml(mffNote));
                } else {
                    tvFlashFundsNote.setVisibility(View.GONE);
                    layout_flash_funds.setVisibility(View.GONE);
                    layout_available.setVisibility(View.VISIBLE);
                    // The date row ends up visible only when a float date is flagged and
                    // non-empty; the VISIBLE set just above is overridden in the else case.
                    if (submitModel.getIsFloatDateSpecified() && !TextUtils.isEmpty(submitModel.getFloatDate())) {

                        layout_available.setVisibility(View.VISIBLE);

                        String floatDate = AppUtils.formatDayDate(submitModel.getFloatDate(), false);

                        tvAvailableDate.setText(floatDate);
                    } else {
                        layout_available.setVisibility(View.GONE);
                    }

                    // The availability tooltip is configured even when the date row is hidden.
                    tooltipAvailableDate.setTitleEnabled(true);
                    tooltipAvailableDate.setmTooltipKey("MobileDepositAvailablityHelp");
                }
            } catch (Exception e) {
                ErrorLogger.logException(e, new StringBuilder("Method:populateDetailsForMCDReview(), Type:Bitmap error: "));
            }
        }
    }

    /**
     * Closes any popup, then asks for confirmation; Yes marks the deposit canceled, posts the
     * request and finishes the activity, No only dismisses the dialog.
     */
    @OnClick(R.id.btn_cancel_transaction_mcd)
    public void handleCancelTransactionButtonClick() {
        UiUtils.closePopup2();
        AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getActivity());
        alert.setTitle("Cancel Deposit?")
                .setMessage("Are you sure you want to cancel this deposit ?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, which) -> {
                    submitModel.setDepositCanceled(true);
                    submitDeposit(true);
                    // The activity finishes right after posting, without waiting for any response
                    // to the request.
                    fragment.getActivity().finish();
                })
                .setNegativeButton("No", (dialog, which) -> {
                    dialog.dismiss();
                });
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * Posts the deposit as canceled, then flags the arguments with isBackFromReview and switches
     * to fragment index 0 with that same bundle.
     */
    @OnClick(R.id.btn_edit_mcd)
    public void handleEditButtonClicked() {
        UiUtils.closePopup2();
        submitModel.setDepositCanceled(true);
        submitDeposit(true);
        Bundle bundle = fragment.getArguments();
        // Writes into the fragment's own arguments bundle, so the flag stays on it afterwards.
        bundle.putBoolean("isBackFromReview", true);
        fragment.fragmentSwitcher.switchFragment(0, bundle);
    }

    @OnClick(R.id.btn_submit_mcd)
    public void handleSubmitButtonClicked() {
        submitDeposit(false);
    }

    /**
     * Rapid repeat clicks return before any state changes; otherwise the canceled flag is set,
     * progress is shown, popups are closed and a DepositRequest is posted.
     */
    public final void submitDeposit(boolean canceled) {
        if (isRapidClick())
            return;
        submitModel.setDepositCanceled(canceled);
        UiUtils.showProgress(fragment.getActivity(), true, false);
        UiUtils.closePopup2();
        DepositRequest request = new DepositRequest(429);
        eventBus.post(request);
    }

    /**
     * Preselects the "later" option before registering the listener, so that initial check does
     * not reach onCheckedChanged and the model's flash-funds flag is left untouched.
     */
    public final void setupFlashFundsOptions() {
        try {
            layout_available.setVisibility(View.GONE);
            rgFlashFundsOptions.check(R.id.rb_flash_funds_later);
            InstrumentationHooks.setOnCheckedChangeListener(rgFlashFundsOptions, this);

            String textFlashNow, textFlashLater, text;

            Double feeAmount = submitModel.getFeeAmount();

            // The comparison unboxes the Double, so a null fee throws and lands in the catch
            // below, leaving the radio labels unset. A zero fee gives a free-offer second line;
            // any other fee shows its formatted amount followed by "Fee".
            if (feeAmount == 0) {
                textFlashNow = buildOptionHtml("Yes - Immediately", "#000000", true) +
                        buildOptionHtml("This one's on us. Try M&T Flash Funds for free for this deposit.", "#007856", false);
            } else {
                textFlashNow = buildOptionHtml("Yes - Immediately", "#000000", true) +
                        buildOptionHtml("M&T Flash Funds - " + CurrencyFormatter.format(feeAmount.doubleValue())
                                        + " Fee", "#767676",
                                false);
            }

            // The later option reads "No - " followed by the formatted float date.
            String formattedDate = AppUtils.formatDayDate(submitModel.getFloatDate(), false);
            text = "No - " + formattedDate;

            textFlashLater = buildOptionHtml(text, "#000000", true) +
                    buildOptionHtml("Standard Availability - No Additional Cost",
                            "#767676", false);

            rbFlashFundsLater.setText(Html.fromHtml(textFlashLater));
            rbFlashFundsImmediate.setText(Html.fromHtml(textFlashNow));
            tvFlashFundsNote.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps text in a font tag whose size is pxToDp of 42 for bold and 38 for regular text. Bold
     * text also gets a trailing br, so the next fragment starts on a new line. For example, ("X",
     * "#000000", true) gives "<font size = N color=#000000><b>X</b><br></font>", where N is the
     * pxToDp result.
     */
    public final String buildOptionHtml(String text, String color, boolean bold) {
        if (bold)
            return "<font size = " + UiUtils.pxToDp(42.0F, fragment.getActivity()) + " color=" + color + "><b>" + text + "</b>" + "<br>" + "</font>";
        else
            return "<font size = " + UiUtils.pxToDp(38.0F, fragment.getActivity()) + " color=" + color + ">" + text + "</font>";
    }

    /**
     * For the immediate option, a non-null model and fee are required. A non-zero fee shows the
     * deduction row: a fee of 3.0 displays "-" followed by the formatted 3.0. Any other checked id
     * clears the flag and hides the row.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == R.id.rb_flash_funds_immediate) {
            // Returning here leaves both the model flag and immediateSelected unchanged.
            if (submitModel == null || submitModel.getFeeAmount() == null)
                return;
            if (submitModel.getFeeAmount() != 0) {
                layoutImmediate.setVisibility(View.VISIBLE);
                String amount = "-"
                        + CurrencyFormatter.format(submitModel.getFeeAmount());
                tvBalanceToDeduct.setText(amount);
            }
            submitModel.setIsFlashFunds(true);
            immediateSelected = true;
        } else {
            submitModel.setIsFlashFunds(false);
            layoutImmediate.setVisibility(View.GONE);
            immediateSelected = false;
        }

    }
}
