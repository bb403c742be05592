/*
 * Shows a summary of the transfer passed in the TransferSubmitModel argument and offers edit,
 * submit and cancel actions. The constructor fills the text views, and it chooses edit-mode
 * wording when the host ScheduleTransferActivity reports a scheduled transfer. Edit, and OK in the
 * date prompt, move the host fragment's switcher back to page 0. Submit posts a sticky
 * TransferFormState for a subscriber elsewhere to act on, and cancel asks for confirmation before
 * calling the activity's finishWithTransferCancel. Every click handler first calls
 * UiUtils.closePopup2 and then returns early on a rapid repeat click.
 */
package com.welriren.mobilebanking.views.transfer;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.events3.TransferFormState;
import app.logging.Logger;
import app.ui.AppUtils;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferReviewFragment;
import com.welriren.mobilebanking.model.transfer.TransferSubmissionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import unnamed.ErrorLogger;

public class TransferReviewFragmentView extends BaseView implements IView {
    public final Logger logger = Logger.initLogger(getClass().getSimpleName());
    public final TransferReviewFragment fragment;
    public final View rootView;
    /**
     * True when the host activity reports a scheduled transfer; it picks the action-bar title, the
     * cancel label, the dialog texts and the "more transfers" wording.
     */
    public boolean editMode = false;
    public String formattedDate;
    /**
     * Null unless the arguments carry TransferSubmitModel; the submit handler and
     * showFormattedDatePrompt read it.
     */
    public TransferSubmissionModel submissionModel;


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


    public TransferReviewFragmentView(LayoutInflater inflater, ViewGroup container, TransferReviewFragment hostFragment) {
        rootView = inflater.inflate(R.layout.fragment_transfer_review, container, false);
        fragment = hostFragment;
        this.unbinder = ButterKnife.bind(this, rootView);

        // The host activity must be a ScheduleTransferActivity, since it is cast without a check
        // here and in the handlers.
        if (((ScheduleTransferActivity) fragment.getActivity()).isScheduledTransfer()) {
            editMode = true;
            ((ScheduleTransferActivity) fragment.getActivity()).getSupportActionBar().setTitle("Edit Transfer");
        }

        if (fragment.getArguments() != null && fragment.getArguments().getSerializable("TransferSubmitModel") != null) {
            submissionModel = (TransferSubmissionModel) fragment.getArguments().getSerializable("TransferSubmitModel");

            tvFrom.setText(submissionModel.getFromAccountName());
            tvTo.setText(submissionModel.getToAccountName());

            tvAmount.setText(CurrencyFormatter.formatCurrency(Double.valueOf(submissionModel.getAmount())));
            tvScheduledFor.setText(AppUtils.formatScheduledDate(submissionModel.getScheduledFor()));
            tvFrequency.setText(submissionModel.getFrequencyValue());

            // The decision reads the text just shown, so a frequency of "one time" in any letter
            // case hides the end row.
            if (tvFrequency.getText().toString().equalsIgnoreCase("One Time")) {
                layoutEnd.setVisibility(View.GONE);
            } else {
                layoutEnd.setVisibility(View.VISIBLE);
                // With an empty end value the row stays visible and tvEnd keeps whatever text the
                // layout gives it.
                if (!TextUtils.isEmpty(submissionModel.getEnd())) {
                    if (submissionModel.getIsOpenEnded().equalsIgnoreCase("true")) {
                        ErrorLogger.setStringResource(rootView, R.string.no_end_date, tvEnd);
                    } else {
                        // For an end of 5 this shows "After 5 more transfers" when editing a
                        // scheduled transfer and "After 5 transfers" otherwise.
                        if (((ScheduleTransferActivity) fragment.getActivity()).isScheduledTransfer())
                            tvEnd.setText("After " + submissionModel.getEnd() + " " + "more transfers");
                        else
                            tvEnd.setText("After " + submissionModel.getEnd() + " " + "transfers");

                    }

                }
            }
        }

        btnCancelTransaction.setText(editMode ? R.string.cancel_changes : R.string.cancel_transaction);
    }

    @OnClick(R.id.btn_edit)
    public void handleEditButtonClicked() {
        UiUtils.closePopup2();
        if (isRapidClick()) return;

        // Page 0 gets the same arguments bundle, so the submission model goes back with it.
        fragment.fragmentSwitcher.switchFragment(0, fragment.getArguments());
    }

    /**
     * The Callable runs through the activity's callService with false as its flag; it shows
     * progress and posts event code 323 when the model has a transfer id and 306 otherwise.
     */
    @OnClick(R.id.btn_submit)
    public void handleSubmitButtonClicked() {
        UiUtils.closePopup2();
        if (isRapidClick()) return;

        ((BaseActivity) rootView.getContext()).callService(new Callable<Object>() {
            @Override
            public Object call() {
                // A transfer that already has an id is an edited one
                if (!TextUtils.isEmpty(submissionModel.getTransferId())) {
                    UiUtils.showProgress(fragment.getActivity(), true, false);
                    // A sticky post stays on the bus, so a subscriber that registers after this
                    // call still receives the latest TransferFormState.
                    EventBus.getDefault().postSticky(new TransferFormState(323, submissionModel));
                } else {
                    UiUtils.showProgress(fragment.getActivity(), true, false);
                    EventBus.getDefault().postSticky(new TransferFormState(306, submissionModel));
                }
                return 1;
            }
        }, false);

    }

    @OnClick(R.id.btn_cancel_transaction)
    public void handleCancelTransactionButtonClick() {
        UiUtils.closePopup2();
        if (isRapidClick())
            return;

        // The dialog cannot be dismissed by back or outside taps; only Yes ends the flow, through
        // finishWithTransferCancel, while No just closes the dialog.
        new android.app.AlertDialog.Builder(fragment.getActivity())
                .setTitle(editMode ? R.string.cancel_changes_dialog_title : R.string.cancel_transaction_dialog_title)
                .setMessage(editMode ? "Are you sure you want to cancel changes?" : "Are you sure you want to cancel?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> {
                       ((ScheduleTransferActivity) fragment.getActivity()).finishWithTransferCancel();
                })
                .setNegativeButton("No", (dialog, id) -> dialog.cancel())
                .create()
                .show();
    }


    /**
     * Requires submissionModel to be set. Replaces the literal "mm/dd/yyyy" in msg with the date
     * that incrementOneDay gives for the process date. On OK it returns to page 0 with that date
     * stored under "IncrementedDate".
     */
    public final void showFormattedDatePrompt(String msg) {
        // Kept in a field so the OK listener below reads the same date after the dialog is shown.
        formattedDate = AppUtils.incrementOneDay(submissionModel.getProcessDate());
        logger.getClass();
        msg = msg.replace("mm/dd/yyyy", formattedDate);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getActivity());
        alertDialogBuilder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("OK",
                        (dialog, id) -> {
                            // This is the fragment's own arguments bundle, so the added date sits
                            // alongside the existing entries when page 0 receives it.
                            Bundle bundle = fragment.getArguments();
                            bundle.putString("IncrementedDate", formattedDate);
                            fragment.fragmentSwitcher.switchFragment(0, bundle);
                        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }
}
