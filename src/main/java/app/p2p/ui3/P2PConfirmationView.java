/*
 * Builds a payment confirmation screen from the hosting activity's intent extras and finishes that
 * activity when the user is done. The constructor fills the layout from one of two extras: a
 * serialized payment model for a payment the user sent or requested, or a serialized transaction
 * under activity_model for a payment received. Recipient name and initials are worked out first
 * because the sent message and initials badge read them later. onConfirmationDone reads back the
 * done button label set here to choose where to go.
 */
package app.p2p.ui3;

import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.actions.ClickHandler;
import app.alerts.FeatureFlags;
import app.binding.payments.ConfirmationBaseBinding;
import formatting.CurrencyFormatter;
import app.logging.Logger;
import viewutil.ViewUtils;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.model.p2p.Transaction;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Objects;

import unnamed.ErrorLogger;

public abstract class P2PConfirmationView extends BaseView implements IView
{
    public final ConfirmationBaseBinding binding;
    public P2PPaymentSubmissionModel paymentModel;
    public final Bundle extras;
    /**
     * Stays empty unless the payment-model branch fills it; it is the first choice of name for the
     * sent message.
     */
    public String recipientName;
    /**
     * Empty by default, so the badge shows nothing when no branch computes initials.
     */
    public String recipientInitials;
    public final View rootView;
    public final Intent intent;
    
