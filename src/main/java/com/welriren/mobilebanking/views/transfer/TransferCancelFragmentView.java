/*
 * Shows the details of a scheduled transfer for one step of a cancel flow and drives that flow's
 * buttons. The constructor inflates the layout, binds the views, loads the transfer model and
 * shows or hides rows by user type, frequency and step. In step 1 the user picks how a recurring
 * transfer is cancelled, and the choice is written into the model and passed to fragment index 1.
 * Step 2 shows the chosen action and, on submit, posts the model as a sticky event through the
 * activity's callService. Any other step shows the cancelled status and confirmation, and Done
 * finishes the activity with RESULT_OK.
 */
package com.welriren.mobilebanking.views.transfer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.events3.TransferFormState;
import app.logging.Logger;
import app.prefs.AppSession;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.TransferCancelActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferCancelFragment;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import app.ui.AppUtils;
import app.ui.UiUtils;

import unnamed.ErrorLogger;

import org.greenrobot.eventbus.EventBus;

/**
 * The hosting context must be a TransferCancelActivity: the constructor, the Done handler and the
 * error popup cast rootView's context to it, and back handling casts the fragment's activity.
 */
public class TransferCancelFragmentView extends BaseView implements IView {
    public final Logger logger = Logger.initLogger(TransferCancelFragmentView.class.getSimpleName());
    @BindView(R.id.lbl_transfer_detail_from)
    AppCompatTextView lblTransferDetailFrom;
    @BindView(R.id.lbl_transfer_detail_to)
    AppCompatTextView lblTransferDetailTo;
    @BindView(R.id.lbl_transfer_detail_amount)
    AppCompatTextView lblTransferDetailAmount;
    @BindView(R.id.lbl_transfer_detail_scheduled_for)
    AppCompatTextView lblTransferDetailScheduledFor;
    @BindView(R.id.lbl_transfer_detail_frequency)
    AppCompatTextView lblTransferDetailFrequency;

    @BindView(R.id.transfer_detail_action_radio_group)
    RadioGroup actionRadioGroup;
    /**
     * Only the cancel-next button is bound here; the cancel-all option is handled through its id
     * on actionRadioGroup.
     */
    @BindView(R.id.transfer_deatil_radio_cancel_next)
    AppCompatRadioButton radioButtonCancelNext;

    @BindView(R.id.lbl_transfer_detail_end)
    AppCompatTextView lblTransferDetailEnd;
    @BindView(R.id.lbl_transfer_detail_confirmation)
    AppCompatTextView lblTransferDetailConfirmation;
    @BindView(R.id.lbl_transfer_detail_action)
    AppCompatTextView lblTransferDetailAction;
    @BindView(R.id.lbl_transfer_detail_status)
    AppCompatTextView lblTransferDetailStatus;

    @BindView(R.id.lbl_transfer_detail_initiated_by)
    AppCompatTextView lblTransferDetailInitiatedBy;
    @BindView(R.id.lbl_transfer_detail_initiated_date)
    AppCompatTextView lblTransferDetailInitiatedDate;
    @BindView(R.id.btn_transfer_edit)
    AppCompatButton btnTransferEdit;
    /**
     * Hidden by the constructor in every step and never shown again in this class.
     */
    @BindView(R.id.transfer_cancel)
    AppCompatTextView btnTransferCancel;
    @BindView(R.id.layout_img_confirmation)
    RelativeLayout layoutConfirmation;
    @BindView(R.id.tv_confirmation)
    AppCompatTextView tvConfirmation;
    @BindView(R.id.layout_transfer_action_radiogroup)
    LinearLayout layoutTransferActionRadioGroup;
    @BindView(R.id.layout_transfer_detail_header_message)
    LinearLayout layoutTransferDetailHeaderMessage;
    @BindView(R.id.tablerow_transfer_detail_initiated_by)
    TableRow tableRowTransferDetailInitiatedBy;
    @BindView(R.id.tablerow_transfer_detail_initiated_date)
    TableRow tableRowTransferDetailInitiatedDate;
    @BindView(R.id.tablerow_transfer_detail_end)
    TableRow tableRowTransferDetailEnd;
    @BindView(R.id.tablerow_transfer_detail_confirmation)
    TableRow tableRowTransferDetailConfirmation;
    @BindView(R.id.tablerow_transfer_detail_status)
    TableRow tableRowTransferDetailStatus;
    @BindView(R.id.tablerow_transfer_detail_action)
    TableRow tableRowTransferDetailAction;
    /**
     * Shown instead of the radio group in step 1 when the recurring transfer can only be cancelled
     * as a whole.
     */
    @BindView(R.id.tablerow_transfer_detail_action_step1)
    TableRow tableRowTransferDetailActionStep1;
    @BindView(R.id.btn_transfer_back)
    AppCompatButton btnTransferBack;
    @BindView(R.id.fdic_sublayout)
    ConstraintLayout fdicSubLayout;
    /**
     * Shown by onClickActionButton when no cancel option is chosen, and hidden again as soon as
     * any radio button is checked.
     */
    @BindView(R.id.tv_error)
    AppCompatTextView tvError;
    @BindView(R.id.scrollview_transfer_details)
    ScrollView scrollViewTransferDetails;

