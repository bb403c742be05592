/*
 * Shows a scheduled payment's details in a cancel flow whose step is chosen by mode, and handles
 * that step's action button. The constructor inflates payment_cancel_status and binds views. It
 * reads USER_TYPE from AppSession and the optional "flag" argument, loads the LPEATransactionModel
 * stored under "scheduled_model", fills the detail rows and then sets up rows and buttons for the
 * mode. onClickActionButton branches on the same mode. Mode 1 checks the radio choice and switches
 * to fragment 1, mode 2 posts a sticky PaymentEvent inside callService, and mode 3 returns
 * RESULT_OK and finishes the activity.
 */
package com.welriren.mobilebanking.views.payments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.events3.PaymentEvent;
import app.logging.Logger;
import app.prefs.AppSession;
import app.ui.AppUtils;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.payments.PaymentCancelActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.payments.PaymentCancelFragment;
import com.welriren.mobilebanking.model.lpea.LPEATransactionModel;
import com.welriren.mobilebanking.model.transfer.TransferSubmissionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import unnamed.ErrorLogger;

import org.greenrobot.eventbus.EventBus;

public class PaymentCancelFragmentView extends BaseView implements IView {


    @BindView(R.id.transfer_cancel)
    AppCompatTextView btnTransferCancel;
    /**
     * Read from the fragment's "flag" argument; stays 0 when there are no arguments. In mode 1 a
     * value of 3 lets the action button pass without a radio choice.
     */
    public int flag;
    @BindView(R.id.transfer_detail_action_radio_group)
    RadioGroup actionRadioGroup;
    /**
     * Copied from the transaction only when non-null, otherwise null; mode 2 sends it as the first
     * argument of PaymentEvent.
     */
    public String confirmationNumber;
    AppCompatButton btnTransferBack, btnTransferEdit;
    @BindView(R.id.layout_img_confirmation)
    RelativeLayout layoutConfirmation;
    @BindView(R.id.scrollview_transfer_details)
    ScrollView scrollViewTransferDetails;
    LinearLayout layoutTransferActionRadioGroup, layoutTransferDetailHeaderMessage;
    @BindView(R.id.transfer_deatil_radio_cancel_next)
    AppCompatRadioButton radioButtonCancelNext;
    AppCompatTextView tvConfirmation, tvError, lblTransferDetailFrequency, lblTransferDetailScheduledFor, lblTransferDetailAmount, lblTransferDetailTo, lblTransferDetailFrom, lblTransferDetailInitiatedDate, lblTransferDetailInitiatedBy, lblTransferDetailConfirmation, lblTransferDetailEnd, lblTransferDetailStatus, lblTransferDetailAction;
    TableRow tableRowTransferDetailConfirmation, tableRowTransferDetailInitiatedBy, tableRowTransferDetailInitiatedDate, tableRowTransferDetailEnd, tableRowTransferDetailActionStep1, tableRowTransferDetailStatus, tableRowTransferDetailAction;
    /**
     * Set only in mode 1, from the hosting activity's intent extras; the mode-1 branch of
     * onClickActionButton writes into and forwards this bundle.
     */
    public Bundle transferBundle = null;
    public final PaymentCancelFragment fragment;
    public final Logger logger = Logger.initLogger("TransferCancelFragmentView");
    public final View rootView;
    /**
     * Fixed at construction; both the constructor and onClickActionButton branch on it.
     */
    public final int mode;
    public LPEATransactionModel transaction;

