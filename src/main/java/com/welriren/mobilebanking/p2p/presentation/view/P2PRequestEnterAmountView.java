/*
 * Runs the screen where the user enters an amount to request money and picks the account that will
 * receive it. The constructor binds the layout and posts a P2PRequest of type 3109. The sticky
 * onEvent handler then deals with the P2PRequest types that come back: 3110 fills the account
 * spinner, 3111 with one of two status codes opens an overlay activity, and 3112 or any other 3111
 * status shows a message dialog. Spinner selection stores the chosen account and its position in
 * accountsModel and focusState. reviewClick validates the amount and posts a PayeeRequest of type
 * 46 carrying the shared paymentModel with that account and amount.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.p2p.P2PRequestAccountTokenModel;
import com.welriren.mobilebanking.model.p2p.ZelleContacts;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2POverlayActivity;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.mtb.mbanking.sc.retail.prod.R;

import app.alerts.FeatureFlags;
import app.network.TraceHelper;
import app.p2p.ui.DialogClickListener;
import app.ui.UiUtils;

import formatting.CurrencyFormatter;

import base.ActivityContext;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events3.P2PRequest;
import app.events3.PayeeRequest;

import unnamed.ErrorLogger;

public class P2PRequestEnterAmountView extends P2PEnterAmountBaseView implements
        AdapterView.OnItemSelectedListener, DialogActionListener {

    /**
     * A negative dialog button needs no action here, so the screen stays as it is.
     */
    @Override
    public void onNegativeAction() {

    }

    /**
     * The no-accounts dialog passes this view as its listener, so its OK button ends up here and
     * leaves for the landing screen.
     */
    @Override
    public void onPositiveAction() {
        returnToLanding();
    }

    /**
     * Inflates with a null parent, then binds through bindView, which fills the inherited view
     * fields such as tvTooltipLimit and rootView that the lines after it use.
     */
    public P2PRequestEnterAmountView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_enter_amount, null);
        bindView(view);
        tvTooltipLimit.setVisibility(View.GONE);
        ErrorLogger.setTextRes(rootView, R.string.request, tvTransactionType);
        tvTransType.setText(rootView.getContext().getResources().getString(R.string.lbl_p2p_enter_amount_request));
        EventBus.getDefault().post(new P2PRequest(3109));
    }

    /**
     * Because the subscription is sticky, an event posted before this subscriber is registered is
     * still delivered. Every event is removed from the sticky store at the end, so it is handled
     * once.
     */
    @Subscribe(sticky = true)
    public void onEvent(P2PRequest event) {
        switch (event.type) {
            case 3110:
                // The progress indicator is hidden first so that it disappears in every outcome,
                // including a null account array.
                UiUtils.showProgress(rootView.getContext(), false, false);
                if (event.accountTokenRequests != null) {
                    try {
                        accountItems = new ArrayList<>();
                        // Only the single-entry response is checked for missing account details,
                        // and a missing one shows the no-accounts dialog instead of filling the
                        // spinner. A single account is placed at position 0 and handed to
                        // populateSpinner, which selects it and disables the spinner.
                        if (event.accountTokenRequests.length == 1) {
                            if (event.accountTokenRequests[0].getAccountDetails() !=
                                    null) {
                                P2PRequestAccountTokenModel.AccountDetails accountDetails =
                                        event.accountTokenRequests[0].getAccountDetails();
                                TransferSpinnerModel account = new TransferSpinnerModel();
                                account.setAccountKey(accountDetails.getAccountKey());
                                account.setAccountNickName(accountDetails.getAccountNickname());
                                account.setPersonal(accountDetails.getPreferences()
                                        .getIsPersonal());
                                // The balance summary is the available balance as formatted by
                                // CurrencyFormatter, so the spinner row shows text rather than a
                                // raw number.
                                account.setBalanceSummary(
                                        CurrencyFormatter.formatAmount
                                                (accountDetails.getAvailableBalance()));
                                account.setZelleContacts(event.accountTokenRequests[0].getContact());
                                account.setAccountCategory(accountDetails.getAccountCategory());
                                accountItems.add(account);
                                populateSpinner(spinnerAccounts, accountItems, 0);
                            } else {
                                UiUtils.showDialogWithButton((BaseActivity) rootView
                                                .getContext(),
                                        rootView.getContext()
                                                .getResources()
                                                .getString(R.string.title_alert_no_accounts),
                                        rootView
                                                .getContext()
                                                .getResources()
                                                .getString(
                                                        R.string.string_msg_alert_no_accounts),
                                        rootView.getContext().getResources()
                                                .getString(R.string.Ok_btn), this);

                            }
                        } else {
                            // Each account entry is mapped the same way as in the single case,
                            // keeping the server order. Spinner positions therefore match this
                            // list's indexes.
                            for (P2PRequestAccountTokenModel requestAccountTokenModel :
                                    event.accountTokenRequests) {
                                P2PRequestAccountTokenModel.AccountDetails accountDetails =
                                        requestAccountTokenModel.getAccountDetails();
                                TransferSpinnerModel account = new TransferSpinnerModel();
                                account.setAccountKey(accountDetails.getAccountKey());
                                account.setAccountNickName(accountDetails.getAccountNickname());
                                account.setPersonal(accountDetails.getPreferences()
                                        .getIsPersonal());
                                account.setBalanceSummary(
                                        CurrencyFormatter.formatAmount
                                                (accountDetails.getAvailableBalance()));
                                account.setZelleContacts(requestAccountTokenModel.getContact());
                                account.setAccountCategory(accountDetails.getAccountCategory());
                                accountItems.add(account);
                            }
                            // focusState holds the last position picked in onItemSelected, so a
                            // refreshed list reselects it. For example, a user who had picked
                            // position 2 gets position 2 again, while 0 falls back to the first
                            // entry.
                            if (focusState > 0)
                                populateSpinner(spinnerAccounts, accountItems, focusState);
                            else
                                populateSpinner(spinnerAccounts, accountItems, 0);
                        }

                    } catch (Exception e) {
                        // A mapping failure is only logged. Because accountItems was already
                        // reset, the spinner is not populated for this event.
                        logger
                                .logError(PaymentTextUtils.appendExceptionMessage(e,
                                        new StringBuilder("Method:populateToFromAccountSummary(), Type:Generic error: ")));
                    }
                }
                break;
            case 3111:
                UiUtils.showProgress(rootView.getContext(), false, false);
                // The status code travels in the event's pageSize field.
                int statusCode = event.pageSize;
                // Status 40431 opens the overlay with the extra "inactiverestrictedRequestPayment"
                // and request code 1.
                if (statusCode == 40431) {
                    Intent intent = new Intent(rootView.getContext(), P2POverlayActivity.class);
                    // A newly added contact takes precedence over the selected one. The token is
                    // the email when the contact type id is 0 and the number for any other id; for
                    // example, id 1 sends the phone number.
                    if (paymentModel.getAddedContact() != null) {
                        ZelleContacts zelleContact = paymentModel.getAddedContact().getContact();
                        intent.putExtra("token", zelleContact
                                .getContactType().getContactId() == 0 ? zelleContact
                                .getEmailAddress()
                                : zelleContact.getNumber());
                    } else {
                        ZelleContacts zelleContact = paymentModel.getSelectedZelleContact().getContact();
                        intent.putExtra("token", zelleContact
                                .getContactType().getContactId() == 0 ? zelleContact
                                .getEmailAddress()
                                : zelleContact.getNumber());
                    }
                    intent.putExtra("inactiverestrictedRequestPayment", 7);
                    intent.putExtra("status_code", statusCode);
                    // The alert is tracked with its title, message and button text before the
                    // overlay opens.
                    FeatureFlags.trackAlert(
                            rootView.getResources().getString(R.string.p2p_restrict_you_do_not_have_a_payment_profile_setup),
                            rootView.getResources().getString(R.string.msg_alert_no_registered_tokens),
                            "",
                            rootView.getResources()
                                    .getString(R.string.btn_go_to_add_a_payment_profile),
                            "");
                    ((BaseActivity) rootView.getContext()).startActivityForResult(intent, 1);
                    // Breaking here keeps the handled status from also reaching the message dialog
                    // of case 3112.
                    break;
                } else if (statusCode == 401130) {
                    Intent intent = new Intent(rootView.getContext(), P2POverlayActivity.class);
                    if (paymentModel.getAddedContact() != null) {
                        ZelleContacts zelleContact = paymentModel.getAddedContact().getContact();
                        intent.putExtra("token", zelleContact
                                .getContactType().getContactId() == 0 ? zelleContact
                                .getEmailAddress()
                                : zelleContact.getNumber());
                    } else {
                        ZelleContacts zelleContact = paymentModel.getSelectedZelleContact().getContact();
                        intent.putExtra("token", zelleContact
                                .getContactType().getContactId() == 0 ? zelleContact
                                .getEmailAddress()
                                : zelleContact.getNumber());
                    }
                    intent.putExtra("restrictedSendRequestPayment", 0);
                    intent.putExtra("status_code", statusCode);
                    FeatureFlags.trackAlert(
                            rootView.getResources().getString(R.string.p2p_restrict_there_was_problem),
                            rootView.getResources().getString(R.string.p2p_restrict_send_verbiage1),
                            rootView.getResources()
                                    .getString(R.string.ok),
                            "",
                            "");
                    ((BaseActivity) rootView.getContext()).startActivityForResult(intent, 22);
                    break;
                }
                // any other status code falls through to the plain message
            case 3112:
                showMessage(event.contactToken);
                break;
        }
        // The removal runs for every type, including unmatched ones, so a stale sticky event is
        // not delivered again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Records the chosen account in accountsModel, which reviewClick later copies into
     * paymentModel, and its position in focusState, which onEvent uses to restore the selection.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        TraceHelper.onCallbackStart(view);
        try {
            tvAccountError.setVisibility(View.GONE);
            // The position indexes the adapter's own item list, which populateSpinner also assigns
            // to accountItems.
            accountsModel =
                    spinnerAccounts.adapter.items.get(position);
            focusState = position;
        } finally {
            TraceHelper.onCallbackEnd();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * The dialog cannot be cancelled, so it closes only through its OK button, which is wired to a
     * DialogClickListener with code 5 and this view.
     */
    public void showMessage(String message) {
        new AlertDialog.Builder(rootView.getContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogClickListener(5, this))
                .create().show();
    }

    /**
     * Sets result 20 on the hosting activity before finishing it. FLAG_ACTIVITY_CLEAR_TOP brings
     * an existing landing activity to the front and clears the activities above it.
     */
    public void returnToLanding() {
        UiUtils.hideSoftKeyboard2((BaseActivity) rootView.getContext());
        ((BaseActivity) rootView.getContext()).setResult(20);
        Intent intent = new Intent(((BaseActivity) rootView.getContext()), P2PLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((BaseActivity) rootView.getContext()).startActivity(intent);
        ((BaseActivity) rootView.getContext()).finish();
    }

    /**
     * Both error labels are hidden first, so only the failures found by this click are shown.
     */
    @OnClick(R.id.btn_review)
    public void reviewClick() {
        edtAmount.clearFocus();
        UiUtils.hideSoftKeyboard2((ActivityContext) rootView.getContext());
        boolean isValid;
        tvAccountError.setVisibility(View.GONE);
        tvAmountError.setVisibility(View.GONE);
        isValid = true;
        try {
            String amount = stripCommas(edtAmount.getText().toString());
            // A lone "." gets the empty-amount message here. The parse in the next check then
            // throws, and the catch keeps isValid false.
            if (TextUtils.isEmpty(amount) || amount.equalsIgnoreCase(".")) {
                isValid = false;
                tvAmountError.setVisibility(View.VISIBLE);
                String error = rootView.getContext().getResources()
                        .getString(R.string.other_amount_empty_error);
                tvAmountError
                        .setText(error);
                edtAmount.clearFocus();
                tvAmountError.announceForAccessibility(error);
            }
            // Catches amounts that parse but are not positive. For example, "0.00" passes the
            // empty check but parses to 0.0 and shows the greater-than-zero error.
            if (!TextUtils.isEmpty(amount) && Double.parseDouble(amount) <= 0.0) {
                isValid = false;
                tvAmountError.setVisibility(View.VISIBLE);
                String error = rootView.getContext().getResources()
                        .getString(R.string.amount_greater_zero_billpay);
                tvAmountError.setText(error);
                edtAmount.clearFocus();
                tvAmountError.announceForAccessibility(error);
            }
        } catch (Exception e) {
            isValid = false;
            e.printStackTrace();
        }

        // On success, the selected account and the amount text are stored in paymentModel. The
        // amount is stored as typed, not as the stripped string that was checked.
        if (isValid) {
            EventBus eventBus = EventBus.getDefault();
            paymentModel.setSelectedAccount(accountsModel);
            paymentModel.setAmount(edtAmount.getText().toString());
            eventBus.post(new PayeeRequest(46, paymentModel));
        }
    }

    /**
     * Hands the list to the spinner, then chooses the selection: a lone real account is selected
     * and locked, otherwise the given position is used.
     */
    public void populateSpinner(CustomSpinner spin,
                                ArrayList<TransferSpinnerModel> list, int position) {
        spin.setItems(list);
        logger.getClass();
        // accountItems is pointed at the adapter's list so that later index lookups agree with
        // what the spinner shows.
        accountItems =spin.adapter.items;
        if (list != null && list.size() > 0) {
            spin.setItems(list);
        }
        // Two entries where the first is the "Select an Account" placeholder count as one real
        // account. Index 1 is selected and the spinner is disabled so the choice cannot change.
        if ((list != null ? list.size() : 0) == 2 && list.get(0).getAccountNickName().equals("Select an Account")) {
            spin.setSelection(1);
            spin.setEnabled(false);
        } else {
            // A one-element list is also locked, with selection index 1.
            if (list.size() == 1) {
                spin.setSelection(1);
                spin.setEnabled(false);
            } else {
                spin.setSelection(position);
            }
        }
        // The selection listener is attached again on each population, and focus then moves to the
        // amount field.
        spinnerAccounts.setOnItemSelectedListener(this);
        edtAmount.requestFocus();
    }

}