    /**
     * Selects the screen mode: 1 picks the action, 2 reviews and submits, and any other value
     * shows the result. Click handling acts only on 1, 2 and 3.
     */
    public final int step;
    public final View rootView;
    public final TransferCancelFragment fragment;
    /**
     * Set only in step 1, from the launching intent; onClickActionButton writes the updated model
     * into it before moving to the next step.
     */
    public Bundle extras = null;
    /**
     * Shared state across the flow: step 1 writes cancelAction and cancelActionText into it, and
     * later steps read them for display and submission.
     */
    public TransferTransactionModel transaction = new TransferTransactionModel();
    /**
     * Read from the "flag" argument; getInt yields 0 when the key is absent. A value of 3 forces
     * the cancel-all path.
     */
    public int flag;

    public TransferCancelFragmentView(final LayoutInflater inflater, final ViewGroup container, final TransferCancelFragment fragment, final int step) {
        this.step = step;
        rootView = inflater.inflate(R.layout.transfer_details_status, container, false);
        // Binding must happen before any bound field is touched below; it also wires the @OnClick
        // handlers.
        unbinder = ButterKnife.bind(this, rootView);

        this.fragment = fragment;
        String userType = AppSession.getInstance().getString("USER_TYPE");

        if (fragment.getArguments() != null) {
            fragment.getArguments().getInt("flag");
            flag = fragment.getArguments().getInt("flag");
        }
        // Step 1 reads the model from the launching activity's intent; without a "scheduled_model"
        // extra the empty default model is kept.
        if (step == 1) {
            extras = ((TransferCancelActivity) rootView.getContext()).getIntent().getExtras();
            if (extras != null && extras.getSerializable(
                    "scheduled_model") != null) {
                transaction = (TransferTransactionModel) extras.getSerializable(
                        "scheduled_model");
            }
        }else {
            // Later steps receive the model through fragment arguments, which the previous step
            // passes to switchFragment.
            transaction = (TransferTransactionModel) fragment.getArguments().getSerializable("scheduled_model");

        }

        scrollViewTransferDetails.setVisibility(View.VISIBLE);
        fdicSubLayout.setVisibility(View.GONE);
        // Any change of selection clears a pending "no option chosen" error.
        actionRadioGroup.setOnCheckedChangeListener((group, checkedId) -> tvError.setVisibility(View.GONE));
        lblTransferDetailStatus.setClickable(false);
        lblTransferDetailStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        // These start hidden for every step; the result branch below shows the status row again
        // and, when allowed, the confirmation row.
        layoutTransferDetailHeaderMessage.setVisibility(View.GONE);
        btnTransferCancel.setVisibility(View.GONE);
        tableRowTransferDetailStatus.setVisibility(View.GONE);
        tableRowTransferDetailConfirmation.setVisibility(View.GONE);

        // Only users whose session type is "B" (any case) see who initiated the transfer and when;
        // for everyone else both rows are removed.
        if (userType.equalsIgnoreCase("B")) {
            lblTransferDetailInitiatedBy.setText(transaction.getOriginator().getName());
            lblTransferDetailInitiatedBy.setContentDescription(transaction.getOriginator().getName());

            // A formatted value of exactly "-" is shown as is; any other value goes through
            // formatScheduledDate first.
            String scheduledDateFormat = AppUtils.getFormatDate(transaction.getScheduledDate());
            if (!scheduledDateFormat.equalsIgnoreCase("-")) {
                scheduledDateFormat = AppUtils.formatScheduledDate(scheduledDateFormat);
                lblTransferDetailInitiatedDate.setText(scheduledDateFormat);
                lblTransferDetailInitiatedDate.setContentDescription(scheduledDateFormat);
            } else {
                lblTransferDetailInitiatedDate.setText(scheduledDateFormat);
                lblTransferDetailInitiatedDate.setContentDescription(scheduledDateFormat);
            }
        } else {
            tableRowTransferDetailInitiatedBy.setVisibility(View.GONE);
            tableRowTransferDetailInitiatedDate.setVisibility(View.GONE);
        }

        lblTransferDetailFrom.setText(transaction.getOriginator().getAccountNickName());
        lblTransferDetailFrom.setContentDescription(transaction.getOriginator().getAccountNickName());

        lblTransferDetailTo.setText(transaction.getBeneficiary().getAccountNickName());
        lblTransferDetailTo.setContentDescription(transaction.getBeneficiary().getAccountNickName());

        lblTransferDetailAmount.setText(CurrencyFormatter.formatAmount(transaction.getAmount().doubleValue()));
        lblTransferDetailAmount.setContentDescription(CurrencyFormatter.formatAmount(transaction.getAmount()));
        String transferDateFormat = AppUtils.getFormatDate(transaction.getProcessDate());
        // Same rule as the initiated date: "-" is shown unchanged, anything else is formatted
        // again.
        if (!transferDateFormat.equalsIgnoreCase("-")) {
            transferDateFormat = AppUtils.formatScheduledDate(transferDateFormat);
            lblTransferDetailScheduledFor.setText(transferDateFormat);
            lblTransferDetailScheduledFor.setContentDescription(transferDateFormat);
        } else {
            lblTransferDetailScheduledFor.setText(transferDateFormat);
            lblTransferDetailScheduledFor.setContentDescription(transferDateFormat);
        }

        lblTransferDetailFrequency.setText(transaction.getFrequency());
        lblTransferDetailFrequency.setContentDescription(transaction.getFrequency());

        // With an empty frequency this whole block is skipped, so the end row and radio group keep
        // their layout visibility.
        if (!TextUtils.isEmpty(transaction.getFrequency())) {

            // Only the exact text "one time" (any case) counts as a single transfer; every other
            // frequency is treated as recurring.
            if (transaction.getFrequency().equalsIgnoreCase("one time")) {
                tableRowTransferDetailEnd.setVisibility(View.GONE);
            } else {
                // For a recurring transfer, step 1 offers cancel-next or cancel-all, unless the
                // confirmation number starts with "*" or flag is 3. Then the group is replaced by
                // the fixed action row, and onClickActionButton falls back to cancel-all under the
                // same conditions.
                if (step == 1) {
                    layoutTransferActionRadioGroup.setVisibility(View.VISIBLE);
                    if (transaction.getConfirmationNumber().startsWith("*") || flag == 3) {
                        layoutTransferActionRadioGroup.setVisibility(View.GONE);
                        tableRowTransferDetailActionStep1.setVisibility(View.VISIBLE);
                    }
                }
                // Open-ended transfers show the "no end date" string; otherwise the count is
                // spelled out, for example 4 transfers to generate gives "After 4 more transfers".
                if (transaction.getIsOpenEnded()) {
                    ErrorLogger.setTextFromResource(rootView, R.string.no_end_date, lblTransferDetailEnd);
                    lblTransferDetailEnd.setContentDescription("No end date");
                } else {
                    lblTransferDetailEnd.setText("After " + transaction.getTransfersToGenerate() + " more transfers");
                    lblTransferDetailEnd.setContentDescription("After " + transaction.getTransfersToGenerate() + " more transfers");

                }
            }
        }

        if (step == 1) {
            btnTransferEdit.setText(rootView.getContext().getResources().getString(R.string.next));
            btnTransferEdit.setContentDescription("NEXT");
            if (fragment.getArguments() != null) {
                if (fragment.getArguments().containsKey("scheduled_model")) {
                    // When the arguments carry a model, it replaces the one read from the intent,
                    // and its stored action re-checks a radio button. "recurring_single" checks
                    // cancel-next, any other non-empty value checks cancel-all, and an empty value
                    // leaves nothing checked.
                    transaction = (TransferTransactionModel) fragment.getArguments().getSerializable("scheduled_model");
                    if (transaction != null) {
                        if (!TextUtils.isEmpty(transaction.getCancelAction())) {
                            if (transaction.getCancelAction().equalsIgnoreCase("recurring_single")) {
                                actionRadioGroup.check(R.id.transfer_deatil_radio_cancel_next);
                            } else {
                                actionRadioGroup.check(R.id.transfer_detail_radio_cancel_all);
                            }
                        }
                    }
                }
            }
        } else if (step == 2) {
            // The review step shows the action chosen in step 1 only for recurring transfers; the
            // radio group is hidden and the button becomes SUBMIT.
            if (!transaction.getFrequency().equalsIgnoreCase("one time")) {
                tableRowTransferDetailAction.setVisibility(View.VISIBLE);
                lblTransferDetailAction.setText(transaction.getCancelActionText());
                lblTransferDetailAction.setContentDescription(transaction.getCancelActionText());
            }
            layoutTransferActionRadioGroup.setVisibility(View.GONE);
            btnTransferCancel.setVisibility(View.GONE);
            btnTransferEdit.setText(rootView.getContext().getResources().getString(R.string.submit));
            btnTransferEdit.setContentDescription("SUBMIT");
        } else {
            // Result step for any step value other than 1 or 2: the transfer is shown as
            // cancelled, and the button becomes DONE.
            tableRowTransferDetailStatus.setVisibility(View.VISIBLE);
            ErrorLogger.setTextFromResource(rootView, R.string.canceled, lblTransferDetailStatus);
            lblTransferDetailStatus.setContentDescription("Canceled");
            layoutConfirmation.setVisibility(View.VISIBLE);
            // A "recurring" action uses the recurring confirmation text and always shows the
            // action row. Any other action uses the general text and shows the action row only
            // when the transfer is not one-time.
            if (!TextUtils.isEmpty(transaction.getCancelAction()) && transaction.getCancelAction().equalsIgnoreCase("recurring")) {
                PaymentTextUtils.setTextFromResource(rootView, R.string.transfer_cancel_confirmation_recurring, tvConfirmation);
                tvConfirmation.setContentDescription(rootView.getContext().getString(R.string.transfer_cancel_confirmation_recurring));
                tableRowTransferDetailAction.setVisibility(View.VISIBLE);
                lblTransferDetailAction.setText(transaction.getCancelActionText());
                lblTransferDetailAction.setContentDescription(transaction.getCancelActionText());
                // The confirmation number appears only when it is non-empty and the status is
                // neither "unapproved" nor "Pending Approval", compared in any case.
                if (!TextUtils.isEmpty(transaction.getConfirmationNumber()) && !transaction.getStatus().equalsIgnoreCase("unapproved") && !transaction.getStatus().equalsIgnoreCase("Pending Approval")) {
                    tableRowTransferDetailConfirmation.setVisibility(View.VISIBLE);
                    lblTransferDetailConfirmation.setText(transaction.getConfirmationNumber());
                    lblTransferDetailConfirmation.setContentDescription(transaction.getConfirmationNumber());
                } else {
                    tableRowTransferDetailConfirmation.setVisibility(View.GONE);
                }
            } else {
                PaymentTextUtils.setTextFromResource(rootView, R.string.transfer_cancel_confirmation, tvConfirmation);
                tvConfirmation.setContentDescription(rootView.getContext().getString(R.string.transfer_cancel_confirmation));
                if (!TextUtils.isEmpty(transaction.getConfirmationNumber()) && !transaction.getStatus().equalsIgnoreCase("unapproved") && !transaction.getStatus().equalsIgnoreCase("Pending Approval")) {
                    tableRowTransferDetailConfirmation.setVisibility(View.VISIBLE);
                    lblTransferDetailConfirmation.setText(transaction.getConfirmationNumber());
                    lblTransferDetailConfirmation.setContentDescription(transaction.getConfirmationNumber());
                } else {
                    tableRowTransferDetailConfirmation.setVisibility(View.GONE);
                }
                if (!transaction.getFrequency().equalsIgnoreCase("one time")) {
                    tableRowTransferDetailAction.setVisibility(View.VISIBLE);
                    lblTransferDetailAction.setText(transaction.getCancelActionText());
                    lblTransferDetailAction.setContentDescription(transaction.getCancelActionText());
                }
            }

            // Back is hidden here, so DONE is the only way out of the result screen.
            layoutTransferActionRadioGroup.setVisibility(View.GONE);
            btnTransferBack.setVisibility(View.GONE);
            btnTransferEdit.setText(rootView.getContext().getResources().getString(R.string.done_btn));
            btnTransferEdit.setContentDescription("DONE");
        }
    }


