/*
 * Shows the details of one external payment taken from the hosting PaymentDetailsActivity's intent
 * extras, and turns the back, edit and cancel controls into calls on the activity or events on the
 * default EventBus. The constructor inflates the layout, binds the views, and reads the "flag"
 * extra as a mode and the "scheduled_model" extra as the transaction. In mode 1 it asks the
 * activity to run a call that posts a sticky PaymentEvent. In other modes it copies the
 * transaction into an ExternalAccountDetails and fills the labels through showTransactionDetails,
 * where the mode decides which rows and buttons stay visible.
 */
package com.welriren.mobilebanking.views.payments;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.payments.PaymentDetailsActivity;
import com.welriren.mobilebanking.model.lpea.ExternalAccountDetails;
import com.welriren.mobilebanking.model.lpea.LPEATransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.events3.PayeeRequest;
import app.events3.PaymentEvent;

import formatting.CurrencyFormatter;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.logging.Logger;

import org.greenrobot.eventbus.EventBus;

import app.prefs.AppSession;

import app.ui.AppUtils;
import app.ui.UiUtils;

/**
 * View to show external transfer details and action buttons.
 */
public class PaymentDetailView extends BaseView implements IView {
    /**
     * Created once in the static block below and shared by every instance.
     */
    public static final Logger logger;
    /** The mode. */
    public int mode;
    /**
     * These fields are filled by PaymentDetailView_ViewBinding during ButterKnife.bind in the
     * constructor and set back to null by its unbind, so they are usable only between the two.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_transfer_detail_header_message)
    LinearLayout layoutTransferDetailHeaderMessage;
    @BindView(R.id.lbl_transfer_detail_header_message)
    AppCompatTextView lblTransferDetailHeaderMessage;
    @BindView(R.id.tablerow_transfer_detail_initiated_by)
    TableRow tableRowTransferDetailInitiatedBy;
    @BindView(R.id.tablerow_transfer_detail_initiated_date)
    TableRow tableRowTransferDetailInitiatedDate;
    @BindView(R.id.tablerow_transfer_detail_end)
    TableRow tableRowTransferDetailEnd;
    @BindView(R.id.layout_transfer_action_radiogroup)
    LinearLayout layoutTransferActionRadioGroup;
    @BindView(R.id.lbl_transfer_detail_status)
    CustomTextViewWithTooltip lblTransferDetailStatus;
    @BindView(R.id.lbl_transfer_detail_confirmation)
    AppCompatTextView lblTransferDetailConfirmation;
    @BindView(R.id.lbl_transfer_detail_initiated_by)
    AppCompatTextView lblTransferDetailInitiatedBy;
    @BindView(R.id.lbl_transfer_detail_initiated_date)
    AppCompatTextView lblTransferDetailInitiatedDate;
    @BindView(R.id.tablerow_transfer_detail_confirmation)
    TableRow tableRowTransferDetailConfirmation;
    @BindView(R.id.lbl_transfer_detail_from)
    AppCompatTextView lblTransferDetailFrom;
    @BindView(R.id.lbl_transfer_detail_to)
    AppCompatTextView lblTransferDetailTo;
    @BindView(R.id.lbl_transfer_detail_amount)
    AppCompatTextView lblTransferDetailAmount;
    @BindView(R.id.lbl_transfer_detail_scheduled_for)
    CustomTextViewWithTooltip lblTransferDetailScheduledFor;
    @BindView(R.id.lbl_transfer_detail_frequency)
    AppCompatTextView lblTransferDetailFrequency;
    @BindView(R.id.lbl_transfer_detail_end)
    AppCompatTextView lblTransferDetailEnd;
    @BindView(R.id.btn_transfer_back)
    AppCompatButton btnTransferBack;
    @BindView(R.id.btn_transfer_edit)
    AppCompatButton btnTransferEdit;
    @BindView(R.id.transfer_cancel)
    AppCompatTextView btnTransferCancel;
    @BindView(R.id.scrollview_transfer_details)
    ScrollView scrollViewTransferDetails;
    /**
     * Default EventBus; the button handlers post to it, so the requests are acted on by whatever
     * subscribers are registered.
     */
    public final EventBus eventBus;
    public final View rootView;
    /**
     * Starts as an empty model and is replaced in the constructor by the "scheduled_model" extra;
     * the cancel and edit handlers send this object.
     */
    public LPEATransactionModel transaction = new LPEATransactionModel();
    public LPEATransactionModel transactionCopy = new LPEATransactionModel();
    /**
     * The mode 1 callable reads this field when it runs, not when it is created.
     */
    public String confirmationNumber;

