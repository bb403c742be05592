/*
 * Fills a review screen from a TransferSubmissionModel passed in the fragment arguments, showing
 * from, to, amount, date, frequency and end condition. Edit returns to fragment 0 with the same
 * arguments. Submit posts a sticky PaymentEvent through callService, with code 912 for a new
 * payment and 914 when the model already has a transfer id. Cancel asks for confirmation before
 * finishing the hosting SchedulePaymentActivity. showErrorDialog and showIncrementedDateDialog are
 * public entry points not called from this class.
 */
package com.welriren.mobilebanking.views.payments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.logging.Logger;
import app.ui.UiUtils;
import app.ui.AppUtils;
import app.events3.PaymentEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.payments.SchedulePaymentActivity;
import com.welriren.mobilebanking.controllers.fragments.payments.PaymentReviewFragment;
import com.welriren.mobilebanking.model.transfer.TransferSubmissionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import unnamed.ErrorLogger;

public class PaymentReviewFragmentView extends BaseView implements IView {
    public final Logger LOG = Logger.initLogger(this.getClass().getSimpleName());
    @BindView(R.id.btn_edit)
    AppCompatButton btnEdit;
    @BindView(R.id.btn_submit)
    AppCompatButton btnSubmit;
    @BindView(R.id.tv_transfer_from)
    AppCompatTextView tvFrom;
    @BindView(R.id.tv_transfer_to)
    AppCompatTextView tvTo;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.tv_scheduled_for)
    AppCompatTextView tvScheduledFor;
    @BindView(R.id.tv_frequency)
    AppCompatTextView tvFrequency;
    @BindView(R.id.tv_end)
    AppCompatTextView tvEnd;
    @BindView(R.id.layout_end)
    LinearLayout layoutEnd;
    @BindView(R.id.btn_cancel_transaction)
    AppCompatTextView btnCancelTransaction;

    public final PaymentReviewFragment fragment;
    public final View rootView;
    /**
     * True when the hosting activity reports a schedule request; it switches the title, the
     * end-count wording and the cancel texts.
     */
    public boolean editMode = false;
    /**
     * Set only from the TransferSubmitModel argument; submit and the date dialog read it.
     */
    public TransferSubmissionModel submission;
    public String incrementedDate;

    public PaymentReviewFragmentView(LayoutInflater inflater, ViewGroup container, PaymentReviewFragment fragment) {
        rootView = inflater.inflate(R.layout.fragment_payment_review, container, false);
        this.fragment = fragment;
        unbinder = ButterKnife.bind(this, rootView);

        // The hosting activity must be a SchedulePaymentActivity; the cast would throw otherwise.
        if (((SchedulePaymentActivity) fragment.getActivity()).isScheduleRequest()) {
            editMode = true;
            ((SchedulePaymentActivity) fragment.getActivity()).getSupportActionBar().setTitle("Edit External Payment");
        }

        if (fragment.getArguments() != null && fragment.getArguments().getSerializable("TransferSubmitModel") != null) {
            submission = (TransferSubmissionModel) fragment.getArguments().getSerializable("TransferSubmitModel");

            String accountName = submission.getFromAccountName();
            String accountType = submission.getFromAccountType();
            // From-text appears only when both name and type are present, joined by a space.
            if (accountName != null && accountType != null) {
                tvFrom.setText(accountName + " " + accountType);
            }
            tvTo.setText(submission.getToAccountName());
            tvAmount.setText(CurrencyFormatter.format(Double.valueOf(submission.getAmount())));
            tvScheduledFor.setText(AppUtils.formatScheduledDate(submission.getScheduledFor()));
            tvFrequency.setText(submission.getFrequencyValue());

            // One-time payments hide the end row. Any other frequency shows it, and an empty end
            // value leaves its text untouched.
            if (tvFrequency.getText().toString().equalsIgnoreCase("One Time")) {
                layoutEnd.setVisibility(View.GONE);
            } else {

                layoutEnd.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(submission.getEnd())) {
                    // Open-ended schedules show the no-end-date string. Otherwise the end is a
                    // count, e.g. end 5 reads "After 5 transfers", or "After 5 more transfers"
                    // when editing.
                    if (submission.getIsOpenEnded().equalsIgnoreCase("true")) {
                        ErrorLogger.setTextFromResource(rootView, R.string.no_end_date, tvEnd);
                    } else {

                        if (((SchedulePaymentActivity) fragment.getActivity()).isScheduleRequest()) {
                            tvEnd.setText("After " + submission.getEnd() + " more transfers");
                        } else {
                            tvEnd.setText("After " + submission.getEnd() + " transfers");
                        }
                    }
                }
            }
        }
        btnCancelTransaction.setText(editMode ? R.string.cancel_changes : R.string.cancel_transaction);
    }

    @OnClick(R.id.btn_cancel_transaction)
    public void handleCancelTransactionButtonClick() {
        UiUtils.closePopup2();
        // Popups close before the rapid-click check, so even an ignored tap dismisses them.
        if (isRapidClick()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

        // Only the title depends on editMode. Yes finishes the activity as a cancelled transfer,
        // and No just dismisses the dialog.
        builder.setTitle(editMode ? R.string.cancel_changes_dialog_title : R.string.cancel_payment_dialog_title).
                setMessage("Are you sure you want to cancel changes?")
                .setCancelable(false)
                .setPositiveButton("Yes, Cancel", (dialog, i) -> {
                    ((SchedulePaymentActivity) fragment.getActivity()).finishWithTransferCancel();
                })
                .setNegativeButton("No", (dialog, i) -> {
                    dialog.cancel();
                });

        AlertDialog alert = builder.create();

        alert.show();

    }

    @OnClick(R.id.btn_edit)
    public void handleEditButtonClicked() {
        UiUtils.closePopup2();
        if (isRapidClick()) {
            return;
        }
        // Returns to fragment 0, passing the same arguments back.
        fragment.fragmentSwitcher.switchFragment(0, fragment.getArguments());

    }

    @OnClick(R.id.btn_submit)
    public void handleSubmitButtonClicked() {
        UiUtils.closePopup2();
        if (isRapidClick()) {
            return;
        }
        ((BaseActivity) rootView.getContext()).callService(new Callable() {
            // Runs inside callService with full refresh off.
            @Override
            public Object call() {

                // no transfer id yet: new payment, otherwise an edit of an existing one
                if (TextUtils.isEmpty(submission.getTransferId())) {
                    performConfirm(submission);
                } else {
                    performGetEditExternalPaymentConformation(submission);
                }
                return 1;
            }
        }, false);

    }

    public void showErrorDialog(String message, boolean navigateNowAccountFragment, boolean navigateHomeFragment) {
        // Hides any progress indicator before showing the popup anchored to the activity toolbar;
        // a null or empty message falls back to the default text.
        UiUtils.showProgress(fragment.getActivity(), false, false);
        if (TextUtils.isEmpty(message)) {
            message = "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
        }

        UiUtils.showErrorPopup(fragment.getActivity(), ((SchedulePaymentActivity) fragment.getActivity()).scheduleView.toolbar, message, "", false, false);
    }

    /**
     * Shows progress, then posts the model as a sticky event so a subscriber that registers later
     * still receives it.
     */
    private void performGetEditExternalPaymentConformation(TransferSubmissionModel receivedModel) {
        UiUtils.showProgress(fragment.getActivity(), true, false);

        EventBus.getDefault().postSticky(new PaymentEvent(914, receivedModel));
    }

    private void performConfirm(TransferSubmissionModel receivedModel) {
        UiUtils.showProgress(fragment.getActivity(), true, false);

        EventBus.getDefault().postSticky(new PaymentEvent(912, receivedModel));
    }

    public void showIncrementedDateDialog(String info) {
        // Moves the model's process date forward one day and puts it in place of the mm/dd/yyyy
        // placeholder in the message.
        incrementedDate = AppUtils.incrementOneDay(submission.getProcessDate());
        info = info.replace("mm/dd/yyyy", incrementedDate);

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        // OK stores the new date in the fragment arguments under IncrementedDate and returns to
        // fragment 0; the dialog cannot be dismissed any other way.
        builder.setMessage(info).setCancelable(false).setPositiveButton("OK", (dialog, i) -> {
            Bundle args = fragment.getArguments();
            args.putString("IncrementedDate", incrementedDate);
            fragment.fragmentSwitcher.switchFragment(0, args);
        });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