    // mode 1 shows the details with "Next", mode 2 asks to submit, any other mode shows the cancel result
    public PaymentCancelFragmentView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final PaymentCancelFragment fragment, final int mode) {
        this.mode = mode;
        this.rootView = layoutInflater.inflate(R.layout.payment_cancel_status, viewGroup, false);
        // Binding has to come before any use of the bound fields further down.
        this.unbinder = ButterKnife.bind(this, rootView);
        this.fragment = fragment;
        AppSession.getInstance().getClass();
        String userType = AppSession.getString("USER_TYPE");
        if (fragment.getArguments() != null) {
            flag = fragment.getArguments().getInt("flag");
        }
        if (mode == 1) {
            // In mode 1 the model comes from the hosting PaymentCancelActivity's intent extras, so
            // the view's context must be that activity.
            transferBundle = ((PaymentCancelActivity) rootView.getContext()).getIntent().getExtras();
            transaction = (LPEATransactionModel) transferBundle.getSerializable("scheduled_model");
        } else {
            // In every other mode the model comes from the fragment arguments, so the fragment
            // must have been given arguments.
            transaction = (LPEATransactionModel) fragment.getArguments().getSerializable("scheduled_model");
        }
        if (transaction.getConfirmationNumber() != null) {
            confirmationNumber = transaction.getConfirmationNumber();
        }
        scrollViewTransferDetails.setVisibility(View.VISIBLE);
        // Any change of radio choice hides the error that onClickActionButton shows when no choice
        // was made.
        actionRadioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) (group, checkedId) -> {
            tvError.setVisibility(View.GONE);
        });
        // Puts the screen into a base state: status, confirmation and end rows, the header message
        // and the cancel text are hidden, and the mode branches below reveal what they need.
        lblTransferDetailStatus.setClickable(false);
        lblTransferDetailStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        layoutTransferDetailHeaderMessage.setVisibility(View.GONE);
        btnTransferCancel.setVisibility(View.GONE);
        tableRowTransferDetailStatus.setVisibility(View.GONE);
        tableRowTransferDetailConfirmation.setVisibility(View.GONE);
        tableRowTransferDetailEnd.setVisibility(View.GONE);
        String formattedDate;
        // Users whose USER_TYPE equals "B", ignoring case, see the initiated date taken from the
        // delivery date; for all others the initiated-by and initiated-date rows are hidden.
        if (userType.equalsIgnoreCase("B")) {
            formattedDate = AppUtils.getFormatDate(transaction.getDeliveryDate());
            transaction.getDeliveryDate();
            // When getFormatDate gives "-", that text is shown unchanged; any other value is
            // passed through formatScheduledDate first.
            if (!formattedDate.equalsIgnoreCase("-")) {
                lblTransferDetailInitiatedDate.setText(AppUtils.formatScheduledDate(formattedDate));
                lblTransferDetailInitiatedDate.setContentDescription(AppUtils.formatScheduledDate(formattedDate));
            } else {
                lblTransferDetailInitiatedDate.setText(formattedDate);
                lblTransferDetailInitiatedDate.setContentDescription(formattedDate);
            }
        } else {
            tableRowTransferDetailInitiatedBy.setVisibility(View.GONE);
            tableRowTransferDetailInitiatedDate.setVisibility(View.GONE);
        }
        final String institution = transaction.getInstitution();
        final String detailFrom = transaction.getFromAcountType();
        if (transaction != null && institution != null && detailFrom != null) {
            // The From label joins institution and account type with one space, e.g. "First" and
            // "Checking" give "First Checking"; if either is null the label keeps its layout text.
            lblTransferDetailFrom.setText(new StringBuilder().append(institution).append(" ").append(detailFrom).toString());
            lblTransferDetailFrom.setContentDescription(new StringBuilder().append(institution).append(" ").append(detailFrom).toString());
        }
        lblTransferDetailTo.setText(transaction.getPayeeName());
        lblTransferDetailTo.setContentDescription(transaction.getPayeeName());
        // Both the text and the content description use CurrencyFormatter; the text passes the
        // amount as a double.
        lblTransferDetailAmount.setText(CurrencyFormatter.format(transaction.getAmount().doubleValue()));
        lblTransferDetailAmount.setContentDescription(CurrencyFormatter.format(transaction.getAmount()));
        formattedDate = AppUtils.getFormatDate(transaction.getDeliveryDate());
        if (!formattedDate.equalsIgnoreCase("-")) {
            lblTransferDetailScheduledFor.setText(AppUtils.formatScheduledDate(formattedDate));
            lblTransferDetailScheduledFor.setContentDescription(AppUtils.formatScheduledDate(formattedDate));
        } else {
            lblTransferDetailScheduledFor.setText(formattedDate);
            lblTransferDetailScheduledFor.setContentDescription(formattedDate);
        }

        lblTransferDetailFrequency.setText(transaction.getFrequency());
        lblTransferDetailFrequency.setContentDescription(transaction.getFrequency());
        // Only a non-empty frequency equal to "one time", ignoring case, hides the end row here.
        if (!TextUtils.isEmpty(transaction.getFrequency())) {
            if (transaction.getFrequency().equalsIgnoreCase("one time")) {
                tableRowTransferDetailEnd.setVisibility(View.GONE);
            }
        }
        // Mode 1 labels the button Next and returns early, so none of the status or confirmation
        // setup below runs.
        if (mode == 1) {
            btnTransferEdit.setText(rootView.getContext().getResources().getString(R.string.next));
            btnTransferEdit.setContentDescription("NEXT");
            Bundle bundle = fragment.getArguments();
            // If the fragment arguments also hold "scheduled_model", that model replaces the one
            // from the intent for later use, though the labels above already show the intent's
            // model.
            if (fragment.getArguments() != null && bundle.containsKey("scheduled_model")) {
                LPEATransactionModel model = (LPEATransactionModel) fragment.getArguments().getSerializable("scheduled_model");
                transaction = model;
            }
            return;
        }
        // Mode 2 hides the radio choices and labels the button Submit, then returns before the
        // result setup.
        if (mode == 2) {
            layoutTransferActionRadioGroup.setVisibility(View.GONE);
            btnTransferCancel.setVisibility(View.GONE);
            btnTransferEdit.setText(rootView.getContext().getResources().getString(R.string.submit));
            btnTransferEdit.setContentDescription("SUBMIT");
            return;
        }
        // Reached for every mode other than 1 and 2: the result screen with a Canceled status and
        // a confirmation message.
        tableRowTransferDetailStatus.setVisibility(View.VISIBLE);
        ErrorLogger.setStatusFromResource(rootView, R.string.canceled, lblTransferDetailStatus);
        lblTransferDetailStatus.setContentDescription("Canceled");
        layoutConfirmation.setVisibility(View.VISIBLE);
        PaymentTextUtils.setTextFromResource(rootView, R.string.payment_cancel_confirmation, tvConfirmation);
        tvConfirmation.setContentDescription(rootView.getContext().getString(R.string.payment_cancel_confirmation));
        // If the status is not "Canceled", the confirmation row shows the confirmation number and
        // the payment cancel message stays in place.
        if (transaction != null && !transaction.getStatus().equalsIgnoreCase("Canceled")) {
            tableRowTransferDetailConfirmation.setVisibility(View.VISIBLE);
            lblTransferDetailConfirmation.setText(transaction.getConfirmationNumber());
            lblTransferDetailConfirmation.setContentDescription(transaction.getConfirmationNumber());
        } else {
            // Otherwise the transfer cancel message replaces the payment one.
            PaymentTextUtils.setTextFromResource(rootView, R.string.transfer_cancel_confirmation, tvConfirmation);
            tvConfirmation.setContentDescription(rootView.getContext().getString(R.string.transfer_cancel_confirmation));
            // The confirmation row is hidden when there is no confirmation number or the status is
            // "unapproved" or "Pending Approval", ignoring case.
            if (TextUtils.isEmpty(transaction.getConfirmationNumber()) || transaction.getStatus().equalsIgnoreCase("unapproved") || transaction.getStatus().equalsIgnoreCase("Pending Approval")) {
                tableRowTransferDetailConfirmation.setVisibility(View.GONE);
            } else {
                tableRowTransferDetailConfirmation.setVisibility(View.VISIBLE);
                lblTransferDetailConfirmation.setText(transaction.getConfirmationNumber());
                lblTransferDetailConfirmation.setContentDescription(transaction.getConfirmationNumber());
            }
            // Recurring transactions, whose frequency is not "one time", also show the action row.
            if (!transaction.getFrequency().equalsIgnoreCase("one time")) {
                tableRowTransferDetailAction.setVisibility(View.VISIBLE);
            }
        }
        // The result screen keeps only the action button, labeled Done; clicking it reaches
        // handleDoneButtonClickEvent only when mode is 3, and any other mode above 2 does nothing
        // on click.
        layoutTransferActionRadioGroup.setVisibility(View.GONE);
        btnTransferBack.setVisibility(View.GONE);
        btnTransferEdit.setText(rootView.getContext().getResources().getString(R.string.done_btn));
        btnTransferEdit.setContentDescription("DONE");
    }


    /**
     * Back leaves the flow through the hosting PaymentCancelActivity's finishWithTransferCancel.
     */
    @OnClick(R.id.btn_transfer_back)
    public void handleBackButtonClicked() {
        ((PaymentCancelActivity) fragment.getActivity()).finishWithTransferCancel();
    }

    /**
     * Returns Activity.RESULT_OK to the caller and also puts it in the intent as "result".
     */
    public final void handleDoneButtonClickEvent() {
        // The activity's own launch intent is reused as the result data.
        final Intent intent = ((PaymentCancelActivity) rootView.getContext()).getIntent();
        intent.putExtra("result", Activity.RESULT_OK);
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finish();
    }

    public final void showAlertDialog(final String s) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(rootView.getContext());
        // The dialog can't be cancelled, so only OK closes it; OK switches to fragment index 0
        // with no bundle.
        alertDialog.setMessage(s).setCancelable(false).setPositiveButton("OK", (DialogInterface.OnClickListener) (dialog, which) -> fragment.fragmentSwitcher.switchFragment(0, null));
        alertDialog.create().show();
    }

    public final void showErrorMessage(final String errorMessage, final boolean dismissible, final boolean fatal) {
        final View view = rootView;
        // Progress is hidden before the error popup is shown.
        UiUtils.showProgress(view.getContext(), false, false);
        String message = errorMessage;
        // A null or empty message is replaced with the fixed unavailable text.
        if (TextUtils.isEmpty(errorMessage)) {
            message = "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
        }
        // The popup is anchored to the toolbar of the hosting PaymentCancelActivity's cancelView.
        UiUtils.showErrorPopup(view.getContext(), ((PaymentCancelActivity) view.getContext()).cancelView.toolbar, message, "", false, false);
    }

    @OnClick(R.id.btn_transfer_edit)
    public void onClickActionButton() {
        final View view = rootView;
        final int mode = this.mode;
        boolean hasError = false;
        // Mode 1 checks the radio choice only when the frequency label is not "one time", ignoring
        // case. It passes if cancel-next or cancel-all is checked, if the confirmation number
        // starts with "*", or if flag is 3. Example: recurring, nothing checked, confirmation
        // "12345", flag 0 gives the error and no switch.
        if (mode == 1) {
            if (!lblTransferDetailFrequency.getText().toString().equalsIgnoreCase("one time")) {
                final int checkedRadioButtonId = actionRadioGroup.getCheckedRadioButtonId();
                logger.getClass();
                if (actionRadioGroup.getCheckedRadioButtonId() == R.id.transfer_deatil_radio_cancel_next) {
                    tvError.setVisibility(View.GONE);
                } else if (actionRadioGroup.getCheckedRadioButtonId() == R.id.transfer_detail_radio_cancel_all || transaction.getConfirmationNumber().startsWith("*") || flag == 3) {
                    tvError.setVisibility(View.GONE);
                } else {
                    tvError.setVisibility(View.VISIBLE);
                    PaymentTextUtils.setTextFromResource(rootView, R.string.cancel_radio_button_empty_error_msg, tvError);
                    tvError.setContentDescription(rootView.getContext().getString(R.string.cancel_radio_button_empty_error_msg));
                    hasError = true;
                }
            }

            final LPEATransactionModel transferModel = transaction;
            final Bundle transferBundle = this.transferBundle;
            // The model is written back into the bundle even when the check failed, but the switch
            // to fragment 1 happens only without an error.
            transferBundle.putSerializable("scheduled_model", transferModel);
            if (!hasError) {
                fragment.fragmentSwitcher.switchFragment(1, transferBundle);
            }
        } else if (mode == 2) {
            ((BaseActivity) view.getContext()).callService(() -> {
                UiUtils.showProgress(fragment.getActivity(), true, false);
                UiUtils.closePopup2();
                final TransferSubmissionModel transferSubmissionModel = new TransferSubmissionModel();
                transferSubmissionModel.setAmount(Double.toString(transaction.getAmount().doubleValue()));
                transferSubmissionModel.setFromAccountType(transaction.getFromAcountType());
                transferSubmissionModel.setFromAccountRtn(transaction.getRoutingNumber());
                transferSubmissionModel.setToProductCode(transaction.getProductCode());
                // Posted as a sticky event, so an EventBus subscriber that registers later still
                // receives it.
                EventBus.getDefault().postSticky(new PaymentEvent(confirmationNumber, transferSubmissionModel));
                return 1;
            }, false);
        } else if (mode == 3) {
            // Mode 3 is the result screen's Done button.
            handleDoneButtonClickEvent();
        }
    }
}
