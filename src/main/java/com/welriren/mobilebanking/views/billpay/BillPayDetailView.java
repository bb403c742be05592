/*
 * Shows the details of one bill payment inside a BillPayDetailsActivity. The constructor inflates
 * and binds the layout and reads the payment model and an integer mode from the activity's intent
 * extras. From these it derives the transaction id and recurring flag, then asks the activity to
 * run a BillPayFormStateCallable, which posts a BillPayFormState event. showPaymentDetails later
 * swaps in a model and fills the fields, with mode 1, 2 or 3 deciding which rows and buttons stay
 * visible. The edit and cancel clicks post PayeeRequest events on the default EventBus, carrying
 * whichever model was set last.
 */
package com.welriren.mobilebanking.views.billpay;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.billpay.BillPayDetailsActivity;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.events3.PayeeRequest;
import app.logging.Logger;
import app.network.TraceHelper;
import app.prefs.AppSession;
import app.ui.AppUtils;

import unnamed.ErrorLogger;

/**
 * BillPayDetailView represents the screen design for displaying payment and bill pay's
 */
public class BillPayDetailView extends BaseView implements IView {
    public static final Logger logger = Logger.initLogger("BillPayDetailView");

    @BindView(R.id.billpay_cancel)
    AppCompatTextView cancelButton;
    @BindView(R.id.btn_billpay_edit)
    AppCompatButton editButton;
    @BindView(R.id.layout_transfer_detail_header_message)
    LinearLayout layoutTransferDetailHeaderMessage;
    @BindView(R.id.btn_billpay_back)
    AppCompatButton backButton;
    @BindView(R.id.lbl_pending_top_msg)
    AppCompatTextView pendingTopMessage;
    @BindView(R.id.lbl_billpay_detail_from)
    AppCompatTextView tvFrom;
    @BindView(R.id.lbl_billpay_detail_payto)
    AppCompatTextView tvPayto;
    @BindView(R.id.lbl_billpay_detail_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.lbl_billpay_detail_withdraw_on)
    AppCompatTextView tvWithdrawOn;
    @BindView(R.id.lbl_billpay_detail_memo)
    AppCompatTextView tvMemo;
    @BindView(R.id.lbl_billpay_detail_deliver_by)
    AppCompatTextView tvDeliveryBy;
    @BindView(R.id.lbl_billpay_detail_frequency)
    AppCompatTextView tvFrequency;
    @BindView(R.id.lbl_billpay_detail_confirmation)
    AppCompatTextView tvConfirmation;
    @BindView(R.id.lbl_billpay_detail_check_cleared_on)
    AppCompatTextView tvCheckClearedOn;
    @BindView(R.id.lbl_billpay_detail_billpayment_cleared_on)
    AppCompatTextView tvBillPaymentClearedOn;
    @BindView(R.id.tablerow_billpay_detail_check_cleared_on)
    TableRow tableRowCheckClearedOn;
    @BindView(R.id.tablerow_billpay_detail_billpayment_cleared_on)
    TableRow tableRowBillPaymentClearedOn;
    @BindView(R.id.tablerow_billpay_detail_confirmation)
    TableRow tableRowConfirmation;
    @BindView(R.id.lbl_billpay_delivery_method)
    AppCompatTextView tvPaymentDeliveryMethod;
    @BindView(R.id.lbl_billpay_detail_end)
    AppCompatTextView tvEnd;
    @BindView(R.id.tablerow_billpay_detail_end)
    TableRow tableRowEnd;
    @BindView(R.id.scrollview_transfer_details)
    ScrollView scrollViewTransferDetails;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.lbl_billpay_detail_initiated_date)
    AppCompatTextView tvInitiatedDate;
    @BindView(R.id.lbl_billpay_detail_initiated_by)
    AppCompatTextView tvInitiatedBy;
    @BindView(R.id.tablerow_billpay_detail_initiated_date)
    TableRow tableRowInitiatedDate;
    @BindView(R.id.tablerow_billpay_detail_initiated_by)
    TableRow tableRowInitiatedBy;
    @BindView(R.id.lbl_billpay_detail_status)
    CustomTextViewWithTooltip tvStatus;

    public final View rootView;
    /**
     * Starts as an empty model. The constructor replaces it with the intent extra, and
     * showPaymentDetails replaces it again, so the edit and cancel events send the most recent
     * one.
     */
    public BillPayPaymentModel payment = new BillPayPaymentModel();
    /**
     * Read once from the "flag" extra, and 0 when that extra is absent. Both the constructor and
     * showPaymentDetails branch on it; only 1, 2 and 3 get their own display handling.
     */
    public final int mode;
    public String status;
    public final String userType;
    /**
     * Set once in the constructor from the payment key, and read by BillPayFormStateCallable when
     * the service call runs.
     */
    public final Integer transactionId;
    /**
     * True unless the chosen id or transaction type marks a single payment; see the constructor's
     * branch for how it is decided.
     */
    public boolean recurring = false;
    public final EventBus eventBus;

    /**
     * Called on single instance of the class to initialize the values of xml elements to
     * corresponding variables and binding values with the UI events.
     *
     * @param inflater inflater used to create the layout.
     */
    public BillPayDetailView(LayoutInflater inflater) {
        // Becomes true only in the branch for modes other than 1 and 2. It is then copied into the
        // callable's own recurring field, which is separate from this view's recurring field.
        boolean approvalMode = false;
        // The layout is inflated with a null parent, so attributes that depend on a parent
        // ViewGroup are dropped from its root.
        rootView = inflater.inflate(R.layout.activity_billpay_details, null);
        // Binding must happen before any bound field is touched; the toolbar line below would fail
        // on an unbound field.
        unbinder = ButterKnife.bind(this, rootView);
        eventBus = EventBus.getDefault();

        // Each cast below requires the inflater's context to be a BillPayDetailsActivity; any
        // other context throws ClassCastException.
        toolbar.setVisibility(View.VISIBLE);
        ((BillPayDetailsActivity) rootView.getContext()).setSupportActionBar(toolbar);
        ((BillPayDetailsActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BillPayDetailsActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // An empty default bundle, so when there are no extras getInt returns 0 and
        // getSerializable returns null.
        Bundle bundle = new Bundle();

        if (((BillPayDetailsActivity) rootView.getContext()).getIntent() != null
                && ((BillPayDetailsActivity) rootView.getContext()).getIntent()
                                                                   .getExtras() != null) {

            bundle = ((BillPayDetailsActivity) rootView.getContext()).getIntent()
                                                                     .getExtras();
        }

        // If "scheduled_model" holds something other than a BillPayPaymentModel, the cast throws
        // and is caught here, and payment stays the initial empty model.
        try {
            payment = (BillPayPaymentModel) bundle.getSerializable("scheduled_model");
        } catch (Exception unused) {
            Map objectMap1 = AppUtils.regionZones;
        }

        mode = bundle.getInt("flag");

        status = payment.getStatus();

        AppSession.getInstance();
        // This user type decides, in showPaymentDetails, whether the initiated-by and
        // initiated-date rows are shown; only "B", compared case-insensitively, shows them.
        userType = AppSession.getString("USER_TYPE");

        // Back delegates to the activity's onBackPressed. TraceHelper.end sits in finally so the
        // trace started for this click is always closed, even if back handling throws.
        backButton.setOnClickListener(view -> {
            TraceHelper.start(view);

            try {
                ((BillPayDetailsActivity) rootView.getContext()).onBackPressed();
            } finally {
                TraceHelper.end();
            }
        });


        // The string resource is HTML; LinkMovementMethod is what makes its links respond to taps.
        pendingTopMessage.setText(Html.fromHtml(
                rootView.getContext()
                        .getResources()
                        .getString(R.string.billpay_details_header_message_pending_details)));
        pendingTopMessage.setMovementMethod(LinkMovementMethod.getInstance());

        // Mode 3 shows the pending message and hides the header layout. Other modes only hide the
        // pending message, and showPaymentDetails later hides the header layout in every mode.
        if (mode == 3) {
            pendingTopMessage.setVisibility(View.VISIBLE);
            layoutTransferDetailHeaderMessage.setVisibility(View.GONE);
        } else {
            pendingTopMessage.setVisibility(View.GONE);
        }

        Logger log = logger;
        // Modes other than 1 and 2 (including 0 when the flag is missing) use the authorization
        // id. Here recurring means any transaction type except SINGLE, compared
        // case-insensitively. For example, mode 3 with a type other than SINGLE gives recurring
        // true and the auth id.
        if (mode != 1 && mode != 2) {
            log.getClass();

            recurring = !payment.getTranscationType()
                                .equalsIgnoreCase("SINGLE");

            transactionId = payment.getPaymentKey()
                                   .getAuthTrnId();
            approvalMode = true;
        } else {
            log.getClass();

            // For modes 1 and 2 a nonzero transaction id marks a single payment. With 0, the
            // recurring transaction id is used instead and recurring is true.
            if (payment.getPaymentKey()
                       .getTransactionId() != 0) {
                recurring = false;
                transactionId = payment.getPaymentKey()
                                       .getTransactionId();
            } else {
                recurring = true;
                transactionId = payment.getPaymentKey()
                                       .getRecurringTransactionId();
            }
        }

        logger.getClass();

        // Built only after transactionId and recurring are final, because call() reads both from
        // this view whenever the activity runs it.
        BillPayFormStateCallable formStateCallable = new BillPayFormStateCallable(this);
        formStateCallable.recurring = approvalMode;
        ((BillPayDetailsActivity) rootView.getContext())
                .callService(formStateCallable,
                        true);

        // Picks a tooltip key from the status, ignoring case. "Pending", "unapproved" and "Pending
        // Approval" all map to PendingPaymentHelp; a status not listed leaves the key unset.
        if (status.equalsIgnoreCase("Processing")) {
            tvStatus.setmTooltipKey("ProcessingPaymentHelp");
        } else if (status.equalsIgnoreCase("Canceled")) {
            tvStatus.setmTooltipKey("CanceledPaymentHelp");
        } else if (status.equalsIgnoreCase("Error")) {
            tvStatus.setmTooltipKey("ErrorPaymentHelp");
        } else if (status.equalsIgnoreCase("Returned")) {
            tvStatus.setmTooltipKey("ReturnedPaymentHelp");
        } else if (status.equalsIgnoreCase("Rejected")) {
            tvStatus.setmTooltipKey("RejectedPaymentHelp");
        } else if (status.equalsIgnoreCase("NSF")) {
            tvStatus.setmTooltipKey("NSFPaymentHelp");
        } else if (status.equalsIgnoreCase("Scheduled")) {
            tvStatus.setmTooltipKey("ScheduledPaymentHelp");
        } else if (status.equalsIgnoreCase("Pending") || status.equalsIgnoreCase("unapproved")
                || status.equalsIgnoreCase("Pending Approval")) {
            tvStatus.setmTooltipKey("PendingPaymentHelp");
        } else if (status.equalsIgnoreCase("Cleared")) {
            tvStatus.setmTooltipKey("ClearedPaymentHelp");
        } else if (status.equalsIgnoreCase("Sent")) {
            tvStatus.setmTooltipKey("SentPaymentHelp");
        }

        tvStatus.setAutoLink(true);
        tvStatus.setTitleEnabled(true);
    }

    @OnClick(R.id.btn_billpay_edit)
    public void editBillPayment() {
        // Posts request code 16 with a second argument of 0 and the current payment model.
        eventBus.post(new PayeeRequest(16,
                0,
                payment));
    }

    @OnClick(R.id.billpay_cancel)
    public void handleBillPayCancelButton() {
        // Unlike edit, cancel passes the current mode along with the payment.
        eventBus.post(new PayeeRequest(17,
                mode,
                payment));
    }


    /**
     * Shows the details of the given bill payment on the screen.
     *
     * @param model bill payment object which has all the details of bill payment
     */
    public final void showPaymentDetails(BillPayPaymentModel model) {
        this.scrollViewTransferDetails.setVisibility(View.VISIBLE);
        this.payment = model;
        layoutTransferDetailHeaderMessage.setVisibility(View.GONE);

        // Only user type "B" sees who started the payment and when; other types have both rows
        // hidden.
        if (this.userType.equalsIgnoreCase("B")) {
            tvInitiatedBy.setText(this.payment.getInitiatedBy());

            String date = AppUtils.dashIfNoDate(
                    this.payment.getInitiationDate());

            // Only a real date goes through formatScheduledDate; the "-" placeholder from
            // dashIfNoDate is shown as is. The withdraw and delivery dates below follow the same
            // rule.
            if (!date.equalsIgnoreCase("-")) {
                tvInitiatedDate.setText(
                        AppUtils.formatScheduledDate(
                                date));
            } else {
                tvInitiatedDate.setText(date);
            }

        } else {
            tableRowInitiatedBy.setVisibility(View.GONE);
            tableRowInitiatedDate.setVisibility(View.GONE);
        }
        this.tvFrom.setText(payment.getPayFromAccountName());
        this.tvPayto.setText(payment.getPayeeName());
        this.tvAmount.setText(
                CurrencyFormatter.format(payment.getAmount().doubleValue()));

        // A null or empty delivery method is shown as "-".
        if (!TextUtils.isEmpty(payment.getDeliveryMethod())) {
            this.tvPaymentDeliveryMethod.setText(payment.getDeliveryMethod());
        } else {
            this.tvPaymentDeliveryMethod.setText("-");
        }


        String withDrawlDate = AppUtils.dashIfNoDate(payment.getWithDrawlDate());

        String deliveryDate = AppUtils.dashIfNoDate(payment.getDeliveryDate());
        if (!withDrawlDate.equalsIgnoreCase("-")) {
            this.tvWithdrawOn.setText(
                    AppUtils.formatScheduledDate(
                            withDrawlDate));
        } else {
            this.tvWithdrawOn.setText(withDrawlDate);
        }

        if (!deliveryDate.equalsIgnoreCase("-")) {
            this.tvDeliveryBy.setText(
                    AppUtils.formatScheduledDate(
                            deliveryDate));
        } else {
            this.tvDeliveryBy.setText(deliveryDate);
        }

        if (TextUtils.isEmpty(payment.getMemo())) {
            this.tvMemo.setText("-");
        } else {
            this.tvMemo.setText(payment.getMemo());
        }


        this.tvFrequency.setText(AppUtils.getFrequencyLabel(payment));

        this.tvConfirmation.setText(payment.getConfirmationNumber());

        // An empty transaction type leaves the end row at its layout visibility. SINGLE hides it.
        // Any other type shows it, with the no-end-date text for open-ended payments or a count,
        // e.g. 4 payments to generate gives "After 4 more payments".
        if (!TextUtils.isEmpty(payment.getTranscationType())) {
            if (payment.getTranscationType()
                       .equalsIgnoreCase("SINGLE")) {
                this.tableRowEnd.setVisibility(View.GONE);
            } else {
                this.tableRowEnd.setVisibility(View.VISIBLE);

                if (payment.isOpenEnded()) {
                    ErrorLogger.setResourceText(
                            rootView,
                            R.string.no_end_date,
                            tvEnd);
                } else {
                    this.tvEnd.setText("After " + payment.getPaymentsToGenerate() + " more payments");
                }
            }
        }

        // The trimmed status is stored in the field. The status text shown below comes from the
        // untrimmed getStatus().
        String status = payment.getStatus()
                               .trim();
        this.status = status;

        // Mode 1 hides the cancel and edit buttons according to the model's permission flags.
        if (this.mode == 1) {
            this.tvStatus.setText(payment.getStatus());

            this.payment.getCanCancelTransaction();

            logger.getClass();

            if (!payment.getCanCancelTransaction()) {
                this.cancelButton.setVisibility(View.GONE);
            }

            if (!payment.getCanEditTransaction()) {
                this.editButton.setVisibility(View.GONE);
                // When edit is hidden, the back button gets new wrap-content LinearLayout params
                // with zero margins, replacing the params it had from the XML. The same
                // replacement happens in modes 2 and 3.
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(0, 0, 0, 0);
                this.backButton.setLayoutParams(layoutParams);
            }

        } else if (this.mode == 2) {
            // Mode 2 hides both action buttons and shows both cleared-on rows. The delivery method
            // then decides which of the two rows stays.
            this.tvStatus.setText(payment.getStatus());
            this.cancelButton.setVisibility(View.GONE);
            this.editButton.setVisibility(View.GONE);

            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            layoutParams.setMargins(0, 0, 0, 0);

            this.backButton.setLayoutParams(layoutParams);
            this.tableRowBillPaymentClearedOn.setVisibility(View.VISIBLE);
            this.tableRowCheckClearedOn.setVisibility(View.VISIBLE);

            this.payment.getDeliveryMethod();
            logger.getClass();

            this.payment.getClearedDate();


            String clearedDateStr = payment.getClearedDate();

            Date issuedDate = null;

            // Strict pattern check. A string is accepted only if it parses and formatting the
            // parsed Date gives back the exact same text. A value without leading zeros, or one
            // the lenient parser rolls over such as month 13, parses but reformats differently, so
            // it is rejected.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss",
                    Locale.US);

            try {
                Date parsedDate = simpleDateFormat.parse(
                        clearedDateStr);
                // only accept dates that round-trip exactly in the expected format
                if (clearedDateStr.equals(simpleDateFormat.format(parsedDate))) {
                    issuedDate = parsedDate;
                }
            } catch (ParseException exception) {
                StringBuilder sb1 = new StringBuilder();
                sb1.append(
                        "Method:isValidFormat(), Type:Date format parse exception: ");
                sb1.append(exception.getMessage());
                Logger.logMessage(sb1.toString());

                issuedDate = null;
            }

            Date isoDateTimeformat = issuedDate;
            boolean idDate = true;
            if (isoDateTimeformat == null) {
                idDate = false;
            }

            // "Paper Check", ignoring case, keeps only the check-cleared row and shows the
            // not-yet-cleared text when there is no usable date. Every other method keeps only the
            // bill-payment-cleared row and shows "-" instead.
            if (this.payment != null && !TextUtils.isEmpty(payment.getDeliveryMethod())
                    && payment.getDeliveryMethod()
                              .equalsIgnoreCase("Paper Check")) {
                this.tableRowBillPaymentClearedOn.setVisibility(View.GONE);
                if (idDate) {
                    String setDefault = AppUtils.getFormatDate(
                            payment.getClearedDate());
                    // A "-" from getFormatDate is treated as not yet cleared, the same as an
                    // unparsable date.
                    if (!setDefault.equalsIgnoreCase("-")) {
                        this.tvCheckClearedOn.setText(
                                AppUtils.formatScheduledDate(
                                        setDefault));
                    } else {
                        ErrorLogger.setResourceText(
                                rootView,
                                R.string.not_yet_cleared,
                                tvCheckClearedOn);
                    }
                } else {
                    ErrorLogger.setResourceText(
                            rootView,
                            R.string.not_yet_cleared,
                            tvCheckClearedOn);
                }
            } else {
                this.tableRowCheckClearedOn.setVisibility(View.GONE);
                if (idDate) {
                    String formatDate2 = AppUtils.getFormatDate(
                            payment.getClearedDate());
                    if (!formatDate2.equalsIgnoreCase("-")) {
                        this.tvBillPaymentClearedOn.setText(
                                AppUtils.formatScheduledDate(
                                        formatDate2));
                    } else {
                        this.tvBillPaymentClearedOn.setText("-");
                    }
                } else {
                    this.tvBillPaymentClearedOn.setText("-");
                }
            }
        } else if (this.mode == 3) {
            // Mode 3 hides the confirmation row and always hides edit; cancel stays visible only
            // when the model allows cancelling.
            this.tableRowConfirmation.setVisibility(View.GONE);

            Logger log = logger;
            log.getClass();

            // "Pending" and "unapproved", ignoring case, are shown as the pending-approval string;
            // any other status, "Pending Approval" included, is shown as is.
            if (!payment.getStatus()
                        .equalsIgnoreCase("Pending") && !payment.getStatus()
                                                                .equalsIgnoreCase("unapproved")) {
                this.tvStatus.setText(payment.getStatus());
            } else {
                this.tvStatus.setText(
                        rootView.getContext()
                                .getResources()
                                .getString(R.string.pending_approval));
            }

            if (!payment.getCanCancelTransaction()) {
                payment.getCanCancelTransaction();

                this.cancelButton.setVisibility(View.GONE);
            }

            this.layoutTransferDetailHeaderMessage.setVisibility(View.GONE);
            this.editButton.setVisibility(View.GONE);

            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(0, 0, 0, 0);
            this.backButton.setLayoutParams(layoutParams);
        }
    }
}