    public P2PConfirmationView(final LayoutInflater inflater) {
        Logger.initLogger(this.getClass().getSimpleName());
        this.recipientName = "";
        this.recipientInitials = "";
        // Inflated with no parent and not attached, so rootView is in no hierarchy when the
        // constructor returns.
        this.binding = (ConfirmationBaseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_p2p_confirmation, null, false);
        this.rootView = this.binding.getRoot();
        final AppCompatTextView accountText = this.binding.accountText;
        final AppCompatTextView enrolledText = this.binding.enrolledText;
        // The root's context must be the hosting BaseActivity; its intent supplies every extra
        // read below, and a null extras bundle skips both branches, leaving only the done button
        // wired.
        this.intent = ((BaseActivity)this.rootView.getContext()).getIntent();
        this.extras = this.intent.getExtras();
        final TextView sendToText = this.binding.sendToText;
        if (this.extras != null && this.extras.containsKey("paymentModel")) {
            // Collects the contact's enrolled first and last name for the nickname comparison; it
            // is also the fallback name for the sent message when recipientName ends up empty.
            final StringBuilder sb = new StringBuilder();
            this.paymentModel = (P2PPaymentSubmissionModel)this.extras.getSerializable("paymentModel");
            Objects.requireNonNull(this.paymentModel);
            if (this.paymentModel.getSelectedZelleContact() != null) {
                ContactsModel selectedZelleContact;
                // A newly added contact takes precedence: its name is the nickname if set,
                // otherwise first and last name joined by a space and trimmed, e.g. an empty first
                // name and last name Lee gives " Lee" and then "Lee"; the initials come from that
                // name.
                if (this.paymentModel.getAddedContact() != null) {
                    selectedZelleContact = this.paymentModel.getAddedContact();
                    final StringBuilder sb2 = new StringBuilder();
                    if (!TextUtils.isEmpty(selectedZelleContact.getNickName())) {
                        sb2.append(selectedZelleContact.getNickName());
                    }
                    else {
                        if (!TextUtils.isEmpty(selectedZelleContact.getFirstName())) {
                            sb2.append(selectedZelleContact.getFirstName());
                            selectedZelleContact.getFirstName().toUpperCase().charAt(0);
                        }
                        if (!TextUtils.isEmpty(selectedZelleContact.getLastName())) {
                            sb2.append(" ");
                            sb2.append(selectedZelleContact.getLastName());
                            selectedZelleContact.getLastName().toUpperCase().charAt(0);
                        }
                    }
                    this.recipientName = sb2.toString().trim();
                    this.recipientInitials = FeatureFlags.getInitials(this.recipientName);
                }
                else {
                    // For an existing contact, name and initials come straight from the contact
                    // model's own getters.
                    selectedZelleContact = this.paymentModel.getSelectedZelleContact();
                    this.recipientInitials = selectedZelleContact.getNameForInitials();
                    this.recipientName = selectedZelleContact.getName();
                }
                // With a nickname, show the enrolled name when it differs from the nickname
                if (!TextUtils.isEmpty(selectedZelleContact.getNickName())) {
                    if (!TextUtils.isEmpty(selectedZelleContact.getFirstName())) {
                        sb.append(selectedZelleContact.getFirstName());
                    }
                    if (!TextUtils.isEmpty(selectedZelleContact.getLastName())) {
                        sb.append(" ");
                        sb.append(selectedZelleContact.getLastName());
                    }
                    // With no enrolled name to show, the line is hidden instead of being left
                    // blank.
                    if (sb.toString().trim().isEmpty()) {
                        enrolledText.setVisibility(View.GONE);
                    }
                    else {
                        // Splits the nickname on single spaces. A one-word nickname is compared
                        // with the first name only; a longer one compares its first word with the
                        // first name and its last word with the last name, ignoring case. E.g.
                        // nickname "ann lee" for Ann Lee adds nothing, while "Annie" with first
                        // name Ann sets "Enrolled as Ann Lee".
                        final String[] split = selectedZelleContact.getNickName().split(" ");
                        if (split.length == 1) {
                            if (!split[0].equalsIgnoreCase(selectedZelleContact.getFirstName())) {
                                enrolledText.setText("Enrolled as " + sb);
                            }
                        }
                        else if (!split[0].equalsIgnoreCase(selectedZelleContact.getFirstName()) || !split[split.length - 1].equalsIgnoreCase(selectedZelleContact.getLastName())) {
                            enrolledText.setText("Enrolled as " + sb);
                        }
                    }
                }
            }
            else if (this.paymentModel.getTransaction() != null) {
                final Transaction transaction = this.paymentModel.getTransaction();
                this.paymentModel.getPaymentModel();
                if (transaction != null) {
                    final String recipientLabel = PaymentTextUtils.concatStrings("to ", transaction.getSenderName());
                    if (!transaction.getSenderName().isEmpty()) {
                        enrolledText.setText("Enrolled as " + transaction.getSenderName());
                        enrolledText.setVisibility(View.VISIBLE);
                    }
                    else {
                        enrolledText.setVisibility(View.GONE);
                    }
                    sendToText.setText(recipientLabel);
                    // recipientName stays empty in this branch, so the expedited message below
                    // falls back to the transaction's sender name.
                    if (!TextUtils.isEmpty(transaction.getSenderName())) {
                        this.recipientInitials = FeatureFlags.getInitials(transaction.getSenderName());
                    }
                }
            }
            String accountNickName;
            if (this.paymentModel.getSelectedAccount() != null) {
                accountNickName = this.paymentModel.getSelectedAccount().getAccountNickName();
            }
            else {
                accountNickName = this.paymentModel.getAccountNickName();
            }
            // Requests name the account the money goes to; any other transaction type names the
            // account it comes from.
            if (this.paymentModel.getTransactionType() == P2PPaymentSubmissionModel.TransactionType.REQUEST) {
                PaymentTextUtils.setTextConcatenated(accountText, "To: ", accountNickName);
            }
            else {
                PaymentTextUtils.setTextConcatenated(accountText, "From: ", accountNickName);
            }
            // Only raw amounts are reformatted: a non-empty value not starting with $ has $ and
            // commas stripped, is parsed and passed to CurrencyFormatter, e.g. "1,250.5" is parsed
            // as 1250.5; a value already starting with $ is kept as it is.
            String amount = this.paymentModel.getAmount();
            try {
                if (!TextUtils.isEmpty(amount) && !amount.startsWith("$")) {
                    amount = CurrencyFormatter.formatAmount(Double.parseDouble(amount.replace("$", "").replace(",", "")));
                }
            }
            catch (NumberFormatException ex) {
                Logger.logMessage(ex.getMessage());
            }
            // The " sent" suffix is appended for every transaction type, requests included.
            this.binding.amountText.setText(amount + " sent");
            this.binding.receivedMessageText.setVisibility(View.GONE);
            // The sent message is set only when both flag extras are present; otherwise the
            // layout's own text stays.
            if (this.intent.hasExtra("isEnrolled") && this.intent.hasExtra("isExpeditedPayment")) {
                final String enrolledExtra = this.intent.getStringExtra("isEnrolled");
                final String expeditedExtra = this.intent.getStringExtra("isExpeditedPayment");
                // Both flags are compared with the exact string "true". An enrolled recipient gets
                // the expedited or standard message with the name s; when the expedited name is
                // empty, the transaction's sender name is used, and with no transaction the text
                // is left unchanged. A non-enrolled recipient gets the fixed unknown-recipient
                // message.
                if (enrolledExtra != null && expeditedExtra != null && !enrolledExtra.isEmpty() && !expeditedExtra.isEmpty()) {
                    if (enrolledExtra.equals("true")) {
                        String s;
                        if ((s = this.recipientName).isEmpty()) {
                            s = sb.toString();
                        }
                        if (expeditedExtra.equals("true")) {
                            if (!s.isEmpty()) {
                                this.binding.sentMessageText.setText(this.getContentView().getContext().getString(R.string.p2p_zelle_sent_expedited, new Object[] { s }));
                            }
                            else if (this.paymentModel.getTransaction() != null) {
                                this.binding.sentMessageText.setText(this.getContentView().getContext().getString(R.string.p2p_zelle_sent_expedited, new Object[] { this.paymentModel.getTransaction().getSenderName() }));
                            }
                        }
                        else {
                            this.binding.sentMessageText.setText(this.getContentView().getContext().getString(R.string.p2p_zelle_sent_standard, new Object[] { s }));
                        }
                    }
                    else {
                        this.binding.sentMessageText.setText(R.string.p2p_zelle_sent_to_unknown);
                    }
                }
                else if (this.intent.hasExtra("dynamic_verbiage")) {
                    final String verbiageExtra = this.intent.getStringExtra("dynamic_verbiage");
                    if (!TextUtils.isEmpty(verbiageExtra)) {
                        this.binding.sentMessageText.setText(verbiageExtra);
                    }
                    else {
                        this.binding.sentMessageText.setText("");
                    }
                }
            }
            this.binding.initialsText.setText(this.recipientInitials.trim());
            if (this.intent.hasExtra("confirmation_number")) {
                this.binding.confirmationNumberText.setText("Confirmation: " + this.intent.getStringExtra("confirmation_number"));
            }
        }
        else if (this.extras != null && this.extras.containsKey("activity_model")) {
            BaseActivity baseActivity = (BaseActivity)this.rootView.getContext();
            baseActivity.setSupportActionBar(this.binding.toolbar);
            ViewUtils.setAccessibilityHeading(this.binding.toolbar, true);
            baseActivity = (BaseActivity)this.rootView.getContext();
            baseActivity.getSupportActionBar().setDisplayShowTitleEnabled(true);
            baseActivity = (BaseActivity)this.rootView.getContext();
            Objects.requireNonNull(baseActivity.getSupportActionBar());
            baseActivity.getSupportActionBar().setTitle(this.rootView.getContext().getResources().getString(R.string.title_p2p_payment_received));
            final Transaction transaction2 = (Transaction)this.extras.getSerializable("activity_model");
            Objects.requireNonNull(transaction2);
            sendToText.setText("from " + transaction2.getSenderName());
            enrolledText.setVisibility(View.GONE);
            final String receivedText = CurrencyFormatter.formatAmount(transaction2.getAmount()) + " received";
            this.binding.amountText.setText(receivedText);
            accountText.setVisibility(View.GONE);
            final String initials = FeatureFlags.getInitials(transaction2.getSenderName());
            this.binding.initialsText.setText(initials);
            this.binding.receivedMessageText.setVisibility(View.VISIBLE);
            this.binding.sentMessageText.setVisibility(View.GONE);
            // A dynamic_verbiage extra overrides the default received message even when its value
            // is empty.
            if (this.intent.hasExtra("dynamic_verbiage")) {
                this.binding.receivedMessageText.setText(this.intent.getStringExtra("dynamic_verbiage"));
            }
            else {
                this.binding.receivedMessageText.setText(this.rootView.getContext().getResources().getString(R.string.p2p_step9_payments_received_message));
            }
            // With more than one received payment the done button is relabelled, and
            // onConfirmationDone compares against this same string to choose where to go. A
            // missing count reads as 0 and keeps the default label.
            if (this.extras.getInt("received_payments_count") > 1) {
                final String moreLabel = ErrorLogger.getString(this.rootView, R.string.btn_lablel_more_payments);
                this.binding.doneButton.setText(moreLabel);
            }
            final String confirmationText = "Confirmation: " + transaction2.getDisplayId();
            this.binding.confirmationNumberText.setText(confirmationText);
        }
        // The done button is wired in every case, including when neither extra is present.
        this.binding.doneButton.setOnClickListener(new ClickHandler(14, this));
    }
    
    /**
     * Chooses where to go from the done button's current label. The more-payments label starts
     * P2PActivity for result with request code 1 unless the host already is a P2PActivity, in
     * which case nothing is started. Any other label opens P2PLandingActivity with CLEAR_TOP so
     * activities above an existing landing instance are removed. Both paths then set result code
     * 20 and finish the host.
     */
    public final void onConfirmationDone() {
        final BaseActivity baseActivity = (BaseActivity)this.rootView.getContext();
        if (this.binding.doneButton.getText().toString().equalsIgnoreCase(this.rootView.getContext().getResources().getString(R.string.btn_lablel_more_payments))) {
            Objects.requireNonNull(baseActivity);
            if (!(baseActivity instanceof P2PActivity)) {
                baseActivity.startActivityForResult(new Intent(baseActivity.getApplicationContext(), P2PActivity.class), 1);
            }
        }
        else {
            final Intent intent = new Intent(this.rootView.getContext(), P2PLandingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.rootView.getContext().startActivity(intent);
        }
        ((BaseActivity)this.rootView.getContext()).setResult(20);
        ((BaseActivity)this.rootView.getContext()).finish();
    }
    
    /**
     * Supplied by subclasses; its context formats the sent-message strings.
     */
    public abstract View getContentView();
}
