/*
 * Runs a three-step flow for cancelling a bill payment: step 0 picks what to cancel, step 1
 * reviews it and step 2 confirms the result. The constructor loads the payment from the fragment's
 * arguments or from the activity's intent extras. It fills the detail rows, then shows or hides
 * rows according to the user type, whether the payment is one time or recurring, and the step. The
 * main button then moves the flow on. Step 0 records the cancel action and switches to step 1 with
 * the updated extras. Step 1 posts a sticky cancel request through callService. Step 2 sets
 * RESULT_OK and finishes the activity. The back button either finishes the flow or returns to step
 * 0.
 */
package com.welriren.mobilebanking.views.billpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.events3.BillPayFormState;
import app.logging.Logger;
import app.prefs.AppSession;
import app.ui.AppUtils;
import app.ui.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillCancelActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.billpay.PayBillCancelFragment;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import formatting.CurrencyFormatter;

import unnamed.ErrorLogger;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class PayBillCancelFragmentView extends BaseView implements IView {
    /**
     * Read from the "flag" argument. A value of 3 hides the radio choice and forces "cancel all".
     */
    public final int fragmentFlag;
    public final View rootView;
    public final Logger logger = Logger.initLogger(PayBillCancelFragmentView.class.getSimpleName());
    public final PayBillCancelFragment fragment;
    @BindView(R.id.tablerow_billpay_detail_initiated_by)
    TableRow tableRowBillPayDetailInitiatedBy;
    @BindView(R.id.tablerow_billpay_detail_initiated_date)
    TableRow tableRowBillPayDetailInitiatedDate;
    @BindView(R.id.lbl_billpay_detail_initiated_by)
    AppCompatTextView tvBillPayDetailsInitiatedBy;
    @BindView(R.id.lbl_billpay_detail_initiated_date)
    AppCompatTextView tvBillPayDetailInitiatedDate;
    @BindView(R.id.layout_billpay_action_radiogroup)
    LinearLayout layoutBillPayActionRadioGroup;
    @BindView(R.id.tv_error)
    AppCompatTextView tvError;
    @BindView(R.id.lbl_billpay_detail_memo)
    AppCompatTextView tvBillPayDetailMemo;
    @BindView(R.id.lbl_billpay_detail_action_last)
    AppCompatTextView tvBillpayDetailActionLast;
    @BindView(R.id.tablerow_billpay_detail_action_last)
    TableRow tablerowBillpayDetailActionLast;
    /**
     * Selects the stage: 0 to choose, 1 to review, 2 to confirm. The constructor and both click
     * handlers branch on it.
     */
    public final int step;
    @BindView(R.id.tablerow_billpay_detail_status)
    TableRow tableRowBillPayDetailsStatus;
    @BindView(R.id.tablerow_billpay_detail_confirmation)
    TableRow tableRowBillPayDetailConfirmation;
    @BindView(R.id.tablerow_billpay_detail_withdraw_on)
    TableRow tableRowBillPayDetailWithdrawOn;
    @BindView(R.id.tablerow_billpay_detail_end)
    TableRow tableRowBillPayDetailEnd;
    @BindView(R.id.tablerow_billpay_detail_action)
    TableRow tableRowBillPayDetailAction;
    @BindView(R.id.lbl_billpay_detail_action)
    AppCompatTextView tvBillPayDetailAction;
    @BindView(R.id.lbl_billpay_detail_confirmation)
    AppCompatTextView tvBillPayDetailsConfirmation;
    @BindView(R.id.lbl_billpay_detail_status)
    AppCompatTextView tvBillPayDetailStatus;
    @BindView(R.id.btn_billpay_edit)
    AppCompatButton btnBillPayEdit;
    @BindView(R.id.btn_billpay_back)
    AppCompatButton btnBillPayBack;
    @BindView(R.id.transfer_cancel)
    AppCompatTextView btnTransferCancel;
    @BindView(R.id.billpay_detail_action_radio_group)
    RadioGroup actionRadioGroup;
    @BindView(R.id.layout_img_confirmation)
    RelativeLayout layoutImageConfirmation;
    @BindView(R.id.tv_confirmation)
    AppCompatTextView tvConfirmationText;
    @BindView(R.id.lbl_billpay_detail_end)
    AppCompatTextView tvBillPayDetailEnd;
    @BindView(R.id.lbl_billpay_detail_withdraw_on)
    AppCompatTextView tvBillPayDetailWithdrawOn;
    @BindView(R.id.lbl_billpay_detail_frequency)
    AppCompatTextView tvBillPayDetailFrequency;
    @BindView(R.id.lbl_billpay_delivery_method)
    AppCompatTextView tvBillPayDetailDeliveryMethod;
    @BindView(R.id.lbl_billpay_detail_deliver_by)
    AppCompatTextView tvBillPayDetailDeliverBy;
    @BindView(R.id.lbl_billpay_detail_from)
    AppCompatTextView tvBillPayDetailFrom;
    @BindView(R.id.lbl_billpay_detail_amount)
    AppCompatTextView tvBillPayDetailAmount;
    @BindView(R.id.lbl_billpay_detail_payto)
    AppCompatTextView tvBillPayDetailPayTo;
    /**
     * The payment shown on screen. At step 0 its cancel action and text are set before it is
     * passed to step 1.
     */
    public BillPayPaymentModel payment;
    /**
     * Assigned only in the intent branch of the constructor. At step 0 that branch always runs, so
     * onClickActionButton writes the updated payment into these extras.
     */
    public Bundle extras;

    public PayBillCancelFragmentView(LayoutInflater inflater, ViewGroup container, PayBillCancelFragment payBillFragment, int step, boolean isFromActivity) {
        this.step = step;
        rootView = inflater.inflate(R.layout.billpay_details_status, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        this.fragment = payBillFragment;
        String userType = AppSession.getInstance().getString("USER_TYPE");
        fragmentFlag = payBillFragment.getArguments().getInt("flag");
        // Later steps opened by the fragment switcher read the model from their arguments. Step 0,
        // or any step started from the activity, reads it from the intent extras.
        if (!isFromActivity && step != 0) {
            payment = (BillPayPaymentModel) payBillFragment.getArguments().getSerializable("billpay_model");
        } else {
            extras = ((PayBillCancelActivity) rootView.getContext()).getIntent().getExtras();
            if (extras != null)
                if (extras.getSerializable("billpay_model") != null)
                    payment = (BillPayPaymentModel) extras.getSerializable("billpay_model");
        }

        // Picking any radio option clears a "no option chosen" error shown earlier.
        InstrumentationHooks.setOnCheckedChangeListener(actionRadioGroup, (group, checkedId) -> tvError.setVisibility(View.GONE));
        // The cancel link, status row, confirmation row and confirmation image all start hidden;
        // only step 2 shows some of them again.
        this.btnTransferCancel.setVisibility(View.GONE);
        this.tableRowBillPayDetailsStatus.setVisibility(View.GONE);
        this.tableRowBillPayDetailConfirmation.setVisibility(View.GONE);
        this.layoutImageConfirmation.setVisibility(View.GONE);

        // Initiator rows are filled only when USER_TYPE equals "B" (case ignored); for any other
        // value they are hidden.
        if (userType.equalsIgnoreCase("B")) {
            tvBillPayDetailsInitiatedBy.setText(payment.getInitiatedBy());
            // When the helper returns "-", that dash is shown as it is; otherwise the raw date is
            // formatted.
            String initiatedDate = AppUtils.dashIfNoDate(payment.getInitiationDate());
            if (initiatedDate.equalsIgnoreCase("-"))
                tvBillPayDetailInitiatedDate.setText(initiatedDate);
            else
                tvBillPayDetailInitiatedDate.setText(AppUtils.formatScheduledDate(payment.getInitiationDate()));
        } else {
            this.tableRowBillPayDetailInitiatedBy.setVisibility(View.GONE);
            this.tableRowBillPayDetailInitiatedDate.setVisibility(View.GONE);
        }

        this.tvBillPayDetailPayTo.setText(payment.getPayeeName());
        // The amount goes through its string form to a double before currency formatting.
        this.tvBillPayDetailAmount.setText(CurrencyFormatter.formatCurrency(Double.parseDouble(payment.getAmount().toString())));
        this.tvBillPayDetailFrom.setText(payment.getPayFromAccountName());
        this.tvBillPayDetailDeliveryMethod.setText(payment.getDeliveryMethod());
        String deliverDate = AppUtils.dashIfNoDate(payment.getDeliveryDate());
        if (deliverDate.equalsIgnoreCase("-"))
            this.tvBillPayDetailDeliverBy.setText(deliverDate);
        else
            this.tvBillPayDetailDeliverBy.setText(AppUtils.formatScheduledDate(payment.getDeliveryDate()));
        this.tvBillPayDetailFrequency.setText(AppUtils.getFrequencyLabel(payment));
        // Recurring payments show the end row instead of the withdraw row. It reads either the
        // no-end-date text or, for example, "After 3 more payments".
        if (!AppUtils.getFrequencyLabel(payment).equalsIgnoreCase("one time")) {
            this.tableRowBillPayDetailEnd.setVisibility(View.VISIBLE);
            this.tableRowBillPayDetailWithdrawOn.setVisibility(View.GONE);
            if (payment.isOpenEnded())
                ErrorLogger.setTextFromResource(rootView, R.string.no_end_date, tvBillPayDetailEnd);
            else
                tvBillPayDetailEnd.setText("After " + payment.getPaymentsToGenerate().toString() + " more payments");
        } else {
            String withDrawDate = AppUtils.dashIfNoDate(payment.getWithDrawlDate());
            if (withDrawDate.equalsIgnoreCase("-"))
                tvBillPayDetailWithdrawOn.setText(withDrawDate);
            else
                tvBillPayDetailWithdrawOn.setText(AppUtils.formatScheduledDate(payment.getWithDrawlDate()));
            // A one-time payment has nothing to choose, so its radio group is hidden.
            this.layoutBillPayActionRadioGroup.setVisibility(View.GONE);
        }
        this.tvBillPayDetailMemo.setText(payment.getMemo());
        if (step == 0) {
            if (AppUtils.getFrequencyLabel(payment).equalsIgnoreCase("One Time"))
                this.layoutBillPayActionRadioGroup.setVisibility(View.GONE);
            else {
                // When the flag is 3 or the confirmation number starts with "*", the choice is
                // fixed and the fixed "cancel all" text is shown instead of the radios.
                if (fragmentFlag == 3 || payment.getConfirmationNumber().startsWith("*")) {
                    layoutBillPayActionRadioGroup.setVisibility(View.GONE);
                    tablerowBillpayDetailActionLast.setVisibility(View.VISIBLE);
                    ErrorLogger.setTextFromResource(rootView, R.string.billpay_radio_cancel_all_lower, tvBillpayDetailActionLast);
                } else {
                    this.layoutBillPayActionRadioGroup.setVisibility(View.VISIBLE);
                }
            }

            this.btnBillPayEdit.setText(rootView.getContext().getResources().getString(R.string.next));

            // If the arguments carry a billpay_model, it replaces the payment loaded above. A
            // saved cancel action then preselects a radio: "recurring_single" picks "cancel next",
            // and any other non-empty value picks "cancel all".
            if (payBillFragment.getArguments() != null && payBillFragment.getArguments().containsKey("billpay_model")) {
                payment = (BillPayPaymentModel) payBillFragment.getArguments().getSerializable("billpay_model");
                if (!TextUtils.isEmpty(payment.getCancelAction())) {
                    if (payment.getCancelAction().equalsIgnoreCase("recurring_single"))
                        this.actionRadioGroup.check(R.id.billpay_deatil_radio_cancel_next);
                    else
                        this.actionRadioGroup.check(R.id.billpay_detail_radio_cancel_all);
                }
            }
        } else if (step == 1) {
            // Review stage: the radios are hidden, and recurring payments show the chosen action
            // as text.
            this.layoutBillPayActionRadioGroup.setVisibility(View.GONE);
            if (!AppUtils.getFrequencyLabel(payment).equalsIgnoreCase("One Time")) {
                this.tableRowBillPayDetailAction.setVisibility(View.VISIBLE);
                this.tvBillPayDetailAction.setText(payment.getCancelActionText());
            } else {
                this.tableRowBillPayDetailAction.setVisibility(View.GONE);
            }
            this.btnBillPayEdit.setText(rootView.getContext().getResources().getString(R.string.submit));
        } else if (step == 2) {
            // Confirmation stage. "recurring" picks the "cancelled all" message, and any other
            // non-empty action picks "cancelled next". A one-time payment always ends with the
            // "cancelled next" message, set below.
            this.layoutImageConfirmation.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(payment.getCancelAction())) {
                if (payment.getCancelAction().equalsIgnoreCase("recurring")) {
                    ErrorLogger.setTextFromResource(rootView, R.string.paybill_confirm_cancel_all, this.tvConfirmationText);
                } else {
                    ErrorLogger.setTextFromResource(rootView, R.string.paybill_confirm_cancel_next, this.tvConfirmationText);
                }
            }
            if (!AppUtils.getFrequencyLabel(payment).equalsIgnoreCase("One Time")) {
                this.tableRowBillPayDetailAction.setVisibility(View.VISIBLE);
                this.tvBillPayDetailAction.setText(payment.getCancelActionText());
            } else {
                this.tableRowBillPayDetailAction.setVisibility(View.GONE);
                ErrorLogger.setTextFromResource(rootView, R.string.paybill_confirm_cancel_next, this.tvConfirmationText);
            }
            this.btnBillPayBack.setVisibility(View.GONE);
            this.btnBillPayEdit.setText(rootView.getContext().getResources().getString(R.string.done_btn));
            this.btnBillPayEdit.setContentDescription(rootView.getContext().getString(R.string.done));
            this.tableRowBillPayDetailsStatus.setVisibility(TableRow.VISIBLE);
            // Clears any status icon so that only the cancelled text is shown.
            this.tvBillPayDetailStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            // The confirmation row is hidden when there is no number or the status is "unapproved"
            // or "Pending Approval" (case ignored).
            if (TextUtils.isEmpty(payment.getConfirmationNumber()) || payment.getStatus().equalsIgnoreCase("unapproved") || payment.getStatus().equalsIgnoreCase("Pending Approval"))
                this.tableRowBillPayDetailConfirmation.setVisibility(View.GONE);
            else
                this.tableRowBillPayDetailConfirmation.setVisibility(View.VISIBLE);
            ErrorLogger.setTextFromResource(rootView, R.string.canceled, this.tvBillPayDetailStatus);

            this.layoutBillPayActionRadioGroup.setVisibility(View.GONE);
            this.tvBillPayDetailsConfirmation.setText(payment.getConfirmationNumber());
        }
    }

    /**
     * The same button does something different at each step: save the choice and move on, send the
     * request, or finish.
     */
    @OnClick(R.id.btn_billpay_edit)
    public void onClickActionButton() {
        if (step == 0) {
            // Stays true unless a recurring payment has no option chosen. Only then is the switch
            // to step 1 blocked and the error shown.
            boolean isSingleRecurring = true;
            // The frequency is read from the label set in the constructor, not from the payment
            // itself.
            if (tvBillPayDetailFrequency.getText().toString().equalsIgnoreCase("one time")) {
                logger.d(String.valueOf(payment.getPaymentKey().getTransactionId()));
                payment.setCancelAction("single");

            } else {
                if (actionRadioGroup.getCheckedRadioButtonId() == R.id.billpay_deatil_radio_cancel_next) {
                    tvError.setVisibility(View.GONE);
                    payment.setCancelAction("recurring_single");
                    payment.setCancelActionText(rootView.getContext().getString(R.string.billpay_radio_cancel_next));
                } else if ((actionRadioGroup.getCheckedRadioButtonId() == R.id.billpay_detail_radio_cancel_all) || fragmentFlag == 3 || payment.getConfirmationNumber().startsWith("*")) {
                    tvError.setVisibility(View.GONE);
                    payment.setCancelAction("recurring");
                    payment.setCancelActionText(rootView.getContext().getString(R.string.billpay_radio_cancel_all_lower));
                } else {
                    isSingleRecurring = false;
                    tvError.setVisibility(View.VISIBLE);
                    PaymentTextUtils.setTextFromResource(rootView, R.string.cancel_radio_button_empty_error_msg_billpay, tvError);
                }
            }


            // The payment is stored in the extras before the check below, and extras must be
            // non-null here.
            extras.putSerializable("billpay_model", payment);
            if (isSingleRecurring) {
                logger.d("getCancelAction" + payment.getCancelAction());
                fragment.fragmentSwitcher.switchFragment(1, extras);
            }
            return;
        }
        if (step == 1) {
            // The callable shows its own progress and closes any popup, so callService is called
            // with the dialog flag false. Because the request is posted as sticky, a subscriber
            // that registers after this call still receives it.
            Callable callable = () -> {
                BillPayPaymentModel paymentModel = payment;
                UiUtils.showProgress(fragment.getActivity(), true, false);
                UiUtils.closePopup();
                // 541 is the service id of the bill pay cancel request
                EventBus.getDefault().postSticky(new BillPayFormState(541, paymentModel));
                logger.d("getCancelAction" + payment.getCancelAction());
                return 1;
            };
            ((BaseActivity) rootView.getContext()).callService(callable, false);
            return;

        } else if (step == 2) {
            handleDoneButtonClickEvent();
            return;
        }
    }

    /**
     * One-time payments and step 0 leave the flow. Recurring payments at a later step go back to
     * step 0, passing this fragment's arguments so the earlier choice can be preselected.
     */
    @OnClick(R.id.btn_billpay_back)
    public void handleBackButtonClicked() {
        if (AppUtils.getFrequencyLabel(payment).equalsIgnoreCase("one time") || step == 0) {
            ((BaseActivity) fragment.getActivity()).finishWithPayBillCancel();
        } else {
            fragment.fragmentSwitcher.switchFragment(0, fragment.getArguments());
        }
    }

    /**
     * The activity's own launching intent, with a "result" extra of RESULT_OK added, is sent back
     * as the result data before the activity finishes.
     */
    public final void handleDoneButtonClickEvent() {

        Intent results = ((PayBillCancelActivity) rootView.getContext()).getIntent();
        results.putExtra("result", Activity.RESULT_OK);

        fragment.getActivity().setResult(Activity.RESULT_OK, results);
        fragment.getActivity().finish();
    }


}
