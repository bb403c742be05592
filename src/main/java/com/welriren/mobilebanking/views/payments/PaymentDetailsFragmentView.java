/*
 * Builds and drives the screen that schedules a payment from an external bank account to a loan.
 * The constructor inflates and binds the layout, then fills the From list of external accounts and
 * the To list of loans from the fragment's arguments. It also restores state when the user returns
 * from review or opens an existing scheduled payment. Spinner selections update externalAccount,
 * selectedAccount, selectedCount and lastPosition, which handleNextClick validates and packs into
 * a TransferSubmissionModel in the arguments bundle before switching fragments. Picking an add or
 * use-different entry opens the inner dialog; its routing lookups go out as event-bus events, and
 * showBankName and showRoutingError feed the results back into that dialog.
 */
package com.welriren.mobilebanking.views.payments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.payments.SchedulePaymentActivity;
import com.welriren.mobilebanking.controllers.activities.sso.SSODisclosureActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.payments.PaymentDetailsFragment;
import com.welriren.mobilebanking.model.accounts.AccountDetailAccInfo;
import com.welriren.mobilebanking.model.accounts.AccountDetailModel;
import com.welriren.mobilebanking.model.accounts.LoanAccountsResult;
import com.welriren.mobilebanking.model.lpea.BankDetailsModel;
import com.welriren.mobilebanking.model.lpea.ExternalAccountDetails;
import com.welriren.mobilebanking.model.lpea.LPEATransactionModel;
import com.welriren.mobilebanking.model.lpea.ToAccountsModel;
import com.welriren.mobilebanking.model.sso.SSODataModel;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;
import com.welriren.mobilebanking.model.transfer.TransferSubmissionModel;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.welriren.mobilebanking.views.SectionalSpinner;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import formatting.CurrencyFormatter;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.events3.PaymentEvent;
import app.logging.Logger;
import app.prefs.AppSession;
import app.prefs2.AnalyticsSender;
import app.alerts.FeatureFlags;
import app.network.TraceHelper;
import app.ui.AppUtils;
import app.ui.DecimalInputFilter;
import app.ui.LinkTouchMethod;
import app.ui.Refreshable;
import app.ui.UiUtils;

import unnamed.ErrorLogger;

/**
 * Most widgets and state fields used here, such as the amount, date and error views, are
 * inherited, because this class does not declare them. This view also handles item selection for
 * both account spinners.
 */
public class PaymentDetailsFragmentView extends TransferDetailsBaseView implements AdapterView.OnItemSelectedListener {

    /**
     * Holds the dialog opened most recently from the From spinner. showBankName and
     * showRoutingError write into it, and each add or use-different pick replaces it.
     */
    public ExternalLoanAddAccountDialog addAccountDialog;
    /**
     * Holds the account built by the dialog's save or, in payee mode, the fixed account taken from
     * scheduled_model. handleNextClick attaches it to the submission model.
     */
    public ExternalAccountDetails selectedExternalAccount;

    @BindView(R.id.spinner_transfer_from_account)
    public SectionalSpinner spinnerTransferFrom;
    /** The last external account the bank knows (request 908), set by the fragment. */
    public ExternalAccountDetails fromAccountDetails;
    /**
     * Makes the payee preselection in setupToAccount run at most once for this view.
     */
    public boolean hasPrefilledAccount = false;

    /**
     * showRoutingError sets this flag; validateInputs clears it and empties the routing field
     * before checking the form again.
     */
    public boolean routingNumberInvalid = false;

    public final View rootView;
    public final Bundle arguments;

