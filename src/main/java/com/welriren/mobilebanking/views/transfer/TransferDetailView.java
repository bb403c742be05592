/*
 * Shows one transfer's details in a layout hosted by a TransferDetailsActivity, whose intent
 * extras supply the transfer model under "scheduled_model" and an int under "flag". The
 * constructor binds the views, sets up the toolbar and the status tooltip, and then does one of
 * two things. For flag 1 it records the transaction id and recurring state and starts
 * PostTransferFormStateTask through the activity; for any other flag it fills the labels at once
 * through populateDetails. populateDetails chooses which rows and buttons stay visible from the
 * user type, the frequency and the flag. A back tap goes to the activity, while edit and cancel
 * taps post a PayeeRequest carrying the current transaction on the default EventBus.
 */
package com.welriren.mobilebanking.views.transfer;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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

import com.welriren.mobilebanking.controllers.activities.transfer.TransferDetailsActivity;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import org.greenrobot.eventbus.EventBus;

import app.ui.UiUtils;
import app.ui.AppUtils;

import app.events3.PayeeRequest;

import app.logging.Logger;

import app.prefs.AppSession;

import unnamed.ErrorLogger;

/**
 * The bound views, the transfer model and the flag are shared by the constructor, populateDetails
 * and the click handlers. Because populateDetails replaces transaction each time it runs, a later
 * edit or cancel event carries the model it was last given.
 */
public class TransferDetailView extends BaseView implements IView {

    public static final Logger logger = Logger.initLogger("TransferDetailView");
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
    AppCompatTextView lblTransferDetailScheduledFor;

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
     * recurring and transactionId are written only on the flag 1 path of the constructor; for
     * other flags they stay false and null.
     */
    public boolean recurring = false;
    public Integer transactionId;
    public TransferTransactionModel transaction = new TransferTransactionModel();
    /**
     * Every use of rootView's context casts it to TransferDetailsActivity, so the inflater must
     * come from that activity or the constructor fails with a ClassCastException.
     */
    public final View rootView;
    public final EventBus eventBus;
    public final int flag;
    /**
     * Read once from the AppSession key "USER_TYPE"; populateDetails compares it
     * case-insensitively with "B".
     */
    public final String userType;

