/*
 * Renders the details screen for one P2P transaction that arrives as a Serializable under the
 * "transaction" argument. onViewCreated fills the data-bound layout straight from that
 * Transaction: title, initials, amount, status label and color, first timeline event, memo, ids
 * and the action buttons. For every type other than ReceivedPayment it then has the hosting
 * BaseActivity run ServiceCallTask(1, transaction), and the results come back as sticky P2PRequest
 * events that onEvent handles while the fragment is resumed. Those results add the contact,
 * account, later timeline events and expiration. The fields transaction, typeDesc, statusDesc and
 * showAccountInfo are set during view creation and read later by onEvent, so the event handling
 * relies on onViewCreated having run first.
 */
package app.actions;

import androidx.databinding.DataBindingUtil;

import android.graphics.Color;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.model.accounts.CheckingAccountsResult;
import com.welriren.mobilebanking.model.p2p.P2PActivityHistoryModel;
import com.welriren.mobilebanking.model.p2p.P2PPaymentModel;
import com.welriren.mobilebanking.model.p2p.Transaction;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.binding.payments.P2pReviewBaseBinding;
import unnamed.ErrorLogger;
import app.events3.P2PRequest;
import app.logging.Logger;
import app.p2p.ui.ServiceCallTask;
import app.ui.TransferStatus;
import app.ui.UiUtils;

public class P2PPaymentDetailsFragment extends NewBaseFragment {
    public static final Logger LOG = Logger.initLogger(P2PPaymentDetailsFragment.class.getSimpleName());
    /**
     * Assigned in onCreateView; every other method reads views through it, so none of them may run
     * before the view is inflated.
     */
    public P2pReviewBaseBinding binding;
    /**
     * Set to true in onViewCreated for a SentPayment, or for a ReceivedRequest whose status is
     * Completed. The first 3134 event consumes it and resets it, and 3054, 3055 and 3135 clear it
     * as well, so a later 3134 takes the payment branch.
     */
    public boolean showAccountInfo = false;
    /**
     * Copied from the transaction's type and status descriptions during view creation. They stay
     * as empty strings when no transaction argument exists, and then every contains test on them
     * in onEvent is false.
     */
    public String typeDesc = "";
    public String statusDesc = "";
    /**
     * Stays null unless the arguments carry a transaction; the sent-type contact branch of event
     * 3136 and the later sections read it without a null check.
     */
    public Transaction transaction = null;