    /**
     * The fragment's activity must be a SchedulePaymentActivity, because both isPayee and the
     * toolbar anchor are read through that cast. isPayee is true when the activity reports a
     * schedule request. It switches many branches below between a fixed From account taken from
     * scheduled_model and a From list the user picks from.
     */
    public PaymentDetailsFragmentView(LayoutInflater layoutInflater, ViewGroup container, PaymentDetailsFragment fragment) {
        rootView = layoutInflater.inflate(R.layout.payment_details_fragment_view, container, false);
        arguments = fragment.getArguments();
        boolean isPayee = ((SchedulePaymentActivity) fragment.getActivity()).isScheduleRequest();
        Toolbar anchorView = ((SchedulePaymentActivity) fragment.getActivity()).scheduleView.toolbar;

        this.baseView = rootView;
        // ButterKnife has to bind before any bound widget field is used below, because those
        // fields stay null until it runs.
        unbinder = ButterKnife.bind(this, rootView);
        this.eventBus = EventBus.getDefault();
        this.paymentFragment = fragment;
        this.savedArguments = arguments;
        this.isPayee = isPayee;
        this.anchorView = anchorView;

        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        dateFormat = format;
        try {
            // The stored server date is parsed and reformatted with the MM/dd/yyyy pattern, so it
            // matches the text that handleNextClick compares against the date field. A value that
            // fails to parse leaves serverDate unchanged and is only logged.
            serverDate = format.format(format.parse(AppSession.getInstance().getString("SERVER_DATE")));
        } catch (Exception e) {
            String message = PaymentTextUtils.appendExceptionMessage(e, new StringBuilder("date parse exception"));
            logger.getClass();
            Logger.logMessage(message);
        }
        setTransferDate(serverDate);
        // Listeners receive the initial date through a PaymentEvent with code 942.
        eventBus.post(new PaymentEvent(942, serverDate));

        // the transfer date is picked, not typed
        transferDateEditText.setKeyListener(null);
        // Each click creates a new CalendarClickListener with this view as its owner and hands it
        // the click.
        transferDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CalendarClickListener(PaymentDetailsFragmentView.this).onClick(view);
            }
        });
        setItems();
        if (this.isPayee) {
            TransferSpinnerModel transferSpinnerModel = new TransferSpinnerModel();
            transferSpinnerModel.setAccountNickName("Select an Account");
            spinnerItems.add(transferSpinnerModel);
        }
        // The amount fields get their input rules from DecimalInputFilter, and handleNextClick
        // also rejects amounts above 999999999.99 on its own.
        transferAmountEditText.setFilters(new InputFilter[]{new DecimalInputFilter(9, 2, transferAmountEditText)});
        otherAmountEditText.setFilters(new InputFilter[]{new DecimalInputFilter(9, 2, otherAmountEditText)});
        resetAmountViews();
        tvOtherAmountError.setVisibility(View.GONE);
        // savedArguments is null when the fragment has no arguments. An empty Bundle takes its
        // place, so the scheduled_model lookup in the second try block below can read it without a
        // null check.
        if (savedArguments == null) {
            savedArguments = new Bundle();
        }
        // This view registers itself as the checked-change, focus and editor-action listener, and
        // the handler methods are inherited.
        InstrumentationHooks.setOnCheckedChangeListener(transferCheckBox, this);
        InstrumentationHooks.setOnCheckedChangeListener(rbNoEnd, this);
        InstrumentationHooks.setOnCheckedChangeListener(rbTransferTimes, this);
        transferAmountEditText.setOnFocusChangeListener(this);
        otherAmountEditText.setOnFocusChangeListener(this);
        frequencyEndEditText.addTextChangedListener(new TransferDetailsBaseView.CustomTextWatcher(this,
                frequencyEndEditText));
        // Only the other-amount watcher is kept in otherAmountWatcher; the frequency-end and
        // transfer-amount watchers are registered without a reference.
        otherAmountWatcher = new TransferDetailsBaseView.CustomTextWatcher(this, otherAmountEditText);
        otherAmountEditText.addTextChangedListener(otherAmountWatcher);
        transferAmountEditText.addTextChangedListener(new TransferDetailsBaseView.CustomTextWatcher(this,
                transferAmountEditText));
        otherAmountEditText.setOnEditorActionListener(this);
        transferAmountEditText.setOnEditorActionListener(this);
        frequencyEndEditText.setOnEditorActionListener(this);
        setUpTouchListener(baseView);

        // Outside payee mode the From list starts with two fixed rows: the placeholder at index 0
        // and the section header at index 1. Real accounts therefore begin at index 2, which is
        // the slot that onSaveClick overwrites with items.set(2, ...).
        items = new ArrayList<>();
        spinnerItems = new ArrayList<>();
        if (!this.isPayee) {
            ExternalAccountDetails selectAccount = new ExternalAccountDetails();
            selectAccount.setSectionHeader(false);
            selectAccount.setInstitution("Select an Account");
            items.add(0, selectAccount);
            ExternalAccountDetails sectionHeader = new ExternalAccountDetails();
            sectionHeader.setSectionHeader(true);
            sectionHeader.setInstitution("EXTERNAL ACCOUNTS");
            items.add(1, sectionHeader);
        }

        Bundle bundle = arguments;
        try {
            // The keys read here are the ones handleNextClick writes before switching fragments,
            // so this branch restores the state the user had before review.
            if (bundle != null && bundle.containsKey("TransferSubmitModel")) {
                int fromPosition = bundle.getInt("From_Position");
                int toPosition = bundle.getInt("To_Position");
                logger.getClass();
                // The restored From and To lists replace the freshly built ones, and fromPosition
                // and toPosition index into these restored lists.
                items = (ArrayList<ExternalAccountDetails>) bundle.getSerializable("From_Account_list");
                spinnerItems = (ArrayList<TransferSpinnerModel>) bundle.getSerializable("To_Account_list");
                transaction = (LPEATransactionModel) bundle.getSerializable("scheduled_model");
                isBackFromReview = bundle.getBoolean("isBackFromReview");
                bundle.getBoolean("isBackFromReview");
                transferEnabled = bundle.getBoolean("isNavigationDrawer");
                if (this.isPayee) {
                    populateAccountSpinner(spinnerTransferTo, spinnerItems, toPosition);
                }
                TransferSubmissionModel submissionModel = (TransferSubmissionModel) bundle.getSerializable("TransferSubmitModel");
                if (submissionModel != null) {
                    externalAccount = submissionModel.getExternalAccountDetails();
                    // setupFromAccount runs with the model's account. On a return from review
                    // outside first-time payee loading, it re-shows the restored items at
                    // fromPosition.
                    setupFromAccount(submissionModel.getExternalAccountDetails(), fromPosition);
                    // The stored amount is a plain number string. It is parsed with
                    // Double.parseDouble and shown through CurrencyFormatter.
                    if (!TextUtils.isEmpty(submissionModel.getAmount())) {
                        transferAmountEditText.setText(CurrencyFormatter.formatCurrency(Double.parseDouble(submissionModel.getAmount())));
                    }
                    // An IncrementedDate in the bundle takes priority over the model's scheduled
                    // date. Otherwise the model's date is applied only when it is non-empty, which
                    // leaves the server date in place.
                    if (bundle.getString("IncrementedDate") == null) {
                        if (!TextUtils.isEmpty(submissionModel.getScheduledFor())) {
                            setTransferDate(submissionModel.getScheduledFor());
                        }
                    } else {
                        setTransferDate(bundle.getString("IncrementedDate"));
                    }
                }
                // handleNextClick reports an error while this box is unchecked, so a restored flow
                // or a payee flow starts with it checked.
                transferCheckBox.setChecked(true);
            } else if (this.isPayee) {
                logger.getClass();
                // In payee mode with no saved submission, setupFromAccount builds the fixed From
                // account from scheduled_model and sets selectedExternalAccount. When that model
                // exists, the value is copied here into externalAccount.
                setupFromAccount(new ExternalAccountDetails(), 0);
                externalAccount = selectedExternalAccount;
                transferCheckBox.setChecked(true);
            } else {
                logger.getClass();
                // A fresh non-payee start posts a PaymentEvent with code 908 and an empty payload.
                EventBus.getDefault().post(new PaymentEvent(908, ""));
                // a payment started with no loan chosen (the transfer tutorial) asks for the loans to pay
                if (bundle == null || !bundle.containsKey("AccountSummary") && !bundle.containsKey("ACCOUNTDETAIL")) {
                    EventBus.getDefault().post(new PaymentEvent(925, ""));
                }
            }
            // Returning from review in payee mode shows the frequency row in place of the rules
            // block and re-enables the To spinner. transaction here is the restored
            // scheduled_model; if it is null, the exception is caught by the catch below.
            if (this.isPayee && isBackFromReview) {
                Layout_Nacha_Rules.setVisibility(View.GONE);
                layoutFrequency.setVisibility(View.VISIBLE);
                tvFrequency.setText(rootView.getResources().getString(R.string.payment_frequency));
                tvFrequency.setContentDescription(rootView.getResources().getString(R.string.transfer_frequency)
                        + transaction.getFrequency());
                spinnerTransferTo.setEnabled(true);
                lblPaymentEditFromStatus.setVisibility(View.VISIBLE);
                lblPaymentEditFromStatus.setmTooltipKey("ILNDetailFromHelp");
                lblPaymentEditFromStatus.setTitleEnabled(true);
            }
        } catch (Exception e) {
            // A failure anywhere in this restore block is logged and construction continues, so
            // the spinner listeners at the end are still attached.
            ErrorLogger.logException(e, new StringBuilder("Method:linkTransfer(), Type:Generic error: "), logger);
        }

        // initializeActivity fills the To spinner from ACCOUNTDETAIL, AccountSummary or
        // To_Account_list. It checks for them in that order of priority.
        if (arguments != null) {
            initializeActivity(arguments);
        }

        try {
            // On a first open in payee mode, the scheduled payment's amount and delivery date are
            // shown and the title changes. The frequency row replaces the rules block only when
            // the transaction reports it can be edited.
            if (this.isPayee && !isBackFromReview) {
                lblScheduledFor.setVisibility(View.VISIBLE);

                transaction = (LPEATransactionModel) savedArguments.getSerializable("scheduled_model");
                if (transaction != null) {

                    String feel = CurrencyFormatter.formatCurrency(transaction.getAmount());
                    transferAmountEditText.setText(feel);
                    setTransferDate(AppUtils.getFormatDate(transaction.getDeliveryDate()));
                    lblPaymentEditFromStatus.setVisibility(View.VISIBLE);
                    lblPaymentEditFromStatus.setmTooltipKey("ILNDetailFromHelp");
                    lblPaymentEditFromStatus.setTitleEnabled(true);
                    if (transaction.getCanEditTransaction()) {
                        Layout_Nacha_Rules.setVisibility(View.GONE);
                        layoutFrequency.setVisibility(View.VISIBLE);
                        tvFrequency.setText(baseView.getResources().getString(R.string.payment_frequency));
                        tvFrequency.setContentDescription(baseView.getResources().getString(R.string.transfer_frequency) + transaction.getFrequency());
                    }
                    ((BaseActivity) paymentFragment.getActivity()).getSupportActionBar().setTitle("Edit External Payment");
                    EventBus.getDefault().post(new PaymentEvent(925, ""));
                }
            }

        } catch (Exception e) {
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append("exception in ");
            messageBuilder.append("setTransferDetailsForEdit()");
            String message = PaymentTextUtils.appendExceptionMessage(e, messageBuilder);
            logger.getClass();
            Logger.logMessage(message);
        }

        spinnerTransferFrom.setOnItemSelectedListener(this);
        spinnerTransferTo.setOnItemSelectedListener(this);

        List<TransferSpinnerModel> addFirst = new ArrayList<>();
        addFirst.add(new TransferSpinnerModel());
    }

    /**
     * Builds one To row from a single loan (AccountSummary or ACCOUNTDETAIL) and passes selection
     * position 1 to populateAccountSpinner. A bundle holding To_Account_list instead hands the
     * whole list to setupToAccount.
     */
    private void initializeActivity(Bundle bundle) {
        if (!bundle.containsKey("ACCOUNTDETAIL")) {

            String key = "AccountSummary";

            if (bundle.containsKey(key)) {
                // The cast expects a LoanAccountsResult with non-null preferences. The preference
                // read happens outside any try block in this method, and the constructor call to
                // this method is not wrapped in one either.
                LoanAccountsResult loanAccountsResult = (LoanAccountsResult) bundle.getSerializable(key);

                TransferSpinnerModel transferSpinnerModel = new TransferSpinnerModel();
                transferSpinnerModel.setAccountKey(loanAccountsResult.getAccountKey());
                transferSpinnerModel.setAccountNickName(loanAccountsResult.getAccountNickname());
                transferSpinnerModel.setPayoffAmount(loanAccountsResult.getPayoffAmount());
                transferSpinnerModel.setPersonal(loanAccountsResult.getPreferences().getIsPersonal());

                loanAccountsResult.getPreferences().getIsPersonal();

                logger.getClass();
                transferSpinnerModel.setOutStandingBalance(loanAccountsResult.getOutStandingBalance());
                loanAccountsResult.getDueDate();
                String accountBalance;
                double amount = 0.0;
                // The shown balance depends on the product code. Codes containing MTG use the
                // current balance; codes containing ILN, or equal to CLN_B in any case, use the
                // outstanding balance; all others use the available balance. For example, ILN_R
                // shows getOutStandingBalance formatted by CurrencyFormatter.
                try {
                    if (!loanAccountsResult.getProductCode().contains("MTG")) {

                        if (loanAccountsResult.getProductCode().contains("ILN")
                                || loanAccountsResult.getProductCode().equalsIgnoreCase("CLN_B")) {

                            amount = loanAccountsResult.getOutStandingBalance();
                        } else {
                            amount = loanAccountsResult.getAvailableBalance();
                        }

                    } else {

                        amount = loanAccountsResult.getCurrentBalance();

                    }

                    accountBalance = CurrencyFormatter.formatCurrency(amount);

                } catch (Exception e) {
                    StringBuilder messageBuilder = new StringBuilder();
                    messageBuilder.append("Method:");
                    messageBuilder.append("getAccountSummarySpinnerBalance(), ");
                    messageBuilder.append("Type:");
                    messageBuilder.append("Generic error: ");
                    messageBuilder.append(e.getMessage());
                    Logger.logMessage(messageBuilder.toString());
                    accountBalance = CurrencyFormatter.formatCurrency(amount);
                }
                // The row is appended to any existing spinnerItems, and the list is created first
                // when it is null.
                transferSpinnerModel.setBalanceSummary(accountBalance);
                if (spinnerItems == null)
                    spinnerItems = new ArrayList<>();
                spinnerItems.add(transferSpinnerModel);
                populateAccountSpinner(spinnerTransferTo, spinnerItems, 1);

            } else if (bundle.containsKey("To_Account_list")) {
                // To_Position defaults to 0 when the key is absent.
                int position = 0;
                if (bundle.containsKey("To_Position")) {
                    position = bundle.getInt("To_Position");
                }

                spinnerItems = new ArrayList<>();
                spinnerItems = (ArrayList<TransferSpinnerModel>) bundle
                        .getSerializable("To_Account_list");
                setupToAccount(spinnerTransferTo, spinnerItems, position);

                // Outside payee mode and not back from review, the passed-in loan list is shown
                // but the user cannot change it.
                if (!isPayee && !isBackFromReview) {
                    spinnerTransferTo.setEnabled(false);
                }

            }

        } else {
            // Builds the row the same way as the AccountSummary branch, but reads from the account
            // info of an AccountDetailModel and uses its own balance rule.
            AccountDetailModel accountDetailModel = (AccountDetailModel) bundle.getSerializable("ACCOUNTDETAIL");
            AccountDetailAccInfo accountDetailAccInfo = accountDetailModel.getAccountInfo();

            TransferSpinnerModel transferSpinnerModel = new TransferSpinnerModel();
            transferSpinnerModel.setAccountKey(accountDetailAccInfo.getAccountKey());
            transferSpinnerModel.setAccountNickName(accountDetailAccInfo.getAccountNickname());
            transferSpinnerModel.setPayoffAmount(accountDetailAccInfo.getPayoffAmount());

            transferSpinnerModel.setPersonal(accountDetailAccInfo.getPreferences().getIsPersonal());

            accountDetailAccInfo.getPreferences().getIsPersonal();

            logger.getClass();
            transferSpinnerModel.setOutStandingBalance(accountDetailAccInfo.getOutStandingBalance());
            accountDetailAccInfo.getDueDate();

            String accountBalance;
            double amount = 0.0;
            try {
                // RCC_R and BCC_B (any case) and codes containing MTG use the current balance.
                // Codes containing ILN, RVL or HQL, or equal to CLN_B, use the outstanding
                // balance, and the rest use the available balance. A null current or available
                // balance becomes 0.00. For example, HQL_R shows the outstanding balance.
                if (accountDetailAccInfo.getProductCode().equalsIgnoreCase("RCC_R") || accountDetailAccInfo.getProductCode().contains("MTG") || accountDetailAccInfo.getProductCode().equalsIgnoreCase("BCC_B")) {

                    amount = accountDetailAccInfo.getCurrentBalance() == null ? 0.00 : accountDetailAccInfo.getCurrentBalance();

                } else if (accountDetailAccInfo.getProductCode().contains("ILN")
                        || accountDetailAccInfo.getProductCode().contains("RVL")
                        || accountDetailAccInfo.getProductCode().contains("HQL")
                        || accountDetailAccInfo.getProductCode().equalsIgnoreCase("CLN_B")) {

                    amount = accountDetailAccInfo.getOutStandingBalance();

                } else {
                    amount = accountDetailAccInfo.getAvailableBalance() == null ? 0.00 : accountDetailAccInfo.getAvailableBalance();

                }

                accountBalance = CurrencyFormatter.formatCurrency(amount);

            } catch (Exception e) {
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("Method:");
                messageBuilder.append("getAccountDetailSpinnerBalance(), ");
                messageBuilder.append("Type:");
                messageBuilder.append("Generic error: ");
                messageBuilder.append(e.getMessage());
                Logger.logMessage(messageBuilder.toString());
                accountBalance = CurrencyFormatter.formatCurrency(amount);
            }
            transferSpinnerModel.setBalanceSummary(accountBalance);
            if (spinnerItems == null)
                spinnerItems = new ArrayList<>();
            spinnerItems.add(transferSpinnerModel);
            populateAccountSpinner(spinnerTransferTo, spinnerItems, 1);
        }
    }

    /**
     * Runs every check even after one fails, adding one to counter for each error shown, so all
     * error labels appear together. When all checks pass, it builds a TransferSubmissionModel,
     * stores it with both lists and positions in arguments, and asks the activity to switch to
     * fragment index 1. Otherwise it shows a summary message with the error count.
     */
    @OnClick(R.id.btn_transfer_next)
    public void handleNextClick() {
        String amount = " ";

        UiUtils.closePopup2();
        boolean valid = true;
        // counter restarts at 0 on each click, so the summary counts only this attempt.
        counter = 0;

        String localDate = transferDateEditText.getText().toString();

        // selectionPending becomes true when the chosen date text equals today. Today is the
        // session's server date when one is stored, and the device date in MM/dd/yyyy otherwise.
        // The value is later sent as isImmediateTransfer.
        try {
            String actualCurrentDate;
            if (!TextUtils.isEmpty(AppSession.getInstance().getString("SERVER_DATE"))) {
                actualCurrentDate = serverDate;
            } else {
                actualCurrentDate = dateFormat.format(new Date());
            }
            selectionPending = actualCurrentDate.equals(localDate);
        } catch (Exception e) {
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append("Date format Exception-->");
            ErrorLogger.logException(e, messageBuilder, logger);
        }


        // The amount is checked only while its field is visible, and the checks apply to the
        // result of stripCurrencyFormatting. An empty result or a lone '.' gets the empty error, 0
        // gets the greater-than-zero error, and 1000000000 gets the limit error.
        if (transferAmountEditText.getVisibility() == View.VISIBLE) {
            String noneDollar = stripCurrencyFormatting(transferAmountEditText.getText().toString());
            if (TextUtils.isEmpty(noneDollar) || noneDollar.equalsIgnoreCase(".")) {
                tvTransferMainAmountError.setVisibility(View.VISIBLE);
                if (transferAmountEditText.getId() == R.id.edt_transfer_amount) {
                    ErrorLogger.setErrorText(rootView, R.string.amount_empty_error, tvTransferMainAmountError);
                } else {
                    ErrorLogger.setErrorText(rootView, R.string.other_amount_empty_error, tvTransferMainAmountError);
                }

                counter++;
                valid = false;
            } else if (Double.parseDouble(noneDollar) <= 0.0) {
                tvTransferMainAmountError.setVisibility(View.VISIBLE);
                tvTransferMainAmountError.setText(rootView.getContext().getResources().getString(R.string.amount_greater_zero));
                counter++;
                valid = false;
            } else if (Double.parseDouble(noneDollar) > 999999999.99) {
                tvTransferMainAmountError.setVisibility(View.VISIBLE);
                tvTransferMainAmountError.setText(rootView.getContext().getResources().getString(R.string.amount_exceeded_limit_error));
                counter++;
                valid = false;
            } else if (transferAmountEditText != null) {

                if (TextUtils.isEmpty(transferAmountEditText.getText().toString())) {
                    valid = false;

                } else {
                    // For an amount that passes, otherAmountValue takes the stripped string. That
                    // string is what the submission model and the Amount argument carry.
                    amount = transferAmountEditText.getEditableText().toString();
                    String otherAmount = stripCurrencyFormatting(amount);
                    otherAmountValue = otherAmount;

                    // personal installment loans cannot be paid beyond their payoff amount
                    if (selectedAccount != null && selectedAccount.getAccountKey() != null) {
                        if (selectedAccount.getAccountKey().getProductCode().contains("ILN")) {
                            // With a payoff amount of 1500.00, an entry of 1600 adds an error on
                            // an ILN_R loan or on a personal ILN_B loan. The same entry on a
                            // non-personal ILN_B loan passes this check.
                            if ((selectedAccount.getAccountKey().getProductCode().equals("ILN_R")
                                    || (selectedAccount.getAccountKey().getProductCode().equals("ILN_B") && selectedAccount.isPersonal()))) {
                                if ((!otherAmount.equalsIgnoreCase(".")) && (Double.parseDouble(otherAmount) > selectedAccount.getPayoffAmount())) {
                                    tvTransferMainAmountError.setVisibility(View.VISIBLE);
                                    ErrorLogger.setErrorText(rootView, R.string.iln_error_message_to, tvTransferMainAmountError);
                                    counter++;
                                    valid = false;
                                }
                            }
                        }
                    }
                }
            }
        }

        // selectedCount is the From position picked last, and 0 means the placeholder row. In
        // payee mode the From account is fixed, so this check is skipped.
        if (selectedCount == 0 && !isPayee) {
            tvTransferFromError.setVisibility(View.VISIBLE);
            tvTransferFromError.setText(rootView.getResources().getString(R.string.transfer_from_empty));
            counter++;
            valid = false;
        }
        // To position 0, or no selection at all, counts as no loan chosen.
        if (spinnerTransferTo.getSelectedItemPosition() == 0 || spinnerTransferTo.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
            tvTransferToError.setVisibility(View.VISIBLE);
            tvTransferToError.setText(rootView.getResources().getString(R.string.transfer_to_empty));
            counter++;
            valid = false;
        }

        // An already visible date error counts as one error; this method does not decide the
        // date's validity itself.
        if (tvDateError.getVisibility() == View.VISIBLE) {

            counter++;
            valid = false;
        }

        if (!transferCheckBox.isChecked()) {
            tvNachaRulesError.setVisibility(View.VISIBLE);
            tvNachaRulesError.setText(rootView.getResources().getString(R.string.payment_nachacheckbox_unchecked));
            counter++;
            valid = false;
        } else {
            tvNachaRulesError.setVisibility(View.GONE);
        }
        if (valid) {

            TransferSubmissionModel transferSubmissionModel = new TransferSubmissionModel();
            transferSubmissionModel.setFromProductCode(externalAccount.getProductCode());
            transferSubmissionModel.setToProductCode(selectedAccount.getAccountKey().getProductCode());

            transferSubmissionModel.setFromAccountName(externalAccount.getInstitution());
            transferSubmissionModel.setToAccountName(selectedAccount.getAccountNickName());
            transferSubmissionModel.setLoanPaymentAmount(otherAmountValue);

            transferSubmissionModel.setFromAccountNumber(externalAccount.getFromAccountNumber());
            transferSubmissionModel.setFromAccountType(externalAccount.getFromAccountType());
            transferSubmissionModel.setFromAccountRtn(externalAccount.getFromAccountRtn());
            transferSubmissionModel.setInstitution(externalAccount.getInstitution());
            transferSubmissionModel.setAccountCategory(externalAccount.getAccountCategory());
            transferSubmissionModel.setProductCode(externalAccount.getProductCode());
            // The To account index comes from spinnerItems at lastPosition, the last real To
            // position recorded by onItemSelected.
            transferSubmissionModel.setToAccountIndex(spinnerItems.get(lastPosition).getAccountKey().getAccountIndex());
            transferSubmissionModel.setToAccountType(externalAccount.getToAccountType());
            transferSubmissionModel.setToAccountRtn(externalAccount.getToAccountRtn());
            transferSubmissionModel.setProcessDate(externalAccount.getProcessDate());
            transferSubmissionModel.setRadioGroupIndex(rgAdditionalAmount.getCheckedRadioButtonId());
            transferSubmissionModel.setAmount(otherAmountValue);

            // The date text fills both the scheduled date and the process date, replacing the
            // account's process date set a few lines above.
            transferSubmissionModel.setScheduledFor(transferDateEditText.getText().toString());
            transferSubmissionModel.setProcessDate(transferDateEditText.getText().toString());


            transferSubmissionModel.setIsImmediateTransfer(String.valueOf(selectionPending));


            // The attached account is selectedExternalAccount, while the From fields above are
            // read from externalAccount.
            transferSubmissionModel.setExternalAccountDetails(selectedExternalAccount);
            if (isPayee) {
                transferSubmissionModel.setFrequencyValue("One Time");
            } else {

                transferSubmissionModel.setFrequencyValue("One Time");
            }


            // Leading zeros are removed but one final digit is kept, so '007' becomes '7' and
            // '000' becomes '0'.
            pendingText = pendingText.replaceFirst("^0+(?!$)", "");
            transferSubmissionModel.setEnd(pendingText);
            logger.getClass();
            transferSubmissionModel.setTransfersToGenerate(pendingText);

            transferSubmissionModel.setIsOpenEnded(String.valueOf(rbNoEnd.isChecked()));

            // In payee mode, the edited payment's confirmation number, mobile flag and open-ended
            // flag override the values above. End and count are forced to 0, and the transaction
            // is stored back in arguments.
            if (isPayee) {
                transferSubmissionModel.setTransferId(String.valueOf(transaction.getConfirmationNumber()));
                transferSubmissionModel.setIsInitiatedFromMobile(String.valueOf(transaction.getIsInitiatedFromMobile()));
                transferSubmissionModel.setIsOpenEnded((transaction.getIsOpenEnded().toString()));
                transferSubmissionModel.setEnd(String.valueOf(0));
                transferSubmissionModel.setTransfersToGenerate(String.valueOf(0));

                arguments.putSerializable("scheduled_model", transaction);
            } else {
                transferSubmissionModel.setIsInitiatedFromMobile("true");
            }

            // These are the keys the constructor reads back when the screen is rebuilt with
            // TransferSubmitModel present.
            arguments.putInt("From_Position", selectedCount);
            arguments.putInt("To_Position", lastPosition);
            arguments.putString("Amount", otherAmountValue);

            arguments.putSerializable("From_Account_list", items);
            arguments.putSerializable("To_Account_list", spinnerItems);
            arguments.putSerializable("TransferSubmitModel", transferSubmissionModel);
            // The flag is set both here and in the bundle, so a rebuilt screen and the next From
            // selection both see a return from review.
            isBackFromReview = true;
            arguments.putBoolean("isBackFromReview", true);

            // If the activity is null, the step does nothing. Otherwise the activity is cast to
            // ISwitchFragment.
            ISwitchFragment switchFragment = (ISwitchFragment) paymentFragment.getActivity();
            if (switchFragment != null) {
                switchFragment.switchFragment(1, arguments);
            }
        } else {

            // A counter of 2 or more uses the plural wording and exactly 1 uses the singular; a
            // counter of 0 shows no summary.
            if (counter > 1) {
                StringBuilder errorBuilder = new StringBuilder();
                errorBuilder.append("There are ");
                showLinkError(FeatureFlags.buildErrorMessage(counter, (" errors that need to be fixed before you can proceed to the next step."), errorBuilder), true, false);
            } else if (counter == 1) {
                StringBuilder errorBuilder = new StringBuilder();
                errorBuilder.append("There is ");
                showLinkError(FeatureFlags.buildErrorMessage(counter, (" error that needs to be fixed before you can proceed to the next step."), errorBuilder), true, false);
            }
        }


    }

    /**
     * Tells the two spinners apart by parent id. A From entry named 'Use A Different External Bank
     * Account' or 'Add an External Bank account' acts as a command: it opens the add-account
     * dialog and resets From to position 0. A real selection above position 0 updates the To or
     * From state and then calls checkForDDA. The body runs inside a trace, and exceptions are
     * printed rather than thrown.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TraceHelper.beginTrace(view);
        try {
            String institutionName = "";
            try {
                // only the From list holds the action entries: a To position is no index into it
                if (parent.getId() == R.id.spinner_transfer_from_account && items != null && items.size() > 0 && !TextUtils.isEmpty(items.get(position).getInstitution())) {
                    institutionName = items.get(position).getInstitution();
                }

                if (institutionName.equalsIgnoreCase("Use A Different External Bank Account") || institutionName.equalsIgnoreCase("Add an External Bank account")) {
                    // lastIndex records the command row, and onSaveClick later selects lastIndex -
                    // 1. In the list placeholder, header, account, 'Use A Different…' the command
                    // sits at 3, so after saving the new account at index 2 is selected.
                    lastIndex = position;
                    spinnerTransferFrom.setSelection(0);
                    addAccountDialog = new ExternalLoanAddAccountDialog(rootView.getContext(), institutionName);
                    addAccountDialog.show();
                    Window dialogWindow = addAccountDialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.gravity = Gravity.CENTER;
                    dialogWindow.setAttributes(lp);
                    dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                }

                // From position 0 clears selectedCount, so handleNextClick then reports a missing
                // From account.
                if (position == 0 && parent.getId() == R.id.spinner_transfer_from_account) {
                    selectedCount = 0;
                }


                if (position > 0 && !institutionName.equalsIgnoreCase("Use A Different External Bank Account") && !institutionName.equalsIgnoreCase("Add an External Bank account")) {
                    switch (parent.getId()) {
                        case R.id.spinner_transfer_to_account:
                            if (spinnerItems != null && spinnerItems.get(position) != null) {
                                spinnerItems.get(position).getAccountNickName();
                                logger.getClass();
                                selectedAccount = spinnerItems.get(position);

                                tvOtherAmountError.setVisibility(View.GONE);
                                // When arguments already hold a submission model, otherAmountValue
                                // takes that model's amount.
                                if (arguments != null) {
                                    TransferSubmissionModel model = (TransferSubmissionModel) arguments
                                            .getSerializable("TransferSubmitModel");
                                    if (model != null) {
                                        otherAmountValue = model.getAmount();
                                    }

                                }
                                tvTransferToError.setVisibility(View.GONE);


                                String prodCode = spinnerItems.get(position).getAccountKey().getProductCode();

                                // Only MTG_R and MTG_B show the mortgage text. The help icon and a
                                // clickable span share its last character, so tapping the icon
                                // opens the MMTGPaymentOptions help.
                                if (prodCode.equals("MTG_R") || prodCode.equals("MTG_B")) {

                                    mortgageLinkText.setVisibility(View.VISIBLE);

                                    ImageSpan imageSpan = new ImageSpan(rootView.getContext(),
                                            R.drawable.app_icon_help_darkgreen,
                                            ImageSpan.ALIGN_BOTTOM);


                                    SpannableStringBuilder ssbWithoutLink = new SpannableStringBuilder(rootView.getContext().getString(R.string.transfer_mortgage_info_text));
                                    ssbWithoutLink.append("  ");
                                    ssbWithoutLink.setSpan(imageSpan, ssbWithoutLink.length() - 1, ssbWithoutLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ClickableSpan spannableString = new ClickableSpan() {
                                        @Override
                                        public void onClick(View widget) {
                                            showContextualHelp("MMTGPaymentOptions");
                                        }

                                    };
                                    ssbWithoutLink.setSpan(spannableString, ssbWithoutLink.length() - 1, ssbWithoutLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ssbWithoutLink.append("      ");
                                    mortgageLinkText.setText(ssbWithoutLink);


                                    TextView linkTextView = mortgageLinkText;
                                    // A single LinkTouchMethod instance is created on first use
                                    // and shared from then on.
                                    if (LinkTouchMethod.instance == null) {
                                        LinkTouchMethod.instance = new LinkTouchMethod();
                                    }
                                    linkTextView.setMovementMethod(LinkTouchMethod.instance);

                                    // Tapping 'My Mortgage Info' sends an analytics event,
                                    // ignoring any failure there. It then starts
                                    // SSODisclosureActivity with an SSODataModel for the loan at
                                    // this position.
                                    UiUtils.addClickableSpan(mortgageLinkText, "My Mortgage Info", new Refreshable() {
                                        @Override
                                        public final void refresh() {
                                            try {
                                                AnalyticsEvent analyticsEvent = new AnalyticsEvent("transfers", "mortgageInfo", "", "", "");
                                                Gson gson = new Gson();
                                                String tealiumEvent = gson.toJson(analyticsEvent);
                                                AnalyticsSender.sendAnalytics(tealiumEvent, "PageAnalytics");
                                            } catch (Exception e) {
                                                Map zones = AppUtils.regionZones;
                                            }

                                            Intent intent = new Intent(paymentFragment.getActivity(), SSODisclosureActivity.class);
                                            SSODataModel ssoDataModel = new SSODataModel();
                                            ssoDataModel.setSsoType("MortgageVersion2");
                                            ssoDataModel.setSsoInitPage("Shortcuts");
                                            ssoDataModel.setAccountIndex(spinnerItems.get(position).getAccountKey().getAccountIndex());
                                            intent.putExtra("mortgageModel", ssoDataModel);
                                            paymentFragment.getActivity().startActivity(intent);
                                        }
                                    });

                                } else {
                                    mortgageLinkText.setVisibility(View.GONE);
                                }

                                // The installment message shows only for product codes containing
                                // ILN while the amount field has focus.
                                if (prodCode.contains("ILN") && transferAmountEditText.hasFocus()) {
                                    ilnMessageLayout.setVisibility(View.VISIBLE);
                                } else {
                                    ilnMessageLayout.setVisibility(View.GONE);
                                }
                                // lastPosition changes only for a non-null To row, and
                                // handleNextClick reads spinnerItems at this index.
                                lastPosition = position;
                            }
                            break;


                        case R.id.spinner_transfer_from_account:

                            // A From pick records the external account and its index; any
                            // selectedCount above 0 counts as a chosen From account in
                            // handleNextClick.
                            tvOnScreenHelpBCC.setVisibility(View.GONE);
                            items.get(position).getInstitution();
                            logger.getClass();
                            externalAccount = items.get(position);

                            selectedCount = position;

                            // With transfers enabled or in payee mode, the first From pick after
                            // returning from review only clears the flag and keeps the restored
                            // amount. Later picks clear the other amount. They also reformat the
                            // amount in payee mode or clear it otherwise. For example, '25'
                            // becomes the CurrencyFormatter form, while text that fails to parse
                            // as a number is left as it is.
                            if (transferEnabled || isPayee) {
                                if (isBackFromReview) {

                                    isBackFromReview = false;
                                } else {
                                    String dollar = "";
                                    if (TextUtils.isEmpty(transferAmountEditText.getText())) {
                                        transferAmountEditText.setText("");
                                    } else if (isBackFromReview || isPayee) {
                                        try {
                                            double inputValue = Double.valueOf(transferAmountEditText
                                                    .getText().toString());
                                            dollar = CurrencyFormatter.formatCurrency(inputValue);
                                            transferAmountEditText.setText(dollar);
                                        } catch (NumberFormatException nfe) {
                                            // do nothing
                                        }
                                    } else {
                                        transferAmountEditText.setText("");
                                    }
                                    otherAmountEditText.setText("");
                                }
                            }

                            tvTransferFromError.setVisibility(View.GONE);

                            // A From pick hides any mortgage text left from an earlier To
                            // selection.
                            if (mortgageLinkText.getVisibility() == View.VISIBLE) {
                                mortgageLinkText.setVisibility(View.GONE);
                            }

                            break;

                        default:
                            break;
                    }
                    // checkForDDA runs after every real selection on either spinner.
                    checkForDDA();
                } else {
                    // Reached for position 0 or a command row. With From at position 0 and
                    // transfers enabled, the amount fields are reset through resetTransferFields.
                    int fromPosition = selectedCount;
                    if (fromPosition == 0 && transferEnabled) {
                        resetTransferFields();
                    } else if (fromPosition == 0 && isPayee) {
                        parent.getId();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            TraceHelper.endTrace();
        }
    }

    /**
     * Opens the add-account dialog again when the From spinner's current position is in range and
     * holds 'Use A Different External Bank Account'. Any other spinner, or an out-of-range
     * position, returns at once.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        int position = adapterView.getSelectedItemPosition();
        if (adapterView.getId() != R.id.spinner_transfer_from_account || items == null || position < 0 || position >= items.size()) {
            return;
        }
        String institutionName = items.get(position).getInstitution();

        if (institutionName.equalsIgnoreCase("Use A Different External Bank Account")) {
            addAccountDialog = new ExternalLoanAddAccountDialog(rootView.getContext(), institutionName);
            addAccountDialog.show();
            Window dialogWindow = addAccountDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        }
    }

    /**
     * Collects the routing number, the account number entered twice, and the account type for a
     * new external account. It uses the outer view's paymentFragment, eventBus, items and
     * spinnerTransferFrom directly. Routing lookups go out as code 900 events, and their results
     * come back through the outer view's showBankName and showRoutingError. Save validates the
     * form, builds selectedExternalAccount and places it in the From list.
     */
    public class ExternalLoanAddAccountDialog extends Dialog implements TextView.OnEditorActionListener {
        /**
         * Holds the command label that opened the dialog; onSaveClick checks it for the
         * add-first-account case.
         */
        public final String institution;
        public ArrayList<String> accountTypes;
        public String pageName = "";

        @BindView(R.id.layout_close_dialog)
        AppCompatImageView nachaDialogClose;
        @BindView(R.id.lpea_addaccount_verbiage)
        AppCompatTextView elpaAddAccountVerbiageOne;
        @BindView(R.id.tv_account_name)
        AppCompatTextView tvAccountName;
        @BindView(R.id.lpea_addexternal_spinner_layout)
        LinearLayout nachaRulesVerbiage;
        @BindView(R.id.lpea_accounttype_spinner)
        AppCompatSpinner lpeaAccountTypeSpinner;
        @BindView(R.id.routingError)
        AppCompatTextView tvRoutingError;
        @BindView(R.id.routing_editText)
        CustomEditText editTextRoutingNmber;
        @BindView(R.id.account_editText)
        CustomEditText edt_acc_no;
        @BindView(R.id.account_numberrerenter)
        CustomEditText edt_re_acc_no;
        @BindView(R.id.accountError)
        AppCompatTextView tvAccountError;
        @BindView(R.id.accountNumberReenterError)
        AppCompatTextView tvReAccountError;
        @BindView(R.id.tv_account_type_error)
        AppCompatTextView tvAccountTypeError;
        @BindView(R.id.tv_lpea_checque_imageview)
        AppCompatTextView tvLpeaChequeImageClick;

        @BindView(R.id.lpea_checque_image)
        AppCompatImageView tvLpeaChequeImage;

        /**
         * The constructor only stores the label. The bound view fields stay null until onCreate
         * runs, which Dialog triggers when the dialog is first shown.
         */
        public ExternalLoanAddAccountDialog(Context context, String accountName) {
            super(context);
            this.institution = accountName;
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Android requires requestWindowFeature to come before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            pageName = "externalPaymentsAddExternalAccount";

            ((BaseActivity) paymentFragment.getActivity()).logPageActivityAnalytics("pageLoad", pageName);
            View view = getLayoutInflater().inflate(R.layout.dialog_add_external_account, null);
            setContentView(view.getRootView());
            // Binding to the decor view after setContentView fills the fields that the listeners
            // and watchers below need.
            ButterKnife.bind(this, this.getWindow().getDecorView());
            editTextRoutingNmber.setOnEditorActionListener(this);
            editTextRoutingNmber.addTextChangedListener(new CustomTextWatcher(editTextRoutingNmber));
            edt_acc_no.addTextChangedListener(new CustomTextWatcher(edt_acc_no));
            edt_re_acc_no.addTextChangedListener(new CustomTextWatcher(edt_re_acc_no));


            // toggles the cheque image that shows where the account and routing numbers are
            UiUtils.addClickableSpan(tvLpeaChequeImageClick, "Account and Routing Number", new Refreshable() {
                @Override
                public final void refresh() {
                    if (tvLpeaChequeImage.getVisibility() == View.GONE) {
                        tvLpeaChequeImage.setVisibility(View.VISIBLE);
                    } else {
                        tvLpeaChequeImage.setVisibility(View.GONE);
                    }
                }
            });


            // The account types come from the acc_type array. Row 0 acts as a prompt: it is
            // disabled, drawn gray, and rejected by validateInputs.
            String[] accountTypeArray = paymentFragment.getActivity().getResources().getStringArray(R.array.acc_type);
            accountTypes = new ArrayList<>();
            accountTypes.addAll(Arrays.asList(accountTypeArray));

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(paymentFragment.getActivity(),
                    R.layout.spinner_item, accountTypes) {
                @Override
                public boolean isEnabled(int position) {
                    if (position == 0) {

                        return false;
                    } else {

                        // Any isEnabled query for a row other than 0 also hides the account-type
                        // error label.
                        tvAccountTypeError.setVisibility(View.GONE);
                        return true;
                    }
                }

                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    View mView = super.getDropDownView(position, convertView, parent);
                    TextView mTextView = (TextView) mView;
                    if (position == 0) {
                        mTextView.setTextColor(Color.GRAY);
                    } else {
                        mTextView.setTextColor(Color.BLACK);
                    }
                    return mView;
                }
            };

            adapter.setDropDownViewResource(R.layout.spinner_item);
            lpeaAccountTypeSpinner.setAdapter(adapter);

        }

        /**
         * Cancel and close both log the page unload and dismiss the dialog without using the
         * input.
         */
        @OnClick(R.id.lbl_cancel)
        public void onCancelClick() {
            ((BaseActivity) paymentFragment.getActivity()).logPageActivityAnalytics("pageUnLoad", "externalPaymentsAddExternalAccount");
            dismiss();
        }

        @Override
        public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
            // The routing number is looked up only when it has
            // exactly 9 characters. Returning true consumes the action.
            if (i == EditorInfo.IME_ACTION_DONE) {
                // The keyboard is hidden before the check whatever the outcome. A 9-character
                // number posts a code 900 event carrying it, just as the routing watcher does
                // while typing.
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (TextUtils.isEmpty(editTextRoutingNmber.getText().toString())) {
                    tvRoutingError.setVisibility(View.VISIBLE);
                    ErrorLogger.setErrorText(rootView, R.string.error_msg_no_routing_number, tvRoutingError);
                } else if (editTextRoutingNmber.getText().toString().length() != 9) {
                    tvRoutingError.setVisibility(View.VISIBLE);
                    ErrorLogger.setErrorText(rootView, R.string.error_msg_routing_number_limit, tvRoutingError);
                } else {
                    tvRoutingError.setVisibility(View.GONE);
                    eventBus.post(new PaymentEvent(900, editTextRoutingNmber.getText().toString()));
                }

                return true;
            }
            return false;
        }

        @OnClick(R.id.layout_close_dialog)
        public void onCloseClick() {
            ((BaseActivity) paymentFragment.getActivity()).logPageActivityAnalytics("pageUnLoad", "externalPaymentsAddExternalAccount");
            this.dismiss();
        }

        /**
         * Nothing happens unless validateInputs passes. The dialog then closes, and the new
         * account overwrites index 2 of items, the first slot after the placeholder and header.
         * When the dialog was opened from 'Add an External Bank account', a 'Use A Different
         * External Bank Account' row is appended and index 2 is selected.
         */
        @OnClick(R.id.lbl_save)
        public void onSaveClick() {
            boolean isSave = validateInputs();
            if (isSave) {
                ((BaseActivity) paymentFragment.getActivity()).logPageActivityAnalytics("pageUnLoad", "externalPaymentsAddExternalAccount");
                this.dismiss();

                UiUtils.hideSoftKeyboard2((SchedulePaymentActivity) rootView.getContext());

                String routingNumber = editTextRoutingNmber.getText().toString();
                // The bank name is whatever showBankName last put into tvAccountName.
                String bankName = tvAccountName.getText().toString();
                String accountNumber = edt_acc_no.getText().toString();
                // The account-type text and the full number pass through
                // AppUtils.getDisplayableAccountNumber, and the result is joined with the bank
                // name through ErrorLogger.wrapWithTags to form the row label.
                String displableAccountNumber = AppUtils.getDisplayableAccountNumber(lpeaAccountTypeSpinner.getSelectedItem().toString(), accountNumber);

                selectedExternalAccount = new ExternalAccountDetails();
                String add = ErrorLogger.wrapWithTags(bankName, " ", displableAccountNumber);


                selectedExternalAccount.setDisplayabaleAccountName(add);
                selectedExternalAccount.setFromAccountType(lpeaAccountTypeSpinner.getSelectedItem().toString());
                selectedExternalAccount.setFromAccountRtn(routingNumber);
                selectedExternalAccount.setInstitution(bankName);
                selectedExternalAccount.setExternalAccount(true);
                selectedExternalAccount.setFromAccountNumber(accountNumber);

                items.set(2, selectedExternalAccount);
                spinnerTransferFrom.setAccounts(items);
                spinnerTransferFrom.setSelection(lastIndex - 1);

                if (institution.equalsIgnoreCase("Add an External Bank account")) {

                    ExternalAccountDetails accountDetails = new ExternalAccountDetails();
                    accountDetails.setInstitution("Use A Different External Bank Account");
                    items.add(accountDetails);
                    spinnerTransferFrom.setAccounts(items);
                    spinnerTransferFrom.setSelection(2);
                }

            }
        }

        /**
         * Shows each error label and announces it for accessibility, and every check runs so
         * several errors appear together. The routing number must be non-empty and exactly 9
         * characters. Both account numbers must be non-empty and equal, ignoring case, and the
         * type must not be row 0. For example, '12345678' gets the length error.
         */
        public final boolean validateInputs() {
            boolean valid = true;
            String accountNumber = edt_acc_no.getText().toString();
            String reAccountNumber = edt_re_acc_no.getText().toString();

            if (TextUtils.isEmpty(editTextRoutingNmber.getText().toString())) {
                tvRoutingError.setVisibility(View.VISIBLE);
                ErrorLogger.setErrorText(rootView, R.string.error_msg_no_routing_number, tvRoutingError);
                String errorMessage = rootView.getContext().getResources().getString(R.string.error_msg_no_routing_number);
                tvRoutingError.announceForAccessibility(errorMessage);
                valid = false;
            }
            if (!TextUtils.isEmpty(editTextRoutingNmber.getText().toString()) && editTextRoutingNmber.getText().toString().length() != 9) {
                tvRoutingError.setVisibility(View.VISIBLE);
                ErrorLogger.setErrorText(rootView, R.string.error_msg_routing_number_limit, tvRoutingError);
                String errorMessage = rootView.getContext().getResources().getString(R.string.error_msg_routing_number_limit);
                tvRoutingError.announceForAccessibility(errorMessage);
                valid = false;
            }
            if (TextUtils.isEmpty(accountNumber)) {
                tvAccountError.setVisibility(View.VISIBLE);
                ErrorLogger.setErrorText(rootView, R.string.error_msg_no_acc_error, tvAccountError);
                String errorMessage = rootView.getContext().getResources().getString(R.string.error_msg_no_acc_error);
                tvAccountError.announceForAccessibility(errorMessage);
                valid = false;
            }


            if (TextUtils.isEmpty(reAccountNumber)) {
                tvReAccountError.setVisibility(View.VISIBLE);
                ErrorLogger.setErrorText(rootView, R.string.error_msg_no_acc_error, tvReAccountError);
                String errorMessage = rootView.getContext().getResources().getString(R.string.error_msg_no_acc_error);
                tvReAccountError.announceForAccessibility(errorMessage);
                valid = false;
            }

            if (!TextUtils.isEmpty(accountNumber) && !TextUtils.isEmpty(reAccountNumber)) {
                if (!accountNumber.equalsIgnoreCase(reAccountNumber)) {
                    tvReAccountError.setVisibility(View.VISIBLE);
                    ErrorLogger.setErrorText(rootView, R.string.error_msg_account_numbers_match, tvReAccountError);
                    String errorMessage = rootView.getContext().getResources().getString(R.string.error_msg_account_numbers_match);
                    tvReAccountError.announceForAccessibility(errorMessage);
                    valid = false;
                } else {
                    tvReAccountError.setVisibility(View.GONE);
                }
            }

            if ((lpeaAccountTypeSpinner.getSelectedItemPosition() == 0)) {
                tvAccountTypeError.setVisibility(View.VISIBLE);
                ErrorLogger.setErrorText(rootView, R.string.error_msg_no_account_type, tvAccountTypeError);
                String errorMessage = rootView.getContext().getResources().getString(R.string.error_msg_no_account_type);
                tvAccountTypeError.announceForAccessibility(errorMessage);
                valid = false;
            }

            // a routing number rejected by the server is cleared and the form checked again
            if (routingNumberInvalid && tvRoutingError.getVisibility() == View.VISIBLE) {
                routingNumberInvalid = false;
                editTextRoutingNmber.setText("");
                validateInputs();
                valid = false;
            }

            return valid;
        }

        /**
         * Only afterTextChanged acts. It hides the matching error label once text is present. For
         * the routing field it hides the bank name when the field is emptied and posts a lookup
         * from 9 characters on.
         */
        public class CustomTextWatcher implements TextWatcher {

            public final AppCompatEditText editText;

            public CustomTextWatcher(AppCompatEditText editText) {
                this.editText = editText;
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                if (editText == editTextRoutingNmber) {
                    if (editable.length() == 0) {
                        tvAccountName.setVisibility(View.GONE);
                    } else if (editable.length() >= 9) {
                        tvRoutingError.setVisibility(View.GONE);
                        eventBus.post(new PaymentEvent(900, editTextRoutingNmber.getText().toString()));
                    }
                } else if (editText == edt_acc_no) {
                    if (editable.length() > 0) {
                        tvAccountError.setVisibility(View.GONE);
                    }

                } else if (editText == edt_re_acc_no) {
                    if (editable.length() > 0) {
                        tvReAccountError.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int j, int k) {
            }
        }
    }

    /**
     * The response is cast to BankDetailsModel, and the bank name is shown only when a dialog has
     * been created.
     */
    public final void showBankName(Serializable response) {

        if (addAccountDialog != null) {

            BankDetailsModel accountDetailsModel = (BankDetailsModel) response;
            addAccountDialog.tvAccountName.setVisibility(View.VISIBLE);
            addAccountDialog.tvAccountName.setText(accountDetailsModel.getBankName());

        }
    }

    /**
     * Resets both lists and externalAccount to fresh empty values.
     */
    private void setItems() {
        items = new ArrayList<>();
        spinnerItems = new ArrayList<>();
        externalAccount = new ExternalAccountDetails();
        new ToAccountsModel();
    }


    /**
     * In payee mode, the first call fills the given account from scheduled_model, shows it as the
     * only From row and disables the spinner. A missing model leaves the screen untouched, and
     * later payee calls take the other branch. Otherwise, when not back from review, the call
     * appends the account and a 'Use A Different External Bank Account' row to items. On a return
     * from review it re-shows the restored items.
     */
    public final void setupFromAccount(ExternalAccountDetails externalAccount, int position) {
        if (isPayee && !payeeAccountLoaded) {
            payeeAccountLoaded = true;
            transaction = (LPEATransactionModel) arguments.getSerializable("scheduled_model");
            if (transaction != null) {
                externalAccount.setInstitution(transaction.getInstitution());
                externalAccount.setFromAccountType(transaction.getFromAcountType());
                externalAccount.setFromAccountNickName(transaction.getPayFromAccountName());
                externalAccount.setFromAccountRtn(transaction.getRoutingNumber());
                String fromPayee = externalAccount.getInstitution();
                String nickName = transaction.getPayFromAccountName();
                // The display name is the institution and nickname joined by a space, and it is
                // set only when both parts are non-empty.
                if (!TextUtils.isEmpty(fromPayee) && !TextUtils.isEmpty(nickName)) {
                    String displayableName = fromPayee + " " + nickName;
                    externalAccount.setDisplayabaleAccountName(displayableName);
                }
                tvPaymentMessage.setVisibility(View.GONE);

                selectedExternalAccount = externalAccount;
                ArrayList<ExternalAccountDetails> spinnerTransferFromAccounts = new ArrayList<>();
                spinnerTransferFromAccounts.add(selectedExternalAccount);
                spinnerTransferFrom.setAccounts(spinnerTransferFromAccounts);
                spinnerTransferFrom.setSelection(position);

                spinnerTransferFrom.setEnabled(false);


            }
        } else {
            // externalAccount follows the selected row, so position has to lie within items.
            if (!isBackFromReview) {
                items.add(externalAccount);
                ExternalAccountDetails secondAccount = new ExternalAccountDetails();
                secondAccount.setInstitution("Use A Different External Bank Account");
                items.add(secondAccount);

                spinnerTransferFrom.setAccounts(items);
                spinnerTransferFrom.setSelection(position);
                this.externalAccount = items.get(position);
            } else {
                spinnerTransferFrom.setAccounts(items);
                spinnerTransferFrom.setSelection(position);
            }
        }
    }

    /**
     * With scheduled_model in arguments, populateAccountSpinner takes the list. Otherwise the
     * spinner gets the accounts with a 'Select an Account' prompt. spinnerItems is then read back
     * from the spinner adapter, so later indexes match the rows the spinner shows.
     */
    public final void setupToAccount(CustomSpinner spinner, ArrayList<TransferSpinnerModel> accounts, int selectedIndex) {

        if (arguments.containsKey("scheduled_model")) {
            populateAccountSpinner(spinner, accounts, selectedIndex);
        } else {
            if (accounts != null && accounts.size() > 0) {
                spinner.setItems(accounts, "Select an Account", true);
                if (isPayee) {
                    if (!hasPrefilledAccount) {
                        hasPrefilledAccount = true;
                        String toPayee = transaction.getPayFromAccountName();
                        if (!transaction.getIsPayFromAccountInActive()) {
                            for (int i = 0; i < accounts.size(); ++i) {
                                TransferSpinnerModel account = accounts.get(i);
                                if (!TextUtils.isEmpty(toPayee)) {
                                    selectedIndex = i + 1;
                                    break;
                                }
                            }
                        } else {
                            selectedIndex = 0;
                        }
                    }
                }

                this.spinnerItems = spinner.adapter.items;

                // With exactly two adapter items, index 1 is selected and becomes selectedAccount.
                if (this.spinnerItems.size() == 2) {
                    selectedIndex = 1;
                }

                this.selectedAccount = this.spinnerItems.get(selectedIndex);

                logger.getClass();

                if (transferEnabled || isPayee) {
                    spinnerTransferTo.setEnabled(true);
                } else {
                    spinnerTransferTo.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                }
            }

            // Two accounts whose first is the prompt, or a single account, lock the spinner on
            // position 1; any other list selects selectedIndex.
            if ((accounts != null ? accounts.size() : 0) == 2 && accounts.get(0).getAccountNickName().equals("Select an Account")) {
                spinner.setSelection(1);
                spinner.setEnabled(false);
            } else if (accounts != null && accounts.size() == 1) {
                spinner.setSelection(1);
                spinner.setEnabled(false);
            } else {
                spinner.setSelection(selectedIndex);
            }
        }
    }


    /**
     * Marks the routing number as rejected for validateInputs and hides any bank name. It shows
     * the given message, or the invalid-routing string when the message is empty, and it expects
     * addAccountDialog to exist.
     */
    public final void showRoutingError(String errorResponse) {
        routingNumberInvalid = true;

        addAccountDialog.tvRoutingError.setVisibility(View.VISIBLE);
        addAccountDialog.tvAccountName.setVisibility(View.GONE);

        String errorMessage = TextUtils.isEmpty(errorResponse)
                ? rootView.getContext().getString(R.string.error_msg_invalid_routing_number) : errorResponse;
        addAccountDialog.tvRoutingError.setText(errorMessage);
    }
}