    static{
        logger = Logger.initLogger("TransferDetailView");
    }

    /**
     * The inflater's context must be a PaymentDetailsActivity, because the constructor casts it to
     * set the toolbar, read the intent and call callService.
     */
    public PaymentDetailView(LayoutInflater inflater) {
        this.mode = 0;
        // Inflated without a parent view, so root layout attributes that need a parent are not
        // applied here.
        this.rootView = inflater.inflate(R.layout.payment_details_status, null);
        // Binding must come before any view field is used; the very next line already touches
        // toolbar.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        this.eventBus = EventBus.getDefault();
        // setSupportActionBar has to run first so that getSupportActionBar below returns a bar
        // backed by this toolbar, on which the up arrow and home icon are turned on.
        this.toolbar.setVisibility(View.VISIBLE);
        ((PaymentDetailsActivity)this.rootView.getContext()).setSupportActionBar(this.toolbar);
        ((PaymentDetailsActivity)this.rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((PaymentDetailsActivity)this.rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Starts as an empty Bundle but is replaced by getExtras whenever the activity has an
        // intent.
        Bundle bundle = new Bundle();
        if (((PaymentDetailsActivity)this.rootView.getContext()).getIntent() != null) {
            bundle = ((PaymentDetailsActivity)this.rootView.getContext()).getIntent().getExtras();
        }
        try {
            // Bundle.getInt returns 0 when "flag" is absent, so a missing flag gives mode 0.
            this.mode = bundle.getInt("flag");
        }
        catch (Exception e) {
            Map map = AppUtils.sharedMap;
        }
        // The transaction has to be present in the extras, because its status is read on the next
        // lines.
        this.transaction = (LPEATransactionModel)bundle.getSerializable("scheduled_model");
        PaymentDetailView.logger.getClass();
        Objects.toString(this.transaction);
        final String status = this.transaction.getStatus();
        AppSession.getInstance();
        // The header text is HTML; the LinkMovementMethod on the next line makes its links respond
        // to taps, which Html.fromHtml alone does not do.
        this.lblTransferDetailHeaderMessage.setText(Html.fromHtml(this.rootView.getContext().getResources().getString(R.string.transfer_header_message)));
        this.lblTransferDetailHeaderMessage.setMovementMethod(LinkMovementMethod.getInstance());

        // Mode 1 fills no labels here and only triggers the service call.
        if (this.mode == 1) {
            // Prefers the confirmation number of the extra's transaction; the else branch reloads
            // the extra into transactionCopy and takes its number instead.
            if (this.transaction.getConfirmationNumber() != null) {
                this.confirmationNumber = this.transaction.getConfirmationNumber();
            } else if (this.transactionCopy.getConfirmationNumber() != null) {
                this.transactionCopy = (LPEATransactionModel)bundle.getSerializable("scheduled_model");
                this.confirmationNumber = this.transactionCopy.getConfirmationNumber();
            }
            ((PaymentDetailsActivity)this.rootView.getContext()).callService(new Callable() {
                @Override
                public Object call() {
                    final PaymentEvent paymentEvent = new PaymentEvent(921, PaymentDetailView.this.confirmationNumber);
                    PaymentDetailView.this.eventBus.postSticky(paymentEvent);
                    return 1;
                }
            }, true);
        }
        else {
            // Repacks the transaction into the shape showTransactionDetails reads: delivery date
            // as process date, the amount as a string, the payee as the "to" name and the
            // confirmation number as ealpid.
            final ExternalAccountDetails fromPendingTransactions = new ExternalAccountDetails();
            fromPendingTransactions.setCreatedDate(this.transaction.getInitiationDate());
            fromPendingTransactions.setProcessDate(this.transaction.getDeliveryDate());
            fromPendingTransactions.setFromAccountNickName(this.transaction.getPayFromAccountName());
            // String.valueOf here and Double.parseDouble in showTransactionDetails round-trip the
            // amount; for example, 125.5 becomes "125.5" and then 125.5 again before it is
            // formatted.
            fromPendingTransactions.setLoanPaymentAmount(String.valueOf(this.transaction.getAmount()));
            fromPendingTransactions.setToAccountNickName(this.transaction.getPayeeName());
            fromPendingTransactions.setEalpid(this.transaction.getConfirmationNumber());
            fromPendingTransactions.setServiceStatus(this.transaction.getStatus());
            fromPendingTransactions.setInstitution(this.transaction.getInstitution());
            fromPendingTransactions.setFromAccountType(this.transaction.getFromAcountType());
            this.showTransactionDetails(fromPendingTransactions, this.mode);
        }
        // Matches ignore case, so "Completed" and "COMPLETED" take the same branch. "processed"
        // shares the completed help key, "pending" and "unapproved" share one key, and any other
        // status sets no tooltip key.
        if (status.equalsIgnoreCase("canceled")) {
            this.lblTransferDetailStatus.setmTooltipKey("CanceledTrxHelp");
        } else if (status.equalsIgnoreCase("completed")) {
            this.lblTransferDetailStatus.setmTooltipKey("CompletedTrxHelp");
        } else if (status.equalsIgnoreCase("error")) {
            this.lblTransferDetailStatus.setmTooltipKey("ErrorTrxHelp");
        } else if (status.equalsIgnoreCase("nsf")) {
            this.lblTransferDetailStatus.setmTooltipKey("NSFTrxHelp");
        } else if (status.equalsIgnoreCase("posting")) {
            this.lblTransferDetailStatus.setmTooltipKey("PostingTrxHelp");
        } else if (status.equalsIgnoreCase("processing")) {
            this.lblTransferDetailStatus.setmTooltipKey("ProcessingTrxHelp");
        } else if (status.equalsIgnoreCase("rejected")) {
            this.lblTransferDetailStatus.setmTooltipKey("RejectedTrxHelp");
        } else if (status.equalsIgnoreCase("scheduled")) {
            this.lblTransferDetailStatus.setmTooltipKey("ScheduledTrxHelp");
        } else if (status.equalsIgnoreCase("pending") || status.equalsIgnoreCase("unapproved")) {
            this.lblTransferDetailStatus.setmTooltipKey("PendingTrxHelp");
        } else if (status.equalsIgnoreCase("processed")) {
            this.lblTransferDetailStatus.setmTooltipKey("CompletedTrxHelp");
        }
        // Only completed and scheduled payments get a tooltip on the scheduled-for date.
        if (status.equalsIgnoreCase("completed") || status.equalsIgnoreCase("scheduled")) {
            this.lblTransferDetailScheduledFor.setmTooltipKey("ILNScheduledForDate");
        }
        // Runs for every status: auto-link and title on the status label, title on the
        // scheduled-for label.
        this.lblTransferDetailStatus.setAutoLink(true);
        this.lblTransferDetailStatus.setTitleEnabled(true);
        this.lblTransferDetailScheduledFor.setTitleEnabled(true);
    }

    /**
     * Shows title in a popup anchored on the toolbar through UiUtils.showErrorPopup, with an empty
     * second text and both booleans false.
     */
    public final void setToolbarTitle(final String title, final boolean primaryFlag, final boolean secondaryFlag) {
        UiUtils.showErrorPopup(this.rootView.getContext(), this.toolbar, title, "", false, false);
    }

    /**
     * Bound to the cancel text view; posts a PayeeRequest with code 6 and the whole current
     * transaction on the default bus, leaving the cancellation itself to whichever subscriber
     * handles it.
     */
    @OnClick(R.id.transfer_cancel)
    public void cancelTransactionClicked() {
        final LPEATransactionModel transaction = this.transaction;
        transaction.getFrequency();
        PaymentDetailView.logger.getClass();
        transaction.getInitiationDate();
        PaymentDetailView.logger.getClass();
        PaymentDetailView.logger.getClass();
        final PayeeRequest payeeRequest = new PayeeRequest(6, 0, transaction);
        this.eventBus.post(payeeRequest);
    }

    /**
     * Delegates to the activity's own back handling, the same path as the system back key.
     */
    @OnClick(R.id.btn_transfer_back)
    public void backButtonClicked() {
        ((PaymentDetailsActivity)this.rootView.getContext()).onBackPressed();
    }

    /**
     * Same pattern as cancel but with request code 7, which lets subscribers tell an edit from a
     * cancel.
     */
    @OnClick(R.id.btn_transfer_edit)
    public void editTransactionClicked() {
        final PayeeRequest payeeRequest = new PayeeRequest(7, 0, this.transaction);
        this.eventBus.post(payeeRequest);
    }

    /**
     * Fills the labels from externalAccountDetails, then uses mode to show or hide the header, the
     * confirmation row and the edit and cancel controls.
     */
    public final void showTransactionDetails(final ExternalAccountDetails externalAccountDetails, final int mode) {
        // This part applies in every mode: the scroll view is shown and the header, radio group
        // and initiated rows are hidden; mode 3 turns the header back on further down.
        this.scrollViewTransferDetails.setVisibility(View.VISIBLE);
        this.layoutTransferDetailHeaderMessage.setVisibility(View.GONE);
        this.layoutTransferActionRadioGroup.setVisibility(View.GONE);
        this.tableRowTransferDetailInitiatedBy.setVisibility(View.GONE);
        this.tableRowTransferDetailInitiatedDate.setVisibility(View.GONE);
        final String initiatedDate = AppUtils.getFormatDate(externalAccountDetails.getProcessDate());
        this.lblTransferDetailInitiatedDate.setText(initiatedDate);
        final String institution = externalAccountDetails.getInstitution();
        final String fromAccountNickName = externalAccountDetails.getFromAccountNickName();
        // The from label is set only when both parts exist; for example, "Credit Union" and
        // "Checking" give "Credit Union Checking". Otherwise the label keeps its current text.
        if (institution != null && fromAccountNickName != null) {
            this.lblTransferDetailFrom.setText(institution + " " + fromAccountNickName);
        }
        this.lblTransferDetailTo.setText(externalAccountDetails.getToAccountNickName());
        // The amount string has to parse as a double before CurrencyFormatter formats it.
        this.lblTransferDetailAmount.setText(CurrencyFormatter.formatAmount(Double.parseDouble(externalAccountDetails.getLoanPaymentAmount())));
        String scheduledDate = AppUtils.getFormatDate(externalAccountDetails.getProcessDate());
        // When getFormatDate yields "-", that text is shown unchanged; any other value goes
        // through formatScheduledDate first.
        if (!scheduledDate.equalsIgnoreCase("-")) {
            scheduledDate = AppUtils.formatScheduledDate(scheduledDate);
            this.lblTransferDetailScheduledFor.setText(scheduledDate);
        }
        else {
            this.lblTransferDetailScheduledFor.setText(scheduledDate);
        }
        // Frequency is always "One Time" here, so the check below always hides the end-date row.
        this.lblTransferDetailFrequency.setText("One Time");
        this.lblTransferDetailConfirmation.setText(externalAccountDetails.getEalpid());
        if (this.lblTransferDetailFrequency.getText().toString().equalsIgnoreCase("one time")) {
            this.tableRowTransferDetailEnd.setVisibility(View.GONE);
        }
        final Logger logger = PaymentDetailView.logger;
        final LPEATransactionModel transaction = this.transaction;
        // In mode 1 the product code is copied into transaction, the service status is shown, and
        // Edit is hidden when the transaction reports that it cannot be edited.
        if (mode == 1) {
            this.lblTransferDetailStatus.setText(externalAccountDetails.getServiceStatus());
            transaction.setProductCode(externalAccountDetails.getProductCode());
            transaction.getCanEditTransaction();
            logger.getClass();
            if (!transaction.getCanEditTransaction()) {
                this.btnTransferEdit.setVisibility(View.GONE);
                // New wrap-content params with zero margins replace whatever params the layout
                // gave the back button, so it sizes itself once Edit is gone.
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                this.btnTransferBack.setLayoutParams(layoutParams);
            }
        }
        else if (mode == 2) {
            this.lblTransferDetailStatus.setText(externalAccountDetails.getServiceStatus());
            this.btnTransferCancel.setVisibility(View.GONE);
            this.btnTransferEdit.setVisibility(View.GONE);
            final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.setMargins(0, 0, 0, 0);
            this.btnTransferBack.setLayoutParams(layoutParams2);
        }
        else if (mode == 3) {
            // In mode 3 "unapproved" is shown as the pending_approval string. Cancel stays only if
            // getCanCancelTransaction is true, the header message is shown again, and the
            // confirmation row and Edit are hidden.
            if (externalAccountDetails.getServiceStatus().equalsIgnoreCase("unapproved")) {
                this.lblTransferDetailStatus.setText(this.rootView.getContext().getResources().getString(R.string.pending_approval));
            }
            else {
                this.lblTransferDetailStatus.setText(externalAccountDetails.getServiceStatus());
            }
            transaction.getCanCancelTransaction();
            logger.getClass();
            if (!transaction.getCanCancelTransaction()) {
                transaction.getCanCancelTransaction();
                logger.getClass();
                this.btnTransferCancel.setVisibility(View.GONE);
            }
            this.layoutTransferDetailHeaderMessage.setVisibility(View.VISIBLE);
            this.tableRowTransferDetailConfirmation.setVisibility(View.GONE);
            this.btnTransferEdit.setVisibility(View.GONE);
            final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams3.setMargins(0, 0, 0, 0);
            this.btnTransferBack.setLayoutParams(layoutParams3);
        }
    }
}
