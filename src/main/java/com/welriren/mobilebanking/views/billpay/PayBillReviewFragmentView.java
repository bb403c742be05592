/*
 * Shows a bill payment for review or as a confirmation, then routes the user's next step. The
 * constructor inflates the layout and binds views with ButterKnife. It reads the launching intent
 * to choose edit or new mode, and reads the fragment arguments for the PaymentSubmissionModel. It
 * then fills the screen according to the state passed in. The click handlers all read the `mode`
 * field, set once in the constructor. They submit by posting a sticky BillPayFormState through
 * callService, switch fragments through the fragment's fragmentSwitcher, or finish the host
 * activity, which they expect to be a PayBillActivity or BaseActivity.
 */
package com.welriren.mobilebanking.views.billpay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity;
import com.welriren.mobilebanking.controllers.fragments.billpay.PayBillReviewFragment;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.model.billpay.PaymentSubmissionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import app.ui.UiUtils;
import app.ui.AppUtils;

import app.events3.AdSpaceRequest;
import app.events3.BillPayFormState;

import app.logging.Logger;

import app.imagecache.AdSpaceLoader;

import unnamed.ErrorLogger;

public class PayBillReviewFragmentView extends BaseView implements IView {

    @BindView(R.id.layout_img_confirmation)
    RelativeLayout imgConfirmation;
    @BindView(R.id.tv_billpay_from)
    AppCompatTextView tvFrom;
    @BindView(R.id.tv_deliver_by)
    AppCompatTextView tvDeliverBy;
    @BindView(R.id.tv_memo)
    AppCompatTextView tvMemo;
    @BindView(R.id.tv_billpay_payto)
    AppCompatTextView tvPayTo;
    @BindView(R.id.tv_deliver_hint_date)
    AppCompatTextView tvDeliveryHint;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.tv_frequency_for)
    AppCompatTextView tvFrequency;
    @BindView(R.id.layout_confirmation_number)
    LinearLayout layoutConfirmation;
    @BindView(R.id.layout_billpay_payto)
    LinearLayout layoutPayTo;
    @BindView(R.id.layout_btn_review)
    LinearLayout layoutBtnReview;
    @BindView(R.id.layout_btn_confirm)
    LinearLayout layoutBtnConfirm;
    @BindView(R.id.layout_end)
    LinearLayout layoutEnd;
    @BindView(R.id.layout_withdrawal_info)
    RelativeLayout layoutWithdrawalInfo;
    @BindView(R.id.layout_review_withdraw_on)
    LinearLayout withdrawLayout;
    @BindView(R.id.tv_review_withdraw_on)
    AppCompatTextView tvEditPymntWithdrawOn;
    @BindView(R.id.btn_edit)
    AppCompatButton btnEdit;
    @BindView(R.id.btn_cancel_transaction)
    AppCompatTextView btnCancelTransaction;
    @BindView(R.id.btn_view_billpay_activity)
    AppCompatTextView btnViewBillPayActivity;
    @BindView(R.id.paybill_tooltip)
    CustomTextViewWithTooltip payBillTooltip;
    @BindView(R.id.tv_end)
    AppCompatTextView tvEnd;
    @BindView(R.id.tv_confirmation_number)
    AppCompatTextView tvConfirmationNumber;
    @BindView(R.id.tv_confirmation)
    AppCompatTextView tvConfirmationHeader;

    @BindView(R.id.img_ad_space)
    public AppCompatImageView imgAdSpace;

    public final View rootView;
    public final Bundle fragmentArguments;
    public final AdSpaceLoader activityHelper;
    public String withdrawDate;
    /**
     * Taken from the fragment argument "PaymentSubmitModel". Both display states and the submit
     * callback use it without a null check, so it must be supplied whenever state is 2 or 3 or
     * submit is pressed.
     */
    public PaymentSubmissionModel submissionModel;

    public final Logger log = Logger.initLogger("PayBillReviewFragmentView");
    public final PayBillReviewFragment fragment;
    /**
     * Starts as an empty model and is replaced by the intent's "BILLPAY_MODEL" only in edit mode.
     * Submit sends it along with the submission only in that mode.
     */
    public BillPayPaymentModel paymentModel = new BillPayPaymentModel();
    public int mode = 0;//Edit mode = 1; New mode = 0;
    /**
     * The ad image click posts this link only when it is non-empty and the image currently has a
     * drawable.
     */
    public String adLink;

    /**
     * State 2 fills the form with the confirmation block, confirm buttons and activity link
     * hidden. State 3 shows the confirmation image, hides the review buttons and cancel link, and
     * adds a status-dependent header. Any other value fills no fields, and only the edit-mode row
     * swap and tooltip setup below apply.
     */
    public PayBillReviewFragmentView(LayoutInflater layoutInflater, ViewGroup viewGroup, PayBillReviewFragment frag, int state) {
        rootView = layoutInflater.inflate(R.layout.fragment_billpay_review, viewGroup, false);
        unbinder = ButterKnife.bind(this, rootView);
        fragment = frag;
        this.activityHelper = new AdSpaceLoader(frag.getActivity());

        // Expects the launching intent to carry an extras bundle. A missing "Extras" key reads as
        // 0, which leaves the view in new mode (0), and only the value 7 switches to edit mode.
        int extra = frag.getActivity().getIntent().getExtras().getInt("Extras");
        if (extra == 7) {
            btnEdit.setText(rootView.getContext().getResources().getString(R.string.back));
            mode = 1;
            // In edit mode the existing payment comes from the activity intent, not the fragment
            // arguments, and the edit button is relabelled as a back action.
            paymentModel = ((BillPayPaymentModel) fragment.getActivity().getIntent().getExtras().getSerializable("BILLPAY_MODEL"));
            btnCancelTransaction.setText(R.string.cancel_changes);
        }
        fragmentArguments = frag.getArguments();
        // Without arguments or without the key, submissionModel stays null.
        if ((frag.getArguments() != null) && (frag.getArguments().getSerializable("PaymentSubmitModel") != null))
            submissionModel = (PaymentSubmissionModel) frag.getArguments().getSerializable("PaymentSubmitModel");
        // Snapshot of the mode used inside the switch. The row swap after the switch reads the
        // field directly.
        int pageMode = mode;

        switch (state) {
            case 2:
                // The review state hides the ad image, while the confirmation state requests an ad
                // instead.
                imgAdSpace.setVisibility(View.GONE);

                PaymentSubmissionModel model = submissionModel;
                withdrawDate = model.getWithdrawDate();
                layoutConfirmation.setVisibility(View.GONE);
                layoutBtnConfirm.setVisibility(View.GONE);
                btnViewBillPayActivity.setVisibility(View.GONE);

                tvFrom.setText(model.getFromAccountName());
                tvPayTo.setText(model.getToAccountName());
                // The amount is turned into a Double, stringified and parsed again before
                // formatting, whatever type getAmount returns. For example, 25.5 becomes "25.5",
                // then 25.5 goes to CurrencyFormatter.
                String amount = String.valueOf(Double.valueOf(model.getAmount()));
                tvAmount.setText(CurrencyFormatter.formatCurrency(Double.valueOf(amount)));

                tvDeliverBy.setText(AppUtils.formatScheduledDate(model.getDeliverDate()));

                // In edit mode the withdraw date goes in the editable withdraw-on row.
                // isDateFormatted decides whether it still has to pass through getFormatDate
                // before display. New mode shows it in the delivery hint instead.
                if (pageMode == 1) {
                    if (model.isDateFormatted()) {
                        tvEditPymntWithdrawOn.setText(AppUtils.formatScheduledDate(model.getWithdrawDate()));
                    } else
                        tvEditPymntWithdrawOn.setText(AppUtils.formatScheduledDate(AppUtils.getFormatDate(model.getWithdrawDate())));
                } else {
                    // Only the new-mode path is guarded. If getFormatDate or formatting throws,
                    // the error is logged and the delivery hint keeps its layout text.
                    try {
                        tvDeliveryHint.setText("Withdraw on " + AppUtils.formatScheduledDate(AppUtils.getFormatDate(withdrawDate)));
                    } catch (Exception e) {
                        ErrorLogger.logException(e, new StringBuilder("Method:populatePaymentReviewInView(), Type:Date parse exception "));
                    }
                }

                // An empty or null memo is shown as "-". Submit turns that placeholder back into
                // an empty memo before posting.
                if (TextUtils.isEmpty(model.getMemo())) tvMemo.setText("-");
                else
                    tvMemo.setText(model.getMemo());

                tvFrequency.setText(model.getFrequencyValue());

                // The case-insensitive match on "One Time" hides the end row. For recurring
                // payments the end text is set only when getEnd is non-empty, otherwise tvEnd
                // keeps its layout text.
                if (model.getFrequencyValue().equalsIgnoreCase("One Time")) {
                    layoutEnd.setVisibility(View.GONE);
                } else {
                    layoutEnd.setVisibility(View.VISIBLE);
                    String endTimes = model.getEnd();
                    if (!TextUtils.isEmpty(endTimes)) {
                        if (model.getIsOpenEnded()) {
                            ErrorLogger.setTextFromResource(rootView, R.string.no_end_date, tvEnd);
                        } else {
                            // Edit mode counts remaining payments. A total of 5 reads "After 5
                            // more payments" in edit mode and "After 5 payments" in new mode.
                            if (pageMode == 1)
                                tvEnd.setText("After " + model.getTotalPaymentsTobeMade() + " more payments");
                            else
                                tvEnd.setText("After " + model.getTotalPaymentsTobeMade() + " payments");
                        }
                    }
                }
                // Review state puts initial focus on the payee row, and the confirmation state
                // focuses the confirmation image.
                layoutPayTo.requestFocus();
                break;

            case 3:
                // A sticky AdSpaceRequest with no link is posted so the ad space can be loaded for
                // the confirmation screen.
                EventBus.getDefault().postSticky(new AdSpaceRequest());
                model = submissionModel;
                withdrawDate = model.getWithdrawDate();
                String status = model.getStatus();
                // Only "Payment Added" or "Scheduled" (any case) show the confirmation number. Any
                // other status hides that block and shows the pending header text instead.
                if (status.equalsIgnoreCase("Payment Added") || status.equalsIgnoreCase("Scheduled")) {
                    layoutConfirmation.setVisibility(View.VISIBLE);
                    tvConfirmationHeader.setText(frag.getActivity().getResources().getString(R.string.billpay_confirmation));
                    tvConfirmationHeader.setContentDescription(frag.getActivity().getResources().getString(R.string.billpay_confirmation));

                    String conf = model.getConfirmationNumber();

                    tvConfirmationNumber.setText(model.getConfirmationNumber());
                } else {
                    // Hide view when the transaction is not successful. The header text and its
                    // content description are still set to the pending message.
                    layoutConfirmation.setVisibility(View.GONE);   //Hide view when transaction is not successful
                    tvConfirmationHeader.setText(frag.getActivity().getResources().getString(R.string.paybill_confirmation_pending));
                    tvConfirmationHeader.setContentDescription(frag.getActivity().getResources().getString(R.string.paybill_confirmation_pending));
                }
                imgConfirmation.setVisibility(View.VISIBLE);
                layoutBtnReview.setVisibility(View.GONE);
                btnCancelTransaction.setVisibility(View.GONE);

                tvFrom.setText(model.getFromAccountName());
                tvPayTo.setText(model.getToAccountName());
                amount = String.valueOf(Double.valueOf(model.getAmount()));
                tvAmount.setText(CurrencyFormatter.formatCurrency(Double.valueOf(amount)));

                tvDeliverBy.setText(AppUtils.formatScheduledDate(model.getDeliverDate()));

                if (pageMode == 1) {
                    if (model.isDateFormatted()) {
                        tvEditPymntWithdrawOn.setText(AppUtils.formatScheduledDate(model.getWithdrawDate()));
                    } else
                        tvEditPymntWithdrawOn.setText(AppUtils.formatScheduledDate(AppUtils.getFormatDate(model.getWithdrawDate())));
                } else {
                    try {
                        tvDeliveryHint.setText("Withdraw on " + AppUtils.formatScheduledDate(AppUtils.getFormatDate(withdrawDate)));
                    } catch (Exception e) {
                        ErrorLogger.logException(e, new StringBuilder("Method:populatePaymentConfirmationInView(), Type:Generic/ Date parsing error: "));
                    }
                }

                if (TextUtils.isEmpty(model.getMemo())) tvMemo.setText("-");
                else
                    tvMemo.setText(model.getMemo());

                tvFrequency.setText(model.getFrequencyValue());

                // The frequency is read back from the text view just set, so it is the same value
                // as model.getFrequencyValue().
                String freq = tvFrequency.getText().toString();

                if (freq.equalsIgnoreCase("One Time")) {
                    layoutEnd.setVisibility(View.GONE);
                } else {
                    layoutEnd.setVisibility(View.VISIBLE);
                    String endTimes = model.getEnd();
                    if (!TextUtils.isEmpty(endTimes)) {
                        if (model.getIsOpenEnded()) {
                            // Same end-row rules as the review state, except that the open-ended
                            // text is read from the activity resources.
                            tvEnd.setText(frag.getActivity().getResources().getString(R.string.no_end_date));
                        } else {
                            if (pageMode == 1)
                                tvEnd.setText("After " + model.getTotalPaymentsTobeMade() + " more payments");
                            else
                                tvEnd.setText("After " + model.getTotalPaymentsTobeMade() + " payments");
                        }
                    }
                }

                imgConfirmation.requestFocus();
                break;
        }

        // Applied after either state. Edit mode replaces the withdrawal info block with the
        // withdraw-on row filled above.
        if (mode == 1) {
            layoutWithdrawalInfo.setVisibility(View.GONE);
            withdrawLayout.setVisibility(View.VISIBLE);
        }

        // The tooltip is keyed to the withdraw and delivery date help text, with links and a title
        // enabled.
        payBillTooltip.setmTooltipKey("PaymentWithdrawAndDeliveryDateHelp");
        payBillTooltip.setAutoLink(true);
        payBillTooltip.setTitleEnabled(true);
    }

    @OnClick(R.id.img_ad_space)
    public void handleAdSpaceClick() {
        // Clicks on an empty image or with no adLink are ignored.
        if (imgAdSpace.getDrawable() != null) {
            if (!TextUtils.isEmpty(adLink)) {
                EventBus.getDefault().postSticky(new AdSpaceRequest(adLink));
            }
        }
    }

    @OnClick(R.id.btn_cancel_transaction)
    public void handleCancelBtnClick() {
        // Repeated taps caught by isRapidClick return before a second dialog can open.
        if (isRapidClick())
            return;
        // The dialog cannot be dismissed by back or outside touch, so the user must choose Yes or
        // No. The title and message depend on mode.
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(mode == 1 ? R.string.cancel_changes_dialog_title : R.string.cancel_bill_pay_dialog_title)
                .setMessage(mode == 1 ? "Are you sure you want to cancel changes?" : "Are you sure you want to cancel?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // When the flow started from a payee, the activity's selected payee is
                        // cleared and payees are not refreshed, and fragment 0 is shown with no
                        // arguments. Otherwise the activity finishes through
                        // finishWithPayBillCancel.
                        if (fragment.getArguments().getBoolean("from_pay_payee")) {
                            ((PayBillActivity) fragment.getActivity()).payee = null;
                            ((PayBillActivity) fragment.getActivity()).refreshPayees = false;
                            fragment.fragmentSwitcher.switchFragment(0, null);
                        } else
                            ((BaseActivity) fragment.getActivity()).finishWithPayBillCancel();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @OnClick(R.id.btn_done)
    public void handleDoneButtonClicked() {
        // Edit mode returns Activity.RESULT_OK to the caller.
        if (mode == 1) {
            // Edit mode returns Activity.RESULT_OK to the caller. Unlike the other buttons, done
            // has no rapid-click guard.
            finishWithResult(Activity.RESULT_OK);
        } else {
            PayBillReviewFragment fragment = this.fragment;
            if (fragment.getArguments().getBoolean("from_pay_payee")) {
                ((PayBillActivity) fragment.getActivity()).payee = null;
                ((PayBillActivity) fragment.getActivity()).refreshPayees = false;
                // Same payee-flow reset as cancel: payee cleared, no refresh, back to fragment 0.
                fragment.fragmentSwitcher.switchFragment(0, null);
            } else {
                fragment.getActivity().finish();
            }
        }
    }

    @OnClick(R.id.btn_edit)
    public void handleEditButtonClicked() {
        if (isRapidClick())
            return;
        // Returns to fragment 1 with the same arguments, so the submission model goes back to the
        // form for editing.
        fragment.fragmentSwitcher.switchFragment(1, fragmentArguments);
    }

    @OnClick(R.id.btn_pay_another)
    public void handlePayAnotherButtonClicked() {
        // Edit mode, or a true boolean extra "BillPayListActivity", finishes with RESULT_OK.
        // Otherwise the activity just finishes. In both cases openPayBill is then called on the
        // finishing activity to start a fresh payment.
        if (mode == 1 || fragment.getActivity().getIntent().getBooleanExtra("BillPayListActivity", false)) {
            finishWithResult(Activity.RESULT_OK);
        } else {
            fragment.getActivity().finish();
        }
        ((BaseActivity) fragment.getActivity()).openPayBill();
    }

    @OnClick(R.id.btn_submit)
    public void handleSubmitButtonClicked() {
        if (isRapidClick())
            return;

        ((BaseActivity) rootView.getContext()).callService(new Callable<Integer>() {
            @Override
            public Integer call() {
                PaymentSubmissionModel model = submissionModel;
                // A "-" placeholder memo is submitted as empty
                if (model.getMemo() != null && model.getMemo().trim().equals("-")) {
                    model.setMemo("");
                }
                if (mode == 1) {
                    // Edit mode posts both the new submission and the original payment model. New
                    // mode posts the submission alone.
                    EventBus.getDefault().postSticky(new BillPayFormState(model, PayBillReviewFragmentView.this.paymentModel));
                } else {
                    EventBus.getDefault().postSticky(new BillPayFormState(model));
                }

                return 1;
            }
        }, false);
    }

    @OnClick(R.id.btn_view_billpay_activity)
    public void handleViewBillPayButtonClicked() {
        // Edit mode returns result code 16 when the intent has an "AccountSummary" extra, and
        // RESULT_OK otherwise.
        if (mode == 1) {
            if (fragment.getActivity().getIntent().hasExtra("AccountSummary")) {
                finishWithResult(16);
            } else {
                finishWithResult(Activity.RESULT_OK);
            }
        } else {
            // This checks only whether the "BillPayListActivity" extra is present, not its boolean
            // value as the pay-another handler does. Without it, the view finishes with code 16
            // and opens the bill pay list.
            if (!fragment.getActivity().getIntent().hasExtra("BillPayListActivity")) {
                finishWithResult(16);
                ((BaseActivity) fragment.getActivity()).openBillPayList();
            } else fragment.getActivity().finish();
        }
    }

    /**
     * Puts the code into the activity's own intent as the "result" extra and also passes it to
     * setResult before finishing. It requires the view's context to be a PayBillActivity.
     */
    public final void finishWithResult(final int result) {
        Intent intent = ((PayBillActivity) rootView.getContext()).getIntent();
        intent.putExtra("result", result);
        Fragment fragment = this.fragment;
        fragment.getActivity().setResult(result, intent);
        fragment.getActivity().finish();
    }

    /**
     * Hides any progress indicator, then shows an error popup anchored to the PayBillActivity
     * toolbar. An empty or null message is replaced by the standard unavailability text.
     */
    public final void showMessage(String message, boolean isError, boolean isFinish) {
        Fragment fragment = this.fragment;
        UiUtils.showProgress(fragment.getActivity(), false, false);
        String message2 = TextUtils.isEmpty(message)
                ? "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."
                : message;
        UiUtils.showErrorPopup(
                fragment.getActivity(),
                ((PayBillActivity) fragment.getActivity()).payBillView.toolbar,
                message2, "", false, false);
    }

}