    public TransferDetailView(LayoutInflater inflater) {
        // The layout is inflated without a parent, and binding has to follow it because every
        // @BindView field is looked up inside rootView.
        rootView = inflater.inflate(R.layout.transfer_details_status, null);
        // The stored Unbinder is the TransferDetailView_ViewBinding instance, whose unbind nulls
        // every bound field; populateDetails must not run after that.
        unbinder = ButterKnife.bind(this, rootView);
        eventBus = EventBus.getDefault();
        // The toolbar has to be bound before it is handed to the activity as its support action
        // bar, and the up and home flags on the next lines act on that bar.
        toolbar.setVisibility(View.VISIBLE);
        ((TransferDetailsActivity) (rootView.getContext())).setSupportActionBar(toolbar);
        ((TransferDetailsActivity) (rootView.getContext())).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TransferDetailsActivity) (rootView.getContext())).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The activity's intent must carry extras, because both the model and the flag are read
        // from them without a fallback.
        Bundle bundle = ((TransferDetailsActivity) (rootView.getContext())).getIntent().getExtras();
        // This replaces the empty model the field was initialised with.
        transaction = (TransferTransactionModel) bundle.getSerializable("scheduled_model");
        flag = bundle.getInt("flag");

        // The status is taken from the intent's model before any service call, so on the flag 1
        // path the tooltip key is chosen from this status even if populateDetails later receives a
        // newer model.
        String transferStatus = transaction.getStatus();
        userType = AppSession.getInstance().getString("USER_TYPE");

        // The header string resource is parsed as HTML and given LinkMovementMethod so that links
        // inside it respond to taps.
        lblTransferDetailHeaderMessage.setText(Html.fromHtml(rootView.getContext().getResources().getString(R.string.transfer_header_message)));
        lblTransferDetailHeaderMessage.setMovementMethod(LinkMovementMethod.getInstance());

        // With flag 1 the labels are filled only after the service call. Both ids are stored first
        // because PostTransferFormStateTask reads them when it runs. Other flags fill the labels at
        // once from the intent extras.
        if (flag == 1) {
            // A zero transaction id means the transfer is recurring
            if (transaction.getTransferKey().getTransactionId() != 0) {
                recurring = false;
                transactionId = transaction.getTransferKey().getTransactionId();
            } else {
                recurring = true;
                transactionId = transaction.getTransferKey().getRecurringTransactionId();
            }
            ((TransferDetailsActivity) rootView.getContext()).callService(new PostTransferFormStateTask(this), true);
        } else {
            populateDetails(flag, transaction);
        }

        // Matching ignores case, so "Unapproved" and "PENDING" both lead to PendingTrxHelp; a
        // status that matches none of these branches leaves the tooltip key unset.
        if (transferStatus.equalsIgnoreCase("canceled")) {
            lblTransferDetailStatus.setmTooltipKey("CanceledTrxHelp");
        } else if (transferStatus.equalsIgnoreCase("completed")) {
            lblTransferDetailStatus.setmTooltipKey("CompletedTrxHelp");
        } else if (transferStatus.equalsIgnoreCase("error")) {
            lblTransferDetailStatus.setmTooltipKey("ErrorTrxHelp");
        } else if (transferStatus.equalsIgnoreCase("nsf")) {
            lblTransferDetailStatus.setmTooltipKey("NSFTrxHelp");
        } else if (transferStatus.equalsIgnoreCase("posting")) {
            lblTransferDetailStatus.setmTooltipKey("PostingTrxHelp");
        } else if (transferStatus.equalsIgnoreCase("processing")) {
            lblTransferDetailStatus.setmTooltipKey("ProcessingTrxHelp");
        } else if (transferStatus.equalsIgnoreCase("rejected")) {
            lblTransferDetailStatus.setmTooltipKey("RejectedTrxHelp");
        } else if (transferStatus.equalsIgnoreCase("scheduled")) {
            lblTransferDetailStatus.setmTooltipKey("ScheduledTrxHelp");
        } else if (transferStatus.equalsIgnoreCase("pending") || transferStatus.equalsIgnoreCase("unapproved")) {
            lblTransferDetailStatus.setmTooltipKey("PendingTrxHelp");
        }


        // Auto-link and the title are enabled for every status, after the key has been chosen.
        lblTransferDetailStatus.setAutoLink(true);
        lblTransferDetailStatus.setTitleEnabled(true);
    }

    /**
     * Back only delegates to the activity's onBackPressed and posts no event.
     */
    @OnClick(R.id.btn_transfer_back)
    public void backButtonClicked() {
        ((TransferDetailsActivity) rootView.getContext()).onBackPressed();
    }

    @OnClick(R.id.transfer_cancel)
    public void cancelTransactionClicked() {
        // Cancel posts code 6 with this screen's flag, while edit below posts code 7 with 0; both
        // send the transaction field as it stands after any populateDetails call.
        eventBus.post(new PayeeRequest(6, flag, transaction));
    }

    @OnClick(R.id.btn_transfer_edit)
    public void editTransactionClicked() {
        eventBus.post(new PayeeRequest(7, 0, transaction));
    }

    /**
     * The flag is passed in rather than read from the field. Values other than 1, 2 and 3 fill the
     * shared labels but leave the status text and the buttons as the layout defines them.
     */
    public final void populateDetails(int flag, TransferTransactionModel transactions) {
        // The scroll view is shown and the header hidden first; only the flag 3 branch makes the
        // header visible again.
        scrollViewTransferDetails.setVisibility(View.VISIBLE);
        transaction = transactions;
        layoutTransferDetailHeaderMessage.setVisibility(View.GONE);

        // For user type "B" the initiator's name and date are shown, and for any other user both
        // rows are hidden. This initiated date comes from getScheduledDate, whereas "scheduled
        // for" below comes from getProcessDate.
        if (userType.equalsIgnoreCase("B")) {
            lblTransferDetailInitiatedBy.setText(transactions.getOriginator().getName());
            String date = AppUtils.getFormatDate(transactions.getScheduledDate());
            // A "-" result from getFormatDate is shown as it is; any other value is passed through
            // formatScheduledDate first.
            if (!date.equalsIgnoreCase("-")) {
                lblTransferDetailInitiatedDate.setText(AppUtils.formatScheduledDate(date));
            } else {
                lblTransferDetailInitiatedDate.setText(date);
            }
        } else {
            tableRowTransferDetailInitiatedBy.setVisibility(View.GONE);
            tableRowTransferDetailInitiatedDate.setVisibility(View.GONE);
        }

        layoutTransferActionRadioGroup.setVisibility(View.GONE);

        lblTransferDetailFrom.setText(transactions.getOriginator().getAccountNickName());
        lblTransferDetailTo.setText(transactions.getBeneficiary().getAccountNickName());
        // The amount is converted to a double before CurrencyFormatter formats it.
        lblTransferDetailAmount.setText(CurrencyFormatter.formatAmount(transactions.getAmount().doubleValue()));
        String scheduledDate = AppUtils.getFormatDate(transactions.getProcessDate());
        if (!scheduledDate.equalsIgnoreCase("-")) {
            lblTransferDetailScheduledFor.setText(AppUtils.formatScheduledDate(scheduledDate));
        } else {
            lblTransferDetailScheduledFor.setText(scheduledDate);
        }
        lblTransferDetailFrequency.setText(transactions.getFrequency());
        lblTransferDetailConfirmation.setText(transactions.getConfirmationNumber());

        // An empty or null frequency leaves the end row as the layout has it. "one time" in any
        // case hides the row; an open-ended transfer hands R.string.no_end_date to
        // ErrorLogger.setTextResource; otherwise the count is shown, so getTransfersToGenerate 3
        // gives "After 3 more transfers".
        if (!TextUtils.isEmpty(transactions.getFrequency())) {
            if (transactions.getFrequency().equalsIgnoreCase("one time")) {
                tableRowTransferDetailEnd.setVisibility(View.GONE);
            } else {
                if (transactions.getIsOpenEnded()) {
                    ErrorLogger.setTextResource(rootView, R.string.no_end_date, lblTransferDetailEnd);
                } else {
                    lblTransferDetailEnd.setText("After " + transactions.getTransfersToGenerate() + " more transfers");
                }
            }
        }

        // Flag 1 shows the raw status from the model and hides edit only when
        // getCanEditTransaction is false, and it never hides cancel here.
        if (flag == 1) {
            lblTransferDetailStatus.setText(transactions.getStatus());
            if (!transactions.getCanEditTransaction()) {
                btnTransferEdit.setVisibility(View.GONE);
                // Once edit is hidden, the back button's layout params are replaced with
                // wrap_content and zero margins, overriding whatever the layout gave it; the flag
                // 2 and flag 3 branches do the same.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                param.setMargins(0, 0, 0, 0);
                btnTransferBack.setLayoutParams(param);
            }
        } else if (flag == 2) {
            // Flag 2 always hides both cancel and edit, which leaves back as the only action.
            lblTransferDetailStatus.setText(transactions.getStatus());
            btnTransferCancel.setVisibility(View.GONE);
            btnTransferEdit.setVisibility(View.GONE);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(0, 0, 0, 0);
            btnTransferBack.setLayoutParams(param);
        } else if (flag == 3) {
            // Flag 3 shows the pending_approval string in place of an "unapproved" status in any
            // case. Cancel stays only if getCanCancelTransfer is true, edit and the confirmation
            // row are always hidden, and the header message is shown again.
            if (transactions.getStatus().equalsIgnoreCase("unapproved")) {
                lblTransferDetailStatus.setText(rootView.getContext().getResources().getString(R.string.pending_approval));
            } else {
                lblTransferDetailStatus.setText(transactions.getStatus());
            }

            if (!transactions.getCanCancelTransfer()) {
                btnTransferCancel.setVisibility(View.GONE);
            }
            layoutTransferDetailHeaderMessage.setVisibility(View.VISIBLE);
            tableRowTransferDetailConfirmation.setVisibility(View.GONE);
            btnTransferEdit.setVisibility(View.GONE);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(0, 0, 0, 0);
            btnTransferBack.setLayoutParams(param);
        }
    }

    public final void setToolbarTitle(String title, boolean isVerified, boolean isFeedbackShowed) {
        UiUtils.showErrorPopup(rootView.getContext(), toolbar, title, "", false, false);
    }
}