    @OnClick(R.id.btn_transfer_back)
    public void handleBackButtonClicked() {
        // One-time transfers and step 1 close the activity through finishWithTransferCancel.
        // Recurring transfers in later steps return to fragment index 0 with the current
        // arguments, whose model lets step 1 re-check the earlier choice.
        if (transaction.getFrequency().equalsIgnoreCase("one time") || step == 1) {
            ((TransferCancelActivity) fragment.getActivity()).finishWithTransferCancel();
        } else {
            fragment.fragmentSwitcher.switchFragment(0, fragment.getArguments());
        }


    }

    /**
     * Reached from step 3. RESULT_OK is sent both as the activity result and as a "result" extra
     * on the same intent, then the activity finishes.
     */
    public final void handleDoneButtonClickEvent() {
        final Intent intent = ((TransferCancelActivity) rootView.getContext()).getIntent();
        intent.putExtra("result", Activity.RESULT_OK);
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finish();
    }

    /**
     * The dialog cannot be dismissed except by OK, which switches to fragment index 0 with null
     * arguments. With no arguments, step 1 has no stored model to restore a selection from.
     */
    public final void showMessageDialog(String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(rootView.getContext());
        builder.setMessage(msg).setCancelable(false).setPositiveButton("OK", (dialog, paramInt) -> fragment.fragmentSwitcher.switchFragment(0, null));
        android.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    public final void showServiceError(String serviceMessage, final boolean shouldGoBack,
                                 boolean isLoginActivity) {
        // Progress is hidden first so the popup is not covered. An empty message is replaced with
        // a fixed text, and the popup is anchored on the toolbar of the activity's
        // transferCancelView.
        UiUtils.showProgress(rootView.getContext(), false, false);
        if (TextUtils.isEmpty(serviceMessage)) {
            serviceMessage = "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
        }
        UiUtils.showErrorPopup(rootView.getContext(),
                ((TransferCancelActivity) rootView.getContext()).transferCancelView.toolbar,
                serviceMessage, "", false, false);
    }

    @OnClick(R.id.btn_transfer_edit)
    public void onClickActionButton() {
        // The button's meaning depends on the step: NEXT validates the choice, SUBMIT sends the
        // cancel, and DONE finishes.
        if (step == 1) {
            boolean hasError = false;
            // The one-time check reads the frequency label set by the constructor, not the model.
            if (!lblTransferDetailFrequency.getText().toString().equalsIgnoreCase("one time")) {
                actionRadioGroup.getCheckedRadioButtonId();
                logger.getClass();
                // Cancel-next stores "recurring_single" with its display text. Cancel-all, or a
                // "*" confirmation number, or flag 3, stores "recurring". With none of these an
                // error is shown and the screen stays.
                if (actionRadioGroup.getCheckedRadioButtonId() == R.id.transfer_deatil_radio_cancel_next) {
                    tvError.setVisibility(View.GONE);
                    transaction.setCancelAction("recurring_single");
                    transaction.setCancelActionText(rootView.getContext().getString(R.string.transfer_radio_cancel_next));
                    transaction.getTransferKey().getTransactionId().getClass();

                } else if (actionRadioGroup.getCheckedRadioButtonId() == R.id.transfer_detail_radio_cancel_all || transaction.getConfirmationNumber().startsWith("*") || flag == 3) {
                    tvError.setVisibility(View.GONE);
                    transaction.setCancelAction("recurring");
                    transaction.setCancelActionText(rootView.getContext().getString(R.string.transfer_radio_cancel_all_lower));
                    transaction.getTransferKey().getRecurringTransactionId().getClass();

                } else {
                    tvError.setVisibility(View.VISIBLE);
                    PaymentTextUtils.setTextFromResource(rootView, R.string.cancel_radio_button_empty_error_msg, tvError);
                    tvError.setContentDescription(rootView.getContext().getString(R.string.cancel_radio_button_empty_error_msg));
                    hasError = true;
                }
            } else {
                transaction.getTransferKey().getTransactionId().getClass();
                logger.getClass();

                // A one-time transfer is cancelled as "single" with no action text set.
                transaction.setCancelAction("single");
            }
            // The model is stored even when there is an error, but the switch to fragment index 1
            // happens only without one.
            extras.putSerializable("scheduled_model", transaction);
            if (!hasError) {
                fragment.fragmentSwitcher.switchFragment(1, extras);
            }

        } else if (step == 2) {
            ((BaseActivity) rootView.getContext()).callService(() -> {
                // Runs inside the activity's callService wrapper; the lambda returns 1 once the
                // event has been posted.
                deleteSingleTransfer();
                return 1;
            }, false);
        } else if (step == 3) {
            // Only step 3 finishes on this button; step values above 3 show the result screen but
            // the button does nothing.
            handleDoneButtonClickEvent();
        }
    }

    /**
     * Shows progress and closes any popup, then posts a sticky TransferFormState with code 324 and
     * the current model. Because the event is sticky, a subscriber that registers later still
     * receives it.
     */
    private void deleteSingleTransfer() {
        TransferTransactionModel model = transaction;
        UiUtils.showProgress(fragment.getActivity(), true, false);
        UiUtils.closePopup2();
        EventBus.getDefault().postSticky(new TransferFormState(324, model));
    }

}