    /**
     * Supplies no BaseView, so callers of this method receive null.
     */
    @Override
    public final BaseView getBaseView() {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        this.binding = (P2pReviewBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_p2p_payment_details, container, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onPause() {
        // The isRegistered guard makes the unregister step safe to reach more than once, for
        // example when onPause follows a resume that found the fragment already registered.
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onResume() {
        // Registration happens on every resume; EventBus throws if the same subscriber registers
        // twice, hence the guard. Because onEvent is sticky, a P2PRequest posted while the
        // fragment was paused is delivered right after registering if it is still stored.
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments or without the "transaction" key the method does nothing more and the
        // layout keeps its inflated defaults.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("transaction")) {
            transaction = (Transaction) bundle.getSerializable("transaction");
            if (transaction != null) {
                // getType() and getStatus() are dereferenced directly, so a transaction with
                // either one null throws here.
                typeDesc = transaction.getType().getDesc();
                statusDesc = transaction.getStatus().getDesc();
                // Both title branches cast the host to P2PActivity and use its support action bar,
                // so this screen must be hosted by that activity with an action bar present.
                if (typeDesc.contains("SentRequest") || typeDesc.contains("ReceivedRequest")) {
                    ActionBar supportActionBar = ((P2PActivity) getActivity()).getSupportActionBar();
                    //noinspection ConstantConditions
                    supportActionBar.setTitle(getString(R.string.title_p2p_request_details_fragment));
                } else {
                    ActionBar supportActionBar = ((P2PActivity) getActivity()).getSupportActionBar();
                    //noinspection ConstantConditions
                    supportActionBar.setTitle(getString(R.string.title_p2p_payment_details_fragment));
                }
                // Sent types take initials from the recipient name and received types from the
                // sender name, but the gate tests only the recipient name. An empty recipient name
                // hides the initials for every type, and a type matching none of the four leaves
                // the view's default text.
                if (!TextUtils.isEmpty(transaction.getRecipientName())) {
                    if (ErrorLogger.hasType(transaction, "SentPayment")) {
                        binding.initialsView.setText(transaction.getFirstInitialAndLastNameInitial(transaction.getRecipientName()));
                    } else if (ErrorLogger.hasType(transaction, "SentRequest")) {
                        binding.initialsView.setText(transaction.getFirstInitialAndLastNameInitial(transaction.getRecipientName()));
                    } else if (ErrorLogger.hasType(transaction, "ReceivedRequest")) {
                        binding.initialsView.setText(transaction.getFirstInitialAndLastNameInitial(transaction.getSenderName()));
                    } else if (ErrorLogger.hasType(transaction, "ReceivedPayment")) {
                        binding.initialsView.setText(transaction.getFirstInitialAndLastNameInitial(transaction.getSenderName()));
                    }
                } else {
                    binding.initialsView.setVisibility(View.GONE);
                }
                // Uses the same recipient-or-sender split and gate as the initials: for example a
                // ReceivedRequest reads "Request received from " plus the sender name, provided
                // the recipient name is non-empty.
                if (!TextUtils.isEmpty(transaction.getRecipientName())) {
                    if (ErrorLogger.hasType(transaction, "SentPayment")) {
                        PaymentTextUtils.setTextWithPrefix(binding.titleView, "Payment sent to ", transaction.getRecipientName());
                    } else if (ErrorLogger.hasType(transaction, "SentRequest")) {
                        PaymentTextUtils.setTextWithPrefix(binding.titleView, "Request sent to ", transaction.getRecipientName());
                    } else if (ErrorLogger.hasType(transaction, "ReceivedRequest")) {
                        PaymentTextUtils.setTextWithPrefix(binding.titleView, "Request received from ", transaction.getSenderName());
                    } else if (ErrorLogger.hasType(transaction, "ReceivedPayment")) {
                        PaymentTextUtils.setTextWithPrefix(binding.titleView, "Received payment from ", transaction.getSenderName());
                    }
                } else {
                    binding.titleView.setVisibility(View.GONE);
                }
                // Hidden up front; of the event handlers only 3136 sets this view visible again,
                // after it has found a contact value.
                binding.contactView.setVisibility(View.GONE);
                // The amount row shows only when the two-decimal amount string is non-empty,
                // written with a "$" prefix.
                if (!TextUtils.isEmpty(transaction.getAmountValueTwoDecimalPlaces())) {
                    PaymentTextUtils.setTextWithPrefix(binding.amountView, "$", transaction.getAmountValueTwoDecimalPlaces());
                } else {
                    binding.amountView.setVisibility(View.GONE);
                }

                // The checks run in order and the first match wins. Completed, Pending, a
                // description containing ACTIVE, or status id 9 or 10 take the first color, Failed
                // takes the second, and any other status takes the third. An empty description
                // leaves both color and label untouched.
                if (!TextUtils.isEmpty(transaction.getStatus().getDesc())) {
                    if (ErrorLogger.hasStatus(transaction, "Completed") || ErrorLogger.hasStatus(transaction, "Pending") || transaction.getStatus().getDesc().toUpperCase().contains("ACTIVE") || transaction.getStatus().getId() == 9 || transaction.getStatus().getId() == 10) {
                        binding.statusView.setTextColor(Color.parseColor("#007856"));
                    } else if (ErrorLogger.hasStatus(transaction, "Failed")) {
                        binding.statusView.setTextColor(Color.parseColor("#DD3300"));
                    } else {
                        binding.statusView.setTextColor(Color.parseColor("#767676"));
                    }
                    // Label mapping on the upper-cased description: ACTIVE or id 10 show PENDING,
                    // CANCELLED shows CANCELED, SETTLED shows COMPLETED, and anything else shows
                    // itself upper-cased. Example: "Active" becomes "ACTIVE", which matches the
                    // first test and shows PENDING; "Canceled" with one L misses CANCELLED and
                    // shows "CANCELED" through the final branch.
                    if (transaction.getStatus().getDesc().toUpperCase().contains("ACTIVE") || transaction.getStatus().getId() == 10) {
                        binding.statusView.setText("PENDING");
                    } else if (transaction.getStatus().getDesc().toUpperCase().contains("CANCELLED")) {
                        binding.statusView.setText("CANCELED");
                    } else if (transaction.getStatus().getDesc().toUpperCase().contains("SETTLED")) {
                        binding.statusView.setText("COMPLETED");
                    } else {
                        binding.statusView.setText(transaction.getStatus().getDesc().toUpperCase());
                    }
                }

                // The regex drops everything from the first whitespace onward, so a value "A B C"
                // keeps only "A". A null or empty time leaves date empty, and the check further
                // down then hides the first event.
                String date = "";
                if (!TextUtils.isEmpty(transaction.getTime())) {
                    date = transaction.getTime().replaceAll("\\s.*", "");
                }

                // Starts true, and every branch below that writes a first event sets it to false.
                // If the type and status match none of them, the first-event row is hidden.
                boolean hideReminder = true;

                if (ErrorLogger.hasType(transaction, "SentRequest")) {
                    // Each status in this list produces the same "Request sent" line; a
                    // SentRequest with any other status keeps the reminder hidden.
                    if (ErrorLogger.hasStatus(transaction, "Active") ||
                            ErrorLogger.hasStatus(transaction, "Pending") ||
                            ErrorLogger.hasStatus(transaction, "Expired") ||
                            ErrorLogger.hasStatus(transaction, "Declined") ||
                            ErrorLogger.hasStatus(transaction, "Cancelled") ||
                            ErrorLogger.hasStatus(transaction, "Canceled") ||
                            ErrorLogger.hasStatus(transaction, "Completed")) {
                        binding.firstEventView.setText(MessageFormat.format("{0}: Request sent", date));
                        hideReminder = false;
                    }

                    // Only Pending adds the extra detail line, and it also makes that detail view
                    // visible.
                    if (ErrorLogger.hasStatus(transaction, "Pending")) {
                        binding.firstEventDetailsView.setVisibility(View.VISIBLE);
                        binding.firstEventDetailsView.setText(R.string.request_sent_pending_extra_details);
                    }
                }

                if (ErrorLogger.hasType(transaction, "SentPayment")) {
                    // The branches are an else-if chain, so the status id 10 case is reached only
                    // when none of the named statuses match. Completed writes "Payment delivered";
                    // the 3136 handler may later rewrite that text to "pending".
                    if (ErrorLogger.hasStatus(transaction, "Pending") ||
                            ErrorLogger.hasStatus(transaction, "Expired") ||
                            ErrorLogger.hasStatus(transaction, "Cancelled") ||
                            ErrorLogger.hasStatus(transaction, "Canceled") ||
                            ErrorLogger.hasStatus(transaction, "Active") ||
                            ErrorLogger.hasStatus(transaction, "Failed")) {
                        binding.firstEventView.setText(MessageFormat.format("{0}: Payment pending", date));
                        // Tests the raw description for "Pending" instead of going through
                        // hasStatus; only this case shows the pending detail line.
                        if (transaction.getStatus().getDesc().contains("Pending")) {
                            binding.firstEventDetailsView.setVisibility(View.VISIBLE);
                            binding.firstEventDetailsView.setText(R.string.payment_sent_pending_extra_details);
                        }
                        hideReminder = false;
                    } else if (ErrorLogger.hasStatus(transaction, "Completed")) {
                        binding.firstEventView.setText(MessageFormat.format("{0}: Payment delivered", date));
                        hideReminder = false;
                    } else if (ErrorLogger.hasStatus(transaction, "Denied")) {
                        binding.firstEventView.setText(MessageFormat.format("{0}: Payment denied", date));
                        hideReminder = false;
                    } else if (ErrorLogger.hasStatus(transaction, "Declined")) {
                        binding.firstEventView.setText(MessageFormat.format("{0}: Payment declined", date));
                        binding.firstEventDetailsView.setText(R.string.request_received_declined_extra_details);
                        hideReminder = false;
                    }else if (transaction.getStatus().getId() == 10) {
                        binding.firstEventView.setText(MessageFormat.format("{0}: Payment pending", date));
                        binding.firstEventDetailsView.setVisibility(View.VISIBLE);
                        binding.firstEventDetailsView.setText(R.string.payment_sent_accept_with_posting_extra_details);
                        hideReminder = false;
                    }
                }

                if (ErrorLogger.hasType(transaction, "ReceivedRequest")) {
                    // Received requests get one "Request received" line for all of these statuses;
                    // later events for them come from the 3136 handler.
                    if (ErrorLogger.hasStatus(transaction, "Active") ||
                            ErrorLogger.hasStatus(transaction, "Pending") ||
                            ErrorLogger.hasStatus(transaction, "Expired") ||
                            ErrorLogger.hasStatus(transaction, "Cancelled") ||
                            ErrorLogger.hasStatus(transaction, "Canceled") ||
                            ErrorLogger.hasStatus(transaction, "Declined") ||
                            ErrorLogger.hasStatus(transaction, "Completed")) {
                        binding.firstEventView.setText(MessageFormat.format("{0}: Request received", date));
                        hideReminder = false;
                    }
                }

                // A ReceivedPayment always gets a first event regardless of status, so for this
                // type only an empty date can hide the row.
                if (ErrorLogger.hasType(transaction, "ReceivedPayment")) {
                    binding.firstEventView.setText(MessageFormat.format("{0}: Payment received", date));
                    hideReminder = false;
                }

                // The row is hidden either when no branch wrote it or when there is no date to
                // prefix, since the text would then begin with ": ".
                if (hideReminder || TextUtils.isEmpty(date)) {
                    binding.firstEventView.setVisibility(View.GONE);
                }

                // The paid-amount row appears for a completed request type or for any
                // ReceivedPayment, using the same two-decimal amount as the header; all other
                // combinations hide the whole row.
                if (!TextUtils.isEmpty(transaction.getType().getDesc()) && ErrorLogger.hasType(transaction, "Request") && ErrorLogger.hasStatus(transaction, "Completed")) {
                    PaymentTextUtils.setTextWithPrefix(binding.paidAmountView, "$", transaction.getAmountValueTwoDecimalPlaces());
                } else if (ErrorLogger.hasType(transaction, "ReceivedPayment")) {
                    PaymentTextUtils.setTextWithPrefix(binding.paidAmountView, "$", transaction.getAmountValueTwoDecimalPlaces());
                } else {
                    binding.paidAmountLayout.setVisibility(View.GONE);
                }

                // The recipient token is shown only for a ReceivedRequest with a non-empty status
                // description. An empty or null token is written as "" and the row is then hidden
                // by reading the text back.
                if (!TextUtils.isEmpty(transaction.getType().getDesc()) && ErrorLogger.hasType(transaction, "ReceivedRequest") && !TextUtils.isEmpty(transaction.getStatus().getDesc())) {
                    binding.recipientTokenView.setText(!TextUtils.isEmpty(transaction.getRecipientToken()) ? transaction.getRecipientToken() : "");
                    if (TextUtils.isEmpty(binding.recipientTokenView.getText().toString())) {
                        binding.recipientTokenLayout.setVisibility(View.GONE);
                    }
                } else {
                    binding.recipientTokenLayout.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(transaction.getMemo())) {
                    binding.memoLayout.setVisibility(View.GONE);
                } else {
                    binding.memoView.setText(transaction.getMemo());
                }

                // For these cases the account row is left in its layout state and the flag tells
                // the next 3134 event to look up and show the account; otherwise the row is hidden
                // at once.
                if (ErrorLogger.hasType(transaction, "SentPayment") || (ErrorLogger.hasType(transaction, "ReceivedRequest") && ErrorLogger.hasStatus(transaction, "Completed"))) {
                    showAccountInfo = true;
                } else {
                    binding.accountLayout.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(transaction.getDisplayId())) {
                    binding.displayIdView.setText(transaction.getDisplayId());
                } else {
                    binding.displayIdLayout.setVisibility(View.GONE);
                }

                // Chooses at most one action set, checked in order and case-insensitively on
                // getTransactionStatus. "Sent Pending" shows the sent-pending button in mode 0
                // unless the status id equals TransferStatus.acceptWIthPosting. "REQUEST SENT" on
                // a SentRequest gives mode 1. "REQUEST RECEIVED" on a ReceivedRequest shows two
                // buttons: ClickHandler 0 and mode 2.
                if (!TextUtils.isEmpty(transaction.getTransactionStatus()) && transaction.getTransactionStatus().equalsIgnoreCase("Sent Pending")) {
                    // getId() is compared with equals here, which checks value equality on the
                    // returned object rather than identity.
                    if (!transaction.getStatus().getId().equals(TransferStatus.acceptWIthPosting.getValue())) {
                        binding.sentPendingButton.setVisibility(View.VISIBLE);
                        binding.sentPendingButton.setOnClickListener(new PaymentActionClickListener(this, transaction, 0));
                    }
                } else if (!TextUtils.isEmpty(transaction.getTransactionStatus()) && ErrorLogger.hasType(transaction, "SentRequest") && transaction.getTransactionStatus().equalsIgnoreCase("REQUEST SENT")) {
                    binding.sentRequestButton.setVisibility(View.VISIBLE);
                    binding.sentRequestButton.setOnClickListener(new PaymentActionClickListener(this, transaction, 1));
                } else if (!TextUtils.isEmpty(transaction.getTransactionStatus()) && ErrorLogger.hasType(transaction, "ReceivedRequest") && transaction.getTransactionStatus().equalsIgnoreCase("REQUEST RECEIVED")) {
                    binding.receivedRequestActionsLayout.setVisibility(View.VISIBLE);
                    binding.receivedRequestFirstButton.setOnClickListener(new ClickHandler(0, transaction));
                    binding.receivedRequestSecondButton.setOnClickListener(new PaymentActionClickListener(this, transaction, 2));
                }

                // Every type except ReceivedPayment requests further detail through
                // ServiceCallTask. A completed or settled ReceivedPayment shows the recipient
                // name right away instead.
                if (!typeDesc.contains("ReceivedPayment")) {
                    //noinspection ConstantConditions
                    ((BaseActivity) getActivity()).callService(new ServiceCallTask(1, transaction), false);
                } else if (typeDesc.contains("ReceivedPayment") && (statusDesc.contains("Completed") || statusDesc.equalsIgnoreCase("Settled"))) {
                    // A ReceivedPayment in any other status neither calls the service nor shows
                    // the recipient name, so it receives no further detail events from this
                    // screen.
                    showRecipientName(transaction.getRecipientName());
                }
            }
        }
    }

    /**
     * Shows the recipient-name row with the given text, or hides the row when the name is null or
     * empty. Callers pass either the recipient or the sender name depending on the transaction
     * type.
     */
    public final void showRecipientName(String name) {
        if (!TextUtils.isEmpty(name)) {
            binding.recipientNameLayout.setVisibility(View.VISIBLE);
            binding.recipientNameView.setText(name);
        }else {
            binding.recipientNameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sticky delivery hands over the most recent P2PRequest even if it was posted before onResume
     * registered the fragment. With the default EventBus thread mode this runs on the posting
     * thread, and it updates views directly.
     */
    @Subscribe(sticky = true)
    public void onEvent(P2PRequest p2PRequest) {
        // Types not listed here skip the switch; the event is still removed from the sticky store
        // at the end.
        switch (p2PRequest.type) {
            // These results close the details screen
            case 3097:
            // Backing out is done only when the host is a P2PActivity; under any other host the
            // event is consumed with no visible effect.
            case 3053:
                if (getActivity() instanceof P2PActivity) {
                    getActivity().onBackPressed();
                }
                break;
            // Clears the progress indicator, then runs one of two branches. The first 3134 after
            // view creation, when the account flag is set, fills the account row; any later 3134
            // fills the payee contact.
            case 3134:
                UiUtils.showProgress(getContext(), false, false);
                if (showAccountInfo) {
                    showAccountInfo = false;
                    P2PActivityHistoryModel response = p2PRequest.activityHistory;
                    // The checking accounts come from a cached object under "accountsModel". If
                    // that entry is missing or of another type the row stays hidden, and the flag
                    // is still cleared.
                    Object accountsObject = ErrorLogger.getCachedObject("accountsModel");
                    if (accountsObject instanceof AccountSummaryModel) {
                        AccountSummaryModel accountSummaryModel = (AccountSummaryModel) accountsObject;
                        List<CheckingAccountsResult> accountsResults = accountSummaryModel.getCheckingAccountsResults();
                        for (CheckingAccountsResult data : accountsResults) {
                            // Accounts match when their number strings are equal; the loop does
                            // not stop at the first match, so if several entries match the last
                            // one's text remains.
                            if (data.getAccountKey().getAccountNumber().toString().equals(response.getAccountKey().getAccountNumber().toString())) {
                                String accountNumberSuffix = "";
                                // Only the last four characters are kept. A 10-character number
                                // gives characters 6 to 9, and a number of four or fewer
                                // characters gives an empty suffix, so the row reads "Category -
                                // ".
                                if (data.getAccountKey().getAccountNumber().length() > 4) {
                                    accountNumberSuffix = data.getAccountKey().getAccountNumber().substring(data.getAccountKey().getAccountNumber().length() - 4);
                                }
                                binding.accountLayout.setVisibility(View.VISIBLE);
                                binding.accountView.setText(data.getAccountCategory() + " - " + accountNumberSuffix);
                            }
                        }
                    }
                } else {
                    // A value containing "@" is shown as-is; anything else goes through
                    // PhoneNumberUtils.formatNumber. contactView stays hidden from onViewCreated,
                    // so this text appears only if a later 3136 event makes the view visible.
                    P2PPaymentModel response = p2PRequest.payment;
                    if (response != null) {
                        if (response.getP2PPayee() != null && response.getP2PPayee().getContact() != null && !TextUtils.isEmpty(response.getP2PPayee().getContact().getContactValue())) {
                            if (response.getP2PPayee().getContact().getContactValue().contains("@")) {
                                binding.contactView.setText(response.getP2PPayee().getContact().getContactValue());
                            } else {
                                binding.contactView.setText(PhoneNumberUtils.formatNumber(response.getP2PPayee().getContact().getContactValue()));
                            }
                        }
                    }
                }
                break;
            // These results reset the account flag and hide a placeholder contact
            case 3054:
            case 3055:
            case 3135:
                showAccountInfo = false;
                if (binding.contactView.getText().toString().contains("Something@gmail.com")) {
                    binding.contactView.setVisibility(View.GONE);
                }
                break;
            // The main detail result. It clears the progress indicator, fills the contact, then
            // runs one section per transaction type. Apart from the contact branch, each section
            // reads response without a null check, so those types need activityHistory to be
            // present.
            case 3136:
                P2PActivityHistoryModel response = p2PRequest.activityHistory;
                UiUtils.showProgress(getContext(), false, false);
                // Received types take the contact from the response's payee, while sent types take
                // it from the transaction's recipient token. The same "@" versus phone-number
                // split applies to both.
                if (!typeDesc.contains("SentRequest") && !typeDesc.contains("SentPayment")) {
                    if (response != null && response.getP2PPayee() != null && response.getP2PPayee().getContact() != null && !TextUtils.isEmpty(response.getP2PPayee().getContact().getContactValue())) {
                        binding.contactView.setVisibility(View.VISIBLE);
                        if (response.getP2PPayee().getContact().getContactValue().contains("@")) {
                            binding.contactView.setText(response.getP2PPayee().getContact().getContactValue());
                        } else {
                            binding.contactView.setText(PhoneNumberUtils.formatNumber(response.getP2PPayee().getContact().getContactValue()));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(transaction.getRecipientToken())) {
                        binding.contactView.setVisibility(View.VISIBLE);
                        if (transaction.getRecipientToken().contains("@")) {
                            binding.contactView.setText(transaction.getRecipientToken());
                        } else {
                            binding.contactView.setText(PhoneNumberUtils.formatNumber(transaction.getRecipientToken()));
                        }
                    }
                }

                // The SentPayment section repeats the account lookup from event 3134 but ignores
                // the showAccountInfo flag. It also shows the recipient name when the status is
                // Completed or Settled, and builds the second timeline event.
                if (typeDesc.contains("SentPayment")) {
                    Object accountsObject = ErrorLogger.getCachedObject("accountsModel");
                    if (accountsObject instanceof AccountSummaryModel) {
                        AccountSummaryModel accountSummaryModel = (AccountSummaryModel) accountsObject;
                        List<CheckingAccountsResult> accountsResults = accountSummaryModel.getCheckingAccountsResults();
                        for (CheckingAccountsResult data : accountsResults) {
                            if (data.getAccountKey().getAccountNumber().toString().equals(response.getAccountKey().getAccountNumber().toString())) {
                                String accountNumberSuffix = "";
                                if (data.getAccountKey().getAccountNumber().length() > 4) {
                                    accountNumberSuffix = data.getAccountKey().getAccountNumber().substring(data.getAccountKey().getAccountNumber().length() - 4);
                                }
                                binding.accountLayout.setVisibility(View.VISIBLE);
                                binding.accountView.setText(data.getAccountCategory() + " - " + accountNumberSuffix);
                            }
                        }
                    }

                    if (statusDesc.contains("Completed") || statusDesc.contains("Settled")) {
                        showRecipientName(transaction.getRecipientName());
                    }

                    // The notification date is trimmed at the first whitespace like the first
                    // event's date; an empty last-modified date leaves only the ": ..." text after
                    // an empty prefix.
                    String notificationDate = "";
                    if (!TextUtils.isEmpty(response.getLastModifiedDate())) {
                        notificationDate = response.getLastModifiedDate().replaceAll("\\s.*", "");
                    }
                    // Only the first matching status writes the second event: Failed, then
                    // Canceled or Cancelled, then Expired, then Settled or
                    // Completed-sent-to-unknown.
                    if (statusDesc.contains("Failed")) {
                        binding.secondEventLayout.setVisibility(View.VISIBLE);
                        binding.secondEventView.setText(MessageFormat.format("{0}: Payment failed", notificationDate));
                        binding.secondEventDetailsLayout.setVisibility(View.VISIBLE);
                        binding.secondEventDetailsView.setText(R.string.payment_failed_extra_details);
                    } else if (statusDesc.contains("Canceled") || statusDesc.contains("Cancelled")) {
                        binding.secondEventLayout.setVisibility(View.VISIBLE);
                        binding.secondEventView.setText(MessageFormat.format("{0}: Payment canceled", notificationDate));
                        binding.secondEventDetailsLayout.setVisibility(View.VISIBLE);
                        binding.secondEventDetailsView.setText(R.string.payment_sent_canceled_extra_details);
                    } else if (statusDesc.contains("Expired")) {
                        binding.secondEventLayout.setVisibility(View.VISIBLE);
                        binding.secondEventView.setText(MessageFormat.format("{0}: Payment expired", notificationDate));
                        binding.secondEventDetailsLayout.setVisibility(View.VISIBLE);
                        binding.secondEventDetailsView.setText(R.string.payment_sent_expired_extra_details);
                    } else if (statusDesc.equalsIgnoreCase("Settled") || (statusDesc.contains("Completed") && response.getP2PPayee().getSentToUnknownOriginally() != null && response.getP2PPayee().getSentToUnknownOriginally())) {
                        binding.secondEventLayout.setVisibility(View.VISIBLE);
                        binding.secondEventView.setText(MessageFormat.format("{0}: Payment delivered", notificationDate));
                        CharSequence currentText = binding.firstEventView.getText();
                        binding.firstEventView.setText(currentText.toString().replace("delivered", "pending"));
                        binding.secondEventDetailsLayout.setVisibility(View.VISIBLE);
                        binding.secondEventDetailsView.setVisibility(View.GONE);
                    }
                    // Shows the expiration row for these statuses when the transaction has an
                    // expiration date. getExpirationDate can throw ParseException; the catch
                    // discards it and the row stays hidden.
                    if (statusDesc.contains("Active") ||
                            statusDesc.contains("Pending") ||
                            statusDesc.contains("Cancelled") ||
                            statusDesc.contains("Canceled") ||
                            statusDesc.contains("Failed") ||
                            statusDesc.contains("Expired") ||
                            (statusDesc.contains("Completed") && response.getP2PPayee().getSentToUnknownOriginally() != null && response.getP2PPayee().getSentToUnknownOriginally())) {
                        try {
                            if (!TextUtils.isEmpty(transaction.getExpirationDate())) {
                                binding.expirationLayout.setVisibility(View.VISIBLE);
                                binding.expirationView.setText(transaction.getExpirationDate());
                            }
                        } catch (ParseException e) {
                            e.getMessage();
                        }
                    }
                }

                // The SentRequest section shows the recipient name only when the status is not
                // Pending and the response has an org id. It then writes one second event:
                // Canceled or Cancelled, Expired, Declined, or Completed, in that order.
                if (typeDesc.contains("SentRequest")) {
                    if (!statusDesc.contains("Pending") && !TextUtils.isEmpty(response.getBelongToOrgId())) {
                        showRecipientName(transaction.getRecipientName());
                    }

                    String notificationDate = "";
                    if (!TextUtils.isEmpty(response.getLastModifiedDate())) {
                        notificationDate = response.getLastModifiedDate().replaceAll("\\s.*", "");
                    }
                    if (statusDesc.contains("Canceled") || statusDesc.contains("Cancelled")) {
                        binding.secondEventLayout.setVisibility(View.VISIBLE);
                        binding.secondEventView.setText(MessageFormat.format("{0}: Request canceled", notificationDate));
                        binding.secondEventDetailsLayout.setVisibility(View.VISIBLE);
                        binding.secondEventDetailsView.setText(R.string.request_canceled_expired_extra_details);
                    } else if (statusDesc.contains("Expired")) {
                        binding.secondEventLayout.setVisibility(View.VISIBLE);
                        binding.secondEventView.setText(MessageFormat.format("{0}: Request expired", notificationDate));
                        binding.secondEventDetailsLayout.setVisibility(View.VISIBLE);
                        // The expired detail text depends on whether the response carries an org
                        // id.
                        if (!TextUtils.isEmpty(response.getBelongToOrgId())) {
                            binding.secondEventDetailsView.setText(R.string.request_sent_expired_extra_details);
                        } else {
                            binding.secondEventDetailsView.setText(R.string.payment_sent_expired_extra_details);
                        }
                    } else if (statusDesc.contains("Declined")) {
                        binding.secondEventLayout.setVisibility(View.VISIBLE);
                        binding.secondEventView.setText(MessageFormat.format("{0}: Request declined", notificationDate));
                        binding.secondEventDetailsLayout.setVisibility(View.VISIBLE);
                        binding.secondEventDetailsView.setText(R.string.request_sent_declined_extra_details);
                    } else if (statusDesc.contains("Completed")) {
                        binding.secondEventLayout.setVisibility(View.VISIBLE);
                        binding.secondEventView.setText(MessageFormat.format("{0}: Request paid", notificationDate));
                        if (!TextUtils.isEmpty(response.getPaymentAmountValueTwoDecimalPlaces())) {
                            binding.paymentAmountLayout.setVisibility(View.VISIBLE);
                            PaymentTextUtils.setTextWithPrefix(binding.paymentAmountView, "$", response.getPaymentAmountValueTwoDecimalPlaces());
                        }
                        if (!TextUtils.isEmpty(response.getBelongToOrgId())) {
                            binding.recipientNameLayout.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(transaction.getRecipientName())) {
                                binding.requestRecipientLayout.setVisibility(View.VISIBLE);
                                binding.requestRecipientView.setText(transaction.getRecipientName());
                            }
                        }
                        if (!TextUtils.isEmpty(response.getPaymentMemo())) {
                            binding.paymentMemoLayout.setVisibility(View.VISIBLE);
                            binding.paymentMemoView.setText(response.getPaymentMemo());
                        }
                        if (!TextUtils.isEmpty(response.getPaymentDisplayId())) {
                            binding.paymentDisplayIdLayout.setVisibility(View.VISIBLE);
                            binding.paymentDisplayIdView.setText(response.getPaymentDisplayId());
                        }
                    }
                    // Unlike the SentPayment list, Declined here also shows the expiration row,
                    // while Failed and Completed do not.
                    if (statusDesc.contains("Active") ||
                            statusDesc.contains("Pending") ||
                            statusDesc.contains("Cancelled") ||
                            statusDesc.contains("Canceled") ||
                            statusDesc.contains("Expired") ||
                            statusDesc.contains("Declined")) {
                        try {
                            if (!TextUtils.isEmpty(transaction.getExpirationDate())) {
                                binding.expirationLayout.setVisibility(View.VISIBLE);
                                binding.expirationView.setText(transaction.getExpirationDate());
                            }
                        } catch (ParseException e) {
                            e.getMessage();
                        }
                    }
                }

                // The ReceivedRequest section uses the sender name for the name row, and only when
                // the response has an org id. Pending is absent from the outer status list, so a
                // pending request gets no second event here.
                if (typeDesc.contains("ReceivedRequest")) {
                    if (!TextUtils.isEmpty(response.getBelongToOrgId())) {
                        showRecipientName(transaction.getSenderName());
                    }
                    if (statusDesc.contains("Active") ||
                            statusDesc.contains("Cancelled") ||
                            statusDesc.contains("Canceled") ||
                            statusDesc.contains("Declined") ||
                            statusDesc.contains("Expired") ||
                            statusDesc.contains("Completed")) {
                        String notificationDate = "";
                        if (!TextUtils.isEmpty(response.getLastModifiedDate())) {
                            notificationDate = response.getLastModifiedDate().replaceAll("\\s.*", "");
                        }
                        if (statusDesc.contains("Canceled") || statusDesc.contains("Cancelled")) {
                            binding.secondEventLayout.setVisibility(View.VISIBLE);
                            binding.secondEventView.setText(MessageFormat.format("{0}: Request canceled", notificationDate));
                            binding.secondEventDetailsLayout.setVisibility(View.VISIBLE);
                            binding.secondEventDetailsView.setText(R.string.request_received_canceled_extra_details);
                        } else if (statusDesc.contains("Declined")) {
                            binding.secondEventLayout.setVisibility(View.VISIBLE);
                            binding.secondEventView.setText(MessageFormat.format("{0}: Request declined", notificationDate));
                            binding.secondEventDetailsLayout.setVisibility(View.VISIBLE);
                            binding.secondEventDetailsView.setText(R.string.request_received_declined_extra_details);
                        } else if (statusDesc.contains("Expired")) {
                            binding.secondEventLayout.setVisibility(View.VISIBLE);
                            binding.secondEventView.setText(MessageFormat.format("{0}: Request expired", notificationDate));
                            binding.secondEventDetailsLayout.setVisibility(View.VISIBLE);
                            binding.secondEventDetailsView.setText(R.string.you_did_not_respond);
                        } else if (statusDesc.contains("Completed")) {
                            binding.secondEventLayout.setVisibility(View.VISIBLE);
                            binding.secondEventView.setText(MessageFormat.format("{0}: Request paid", notificationDate));
                            // Equal requested and paid amounts show one payment-amount row.
                            // Otherwise the requested amount from the transaction and the actual
                            // payment from the response appear as two separate rows.
                            if (response.getAmount().equals(response.getPaymentAmount())) {
                                if (!TextUtils.isEmpty(response.getPaymentAmountValueTwoDecimalPlaces())) {
                                    binding.paymentAmountLayout.setVisibility(View.VISIBLE);
                                    PaymentTextUtils.setTextWithPrefix(binding.paymentAmountView, "$", response.getPaymentAmountValueTwoDecimalPlaces());
                                }
                            } else {
                                if (!TextUtils.isEmpty(transaction.getAmountValueTwoDecimalPlaces())) {
                                    binding.requestedAmountLayout.setVisibility(View.VISIBLE);
                                    PaymentTextUtils.setTextWithPrefix(binding.requestedAmountView, "$", transaction.getAmountValueTwoDecimalPlaces());
                                }
                                if (!TextUtils.isEmpty(response.getPaymentAmountValueTwoDecimalPlaces())) {
                                    binding.actualPaymentLayout.setVisibility(View.VISIBLE);
                                    PaymentTextUtils.setTextWithPrefix(binding.actualPaymentView, "$", response.getPaymentAmountValueTwoDecimalPlaces());
                                }
                            }
                            if (!TextUtils.isEmpty(response.getPaymentMemo())) {
                                binding.paymentMemoLayout.setVisibility(View.VISIBLE);
                                binding.paymentMemoView.setText(response.getPaymentMemo());
                            }
                            if (!TextUtils.isEmpty(response.getPaymentDisplayId())) {
                                binding.paymentDisplayIdLayout.setVisibility(View.VISIBLE);
                                binding.paymentDisplayIdView.setText(response.getPaymentDisplayId());
                            }
                            // The account lookup runs only when the response carries a non-empty
                            // account number. It uses the same cached accounts and last-four
                            // suffix rule as event 3134, but fills the payment-account row.
                            if (response.getAccountKey() != null && !TextUtils.isEmpty(response.getAccountKey().getAccountNumber())) {
                                Object accountsObject = ErrorLogger.getCachedObject("accountsModel");
                                if (accountsObject instanceof AccountSummaryModel) {
                                    AccountSummaryModel accountSummaryModel = (AccountSummaryModel) accountsObject;
                                    List<CheckingAccountsResult> accountsResults = accountSummaryModel.getCheckingAccountsResults();
                                    for (CheckingAccountsResult data : accountsResults) {
                                        if (data.getAccountKey().getAccountNumber().toString().equals(response.getAccountKey().getAccountNumber().toString())) {
                                            String accountNumberSuffix = "";
                                            if (data.getAccountKey().getAccountNumber().length() > 4) {
                                                accountNumberSuffix = data.getAccountKey().getAccountNumber().substring(data.getAccountKey().getAccountNumber().length() - 4);
                                            }
                                            binding.paymentAccountLayout.setVisibility(View.VISIBLE);
                                            binding.paymentAccountView.setText(data.getAccountCategory() + " - " + accountNumberSuffix);
                                        }
                                    }
                                }
                            }
                        } else if (statusDesc.contains("Active")) {
                            // Reminder lines appear only for an active request with at least one
                            // reminder event. Parsing finishes before any view is touched, so a
                            // null expiration date or an unparsable date makes the catch leave the
                            // reminder rows unchanged.
                            List<P2PActivityHistoryModel.ReminderEvent> reminderEvents = response.getReminderEvents();
                            if (reminderEvents != null && reminderEvents.size() > 0) {
                                try {
                                    String expirationDate = transaction.getExpirationDate();
                                    // Parsing uses a fixed English locale and the UTC zone,
                                    // so the day counts do not depend on the device's settings.
                                    SimpleDateFormat sourceSdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                                    sourceSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    Date expiryDate = sourceSdf.parse(expirationDate.replaceAll("\\s.*", ""));
                                    // With one reminder, its date and day count fill the second
                                    // event as the first reminder.
                                    if (reminderEvents.size() == 1) {
                                        notificationDate = reminderEvents.get(0).getDate();
                                        notificationDate = notificationDate.replaceAll("\\s.*", "");
                                        Date reminderDate = sourceSdf.parse(reminderEvents.get(0).getDate().replaceAll("\\s.*", ""));
                                        // Whole days are taken by integer division by 86,400,000
                                        // ms, which drops any remainder. Both dates are parsed at
                                        // midnight UTC, so a reminder five calendar days
                                        // before expiry gives 5. A reminder dated after the expiry
                                        // date gives a negative count.
                                        int noOfDaysFirst = (int) ((expiryDate.getTime() - reminderDate.getTime()) / (1000 * 60 * 60 * 24));
                                        binding.secondEventLayout.setVisibility(View.VISIBLE);
                                        binding.secondEventView.setText(MessageFormat.format("{0}: 1st request reminder sent", notificationDate));
                                        binding.secondEventDetailsLayout.setVisibility(View.VISIBLE);
                                        binding.secondEventDetailsView.setText(MessageFormat.format("Request will expire in {0} days.", noOfDaysFirst));
                                    } else {
                                        // With two or more reminders only the first two are read;
                                        // any further entries are ignored.
                                        Date reminderDateFirst = sourceSdf.parse(reminderEvents.get(0).getDate().replaceAll("\\s.*", ""));
                                        Date reminderDateSecond = sourceSdf.parse(reminderEvents.get(1).getDate().replaceAll("\\s.*", ""));
                                        int noOfDaysFirst = 0;
                                        int noOfDaysSec = 0;
                                        String finalDate = "";
                                        String finalDateFirst = "";
                                        // The earlier reminder is shown as the first one
                                        if (reminderDateSecond.after(reminderDateFirst)) {
                                            finalDateFirst = reminderEvents.get(0).getDate().replaceAll("\\s.*", "");
                                            noOfDaysFirst = (int) ((expiryDate.getTime() - reminderDateFirst.getTime()) / (1000 * 60 * 60 * 24));
                                            finalDate = reminderEvents.get(1).getDate().replaceAll("\\s.*", "");
                                            noOfDaysSec = (int) ((expiryDate.getTime() - reminderDateSecond.getTime()) / (1000 * 60 * 60 * 24));
                                        } else {
                                            // When the two dates are equal, after() is false and
                                            // this branch runs, so the entry at index 1 is labeled
                                            // first; both day counts are then the same.
                                            finalDateFirst = reminderEvents.get(1).getDate().replaceAll("\\s.*", "");
                                            noOfDaysFirst = (int) ((expiryDate.getTime() - reminderDateSecond.getTime()) / (1000 * 60 * 60 * 24));
                                            finalDate = reminderEvents.get(0).getDate().replaceAll("\\s.*", "");
                                            noOfDaysSec = (int) ((expiryDate.getTime() - reminderDateFirst.getTime()) / (1000 * 60 * 60 * 24));
                                        }
                                        // The later reminder goes into the third event row and the
                                        // earlier one into the second, each with its own
                                        // days-to-expiry count.
                                        binding.thirdEventLayout.setVisibility(View.VISIBLE);
                                        binding.thirdEventView.setText(MessageFormat.format("{0}: 2nd request reminder sent", finalDate));
                                        binding.thirdEventDetailsLayout.setVisibility(View.VISIBLE);
                                        binding.thirdEventDetailsView.setText(MessageFormat.format("Request will expire in {0} days.", noOfDaysSec));
                                        binding.secondEventLayout.setVisibility(View.VISIBLE);
                                        binding.secondEventView.setText(MessageFormat.format("{0}: 1st request reminder sent", finalDateFirst));
                                        binding.secondEventDetailsLayout.setVisibility(View.VISIBLE);
                                        binding.secondEventDetailsView.setText(MessageFormat.format("Request will expire in {0} days.", noOfDaysFirst));

                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }
                        }
                    }
                    // The expiration row for received requests covers these statuses. Pending is
                    // included here, but the outer check lets a pending request reach only this
                    // block and the name row.
                    if (statusDesc.contains("Active") ||
                            statusDesc.contains("Pending") ||
                            statusDesc.contains("Cancelled") ||
                            statusDesc.contains("Canceled") ||
                            statusDesc.contains("Declined") ||
                            statusDesc.contains("Expired")) {
                        try {
                            if (!TextUtils.isEmpty(transaction.getExpirationDate())) {
                                binding.expirationLayout.setVisibility(View.VISIBLE);
                                binding.expirationView.setText(transaction.getExpirationDate());
                            }
                        } catch (ParseException e) {
                            e.getMessage();
                        }
                    }
                }
                break;
        }
        // Removing the sticky event after handling any type stops the next onResume registration
        // from replaying it.
        EventBus.getDefault().removeStickyEvent(p2PRequest);
    }
}
