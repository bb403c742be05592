/*
 * Drives the send-money amount screen. The constructor inflates the enter-amount layout, sets
 * send-specific labels and starts two service calls, whose results arrive as sticky P2PRequest
 * events handled by onEvent. Those events fill the source-account spinner, preselect the
 * customer's default account, store tier limits for the limit tooltip and route certain error
 * status codes to an overlay or a dialog. Spinner selection updates accountsModel and focusState.
 * reviewClick validates the amount and account, checks the balance and the outstanding limit, and
 * then posts a PayeeRequest carrying the filled payment model.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.model.accounts.CheckingAccountsResult;
import com.welriren.mobilebanking.model.p2p.P2PCustomerDefaultAccountModel;
import com.welriren.mobilebanking.model.p2p.ZelleContacts;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2POverlayActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PSendEnterAmountActivity;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import app.p2p.ui3.SendAmountCallable;

import base.ActivityContext;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.dispatch2.MultiTypeHandler;

import app.ui.UiUtils;

import app.alerts.FeatureFlags;

import app.events3.PayeeRequest;
import app.events3.P2PRequest;

import unnamed.ErrorLogger;

import app.network.TraceHelper;

import app.logging.Logger;

public class P2PSendEnterAmountView extends P2PEnterAmountBaseView implements AdapterView.OnItemSelectedListener {

    /**
     * rootView's context is cast to BaseActivity here and elsewhere, to P2PSendEnterAmountActivity
     * in the review path and to ActivityContext for the balance alert, so the hosting activity
     * must be all of these types.
     */
    public P2PSendEnterAmountView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_enter_amount, null);
        super.bindView(view);

        ErrorLogger.setTextRes(rootView, R.string.send, this.tvTransactionType);
        ErrorLogger.setTextRes(rootView, R.string.lbl_p2p_enter_amount_send, this.tvTransType);

        ((BaseActivity) rootView.getContext()).callService(new SendAmountCallable(this, 0), false);
        ((BaseActivity) rootView.getContext()).callService(new SendAmountCallable(this, 1), false);
    }

    /**
     * Sticky events reach this method even if they were posted before it subscribed; each handled
     * event is removed at the end so it is not delivered again.
     */
    @Subscribe(sticky = true)
    public void onEvent(P2PRequest event) {
        // Holds the contact token passed to the overlay in the 3111 branch.
        String str = "";
        switch (event.type) {
            // Rebuilds the spinner list from the checking accounts, one TransferSpinnerModel per
            // result, then restores the last selected position if onItemSelected recorded one.
            case 3005:
                AccountSummaryModel accountsSummary = event.accountSummary;
                if (accountsSummary != null) {
                    try {
                        accountItems = new ArrayList<TransferSpinnerModel>();
                        for (int i = 0; i < accountsSummary.getCheckingAccountsResults().size(); i++) {
                            CheckingAccountsResult checkingAccount = accountsSummary.getCheckingAccountsResults().get(i);
                            TransferSpinnerModel transferSpinnerModel = new TransferSpinnerModel();
                            transferSpinnerModel.setAccountKey(checkingAccount.getAccountKey());
                            transferSpinnerModel.setAccountNickName(checkingAccount.getAccountNickname());
                            transferSpinnerModel.setPersonal(checkingAccount.getPreferences().getIsPersonal());
                            transferSpinnerModel.setBalanceSummary(checkingAccount.getDisplayableBalance());
                            transferSpinnerModel.setAccountCategory(checkingAccount.getAccountCategory());
                            accountItems.add(transferSpinnerModel);
                        }
                        // focusState is the last position the user picked; for example, after
                        // picking position 2, a reload reselects 2 instead of the prompt at 0.
                        if (this.focusState > 0) {
                            setupSpinner(spinnerAccounts, accountItems, this.focusState);
                        } else {
                            setupSpinner(spinnerAccounts, accountItems, 0);
                        }
                    } catch (Exception e) {
                        String exceptionMessage = PaymentTextUtils.appendExceptionMessage(e,
                                new StringBuilder("Method:populateToFromAccountSummary(), Type:Generic error: "));
                        Logger.logMessage(exceptionMessage);
                    }
                }
                // Posted whether or not a summary arrived, so the next request is made even when
                // accountsSummary is null.
                EventBus.getDefault().postSticky(new P2PRequest(3102));
                break;
            // Hides the progress indicator and selects the spinner entry whose account index
            // equals the default account's index.
            case 3065:
                UiUtils.showProgress(rootView.getContext(), false, false);
                P2PCustomerDefaultAccountModel customerDefaultAccount = event.customerDefaultAccount;
                int selectedIndex = 0;
                try {
                    if (accountItems != null && accountItems.size() > 0) {
                        // Starts at 1 because position 0 is the placeholder that onItemSelected
                        // ignores and reviewClick rejects; if several entries match, the last one
                        // wins, and with no match position 0 stays selected.
                        for (int index = 1; index < accountItems.size(); index++) {
                            if (((TransferSpinnerModel) accountItems.get(index)).getAccountKey().getAccountIndex() == customerDefaultAccount.getDefaultAccount().getAccountIndex().intValue()) {
                                selectedIndex = index;
                            }
                        }
                    }
                    spinnerAccounts.setSelection(selectedIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3075:
                // Kept for reviewClick, which compares the entered amount with its outstanding
                // amount.
                tierLimits = event.tierLimits;
                this.tvTooltipLimit.setmTooltipKey("ZelleLimitHelp");
                this.tvTooltipLimit.setTitleEnabled(true);
                String outstanding = CurrencyFormatter.formatAmount(tierLimits.getOutstandingAmount());
                String oneDayLimit = CurrencyFormatter.formatAmount(tierLimits.getTierLimits().getCurrentTierLimits().getOneDayLimit());
                String thirtyDayLimit = CurrencyFormatter.formatAmount(tierLimits.getTierLimits().getCurrentTierLimits().getThirtyDayLimit());
                // The tooltip gets three formatted amounts joined by "//": outstanding, one-day
                // limit, then thirty-day limit.
                this.tvTooltipLimit.setmTooltipReplaceableText(outstanding + "//" + oneDayLimit + "//" + thirtyDayLimit);
                EventBus.getDefault().postSticky(new P2PRequest(3103));
                break;
            case 3111:
                // The status code travels in the event's pageSize field.
                int statusCode = event.pageSize;
                // Two status codes open P2POverlayActivity with the recipient token; any other
                // code, like event 3112, shows the event's contactToken in an error dialog.
                if (statusCode == 40431) {
                    Intent intent = new Intent(rootView.getContext(), P2POverlayActivity.class);
                    // A newly added contact takes priority over the selected one; the token is the
                    // email address when the contact type id is 0 and the phone number otherwise.
                    if (paymentModel.getAddedContact() != null) {
                        ZelleContacts contact = paymentModel.getAddedContact().getContact();
                        if (contact.getContactType().getContactId().intValue() == 0) {
                            str = contact.getEmailAddress();
                        } else {
                            str = contact.getNumber();
                        }
                        intent.putExtra("token", str);
                    } else {
                        ZelleContacts contact = paymentModel.getSelectedZelleContact().getContact();
                        if (contact.getContactType().getContactId().intValue() == 0) {
                            str = contact.getEmailAddress();
                        } else {
                            str = contact.getNumber();
                        }
                        intent.putExtra("token", str);
                    }
                    intent.putExtra("inactiverestrictedRequestPayment", 7);
                    intent.putExtra("status_code", statusCode);
                    String title = rootView.getResources().getString(R.string.p2p_restrict_you_do_not_have_a_payment_profile_setup);
                    String message = rootView.getResources().getString(R.string.msg_alert_no_registered_tokens);
                    String buttonText = rootView.getResources().getString(R.string.btn_go_to_add_a_payment_profile);
                    // The overlay's title, message and button text are set through FeatureFlags
                    // rather than as intent extras.
                    FeatureFlags.setOverlayTexts(title, message, "", buttonText, "");
                    ((BaseActivity) rootView.getContext()).startActivityForResult(intent, 1);
                    break;
                } else if (statusCode == 401130) {
                    Intent intent = new Intent(rootView.getContext(), P2POverlayActivity.class);
                    if (paymentModel.getAddedContact() != null) {
                        ZelleContacts contact = paymentModel.getAddedContact().getContact();
                        if (contact.getContactType().getContactId().intValue() == 0) {
                            str = contact.getEmailAddress();
                        } else {
                            str = contact.getNumber();
                        }
                        intent.putExtra("token", str);
                    } else {
                        ZelleContacts contact = paymentModel.getSelectedZelleContact().getContact();
                        if (contact.getContactType().getContactId().intValue() == 0) {
                            str = contact.getEmailAddress();
                        } else {
                            str = contact.getNumber();
                        }
                        intent.putExtra("token", str);
                    }
                    intent.putExtra("restrictedSendRequestPayment", 0);
                    intent.putExtra("status_code", statusCode);
                    FeatureFlags.setOverlayTexts(rootView.getResources().getString(R.string.p2p_restrict_there_was_problem), rootView.getResources().getString(R.string.p2p_restrict_send_verbiage1), rootView.getResources().getString(R.string.ok), "", "");
                    ((BaseActivity) rootView.getContext()).startActivityForResult(intent, 22);
                    break;
                }
                showError(event.contactToken);
                break;
            case 3112:
                showError(event.contactToken);
                break;
        }
        // Runs for every event type, including unmatched ones, so a sticky event is not
        // redelivered.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Position 0 is the placeholder and is ignored, so choosing it leaves accountsModel and
     * focusState at their previous values.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Paired with exit in the finally block, so the trace is closed even if reading the
        // adapter throws.
        TraceHelper.enter(view);
        try {
            if (i > 0) {
                tvAccountError.setVisibility(8);
                accountsModel = spinnerAccounts.adapter.items.get(i);
                this.focusState = i;
            }
        } finally {
            TraceHelper.exit();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Shows str as the message of a dialog with an empty title and an OK button, whose action goes
     * to MultiTypeHandler(23, this); any failure is swallowed.
     */
    public final void showError(String str) {
        try {
            UiUtils.showDialogWithButton((BaseActivity) rootView.getContext(), "", str, rootView.getResources().getString(R.string.ok), new MultiTypeHandler(23, this));
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Hides the keyboard, sets result 20 on the current activity, opens the landing screen with
     * the given intent flags and finishes this activity.
     */
    public final void navigateToLanding() {
        UiUtils.hideSoftKeyboard2((BaseActivity) rootView.getContext());
        ((BaseActivity) rootView.getContext()).setResult(20);
        Intent intent = new Intent((BaseActivity) rootView.getContext(), P2PLandingActivity.class);
        intent.setFlags(67108864 | 268435456);
        ((BaseActivity) rootView.getContext()).startActivity(intent);
        ((BaseActivity) rootView.getContext()).finish();
    }

    /**
     * Copies the selected account and the raw amount text, commas included, into paymentModel and
     * posts it as a non-sticky PayeeRequest of type 29.
     */
    public final void postPayment() {
        EventBus bus = EventBus.getDefault();
        paymentModel.setSelectedAccount(accountsModel);
        paymentModel.setAmount(edtAmount.getText().toString());
        bus.post(new PayeeRequest(29, paymentModel));
    }

    /**
     * Checks run in order: an empty amount or a lone ".", then a missing account, then either a
     * non-positive amount or an amount above the selected account's balance. Each failed check
     * shows its own error and clears isValid, so several errors can show at once.
     */
    @OnClick(R.id.btn_review)
    public void reviewClick() {
        edtAmount.clearFocus();
        UiUtils.hideSoftKeyboard2((P2PSendEnterAmountActivity) rootView.getContext());
        tvAccountError.setVisibility(View.GONE);
        tvAmountError.setVisibility(View.GONE);
        boolean isValid = true;
        try {
            String stripCommas = stripCommas(edtAmount.getText().toString());
            if (TextUtils.isEmpty(stripCommas) || stripCommas.equalsIgnoreCase(".")) {
                // Cleared first so that a failure while showing the error still blocks the review
                isValid = false;
                tvAmountError.setVisibility(View.VISIBLE);
                String errorMessage = rootView.getContext().getResources().getString(R.string.other_amount_empty_error);
                tvAmountError.setText(errorMessage);
                edtAmount.clearFocus();
                tvAmountError.announceForAccessibility(errorMessage);
            }
            if (spinnerAccounts.getSelectedItemPosition() < 1) {
                isValid = false;
                tvAccountError.setVisibility(View.VISIBLE);
                String errorMessage = rootView.getContext().getResources().getString(R.string.error_select_account);
                tvAccountError.setText(errorMessage);
                edtAmount.clearFocus();
                tvAccountError.announceForAccessibility(errorMessage);
            }
            // For example, "0.00" passes the empty check but parses to 0.0 and shows the
            // greater-than-zero error.
            if (!TextUtils.isEmpty(stripCommas) && Double.parseDouble(stripCommas) <= 0.0d) {
                isValid = false;
                tvAmountError.setVisibility(View.VISIBLE);
                String errorMessage = rootView.getContext().getResources().getString(R.string.amount_greater_zero_billpay);
                tvAmountError.setText(errorMessage);
                edtAmount.clearFocus();
                tvAmountError.announceForAccessibility(errorMessage);
            } else if (spinnerAccounts.getSelectedItemPosition() > 0
                    && Double.parseDouble(stripCommas) > Double.parseDouble(stripCommas(accountsModel.getBalanceSummary().replace("$", "")))) {
                // Reached when an account is selected and the amount exceeds its balance; the
                // balance summary loses its "$" before parsing, so "$500.00" becomes 500.0 and an
                // entry of 600 shows this alert.
                isValid = false;
                ActivityContext activityContext = (ActivityContext) rootView.getContext();
                UiUtils.showLinkifiedAlert("", rootView.getContext().getResources().getString(R.string.p2p_nsf_error_msg), activityContext);
            }
        } catch (Exception e) {
            isValid = false;
            e.printStackTrace();
        }
        // isValid is the only gate. An exception during the checks blocks the review.
        if (!isValid) {
            return;
        }
        // Only input that passed every check gets here; an amount above tierLimits' outstanding
        // amount shows the limit alert and posts nothing.
        if (Double.parseDouble(stripCommas(edtAmount.getText().toString())) > tierLimits.getOutstandingAmount()) {
            UiUtils.showLinkifiedAlert(ErrorLogger.getString(rootView, R.string.header_limit_exceed), rootView.getContext().getResources().getString(R.string.msg_limit_exceed), (P2PSendEnterAmountActivity) rootView.getContext());
        } else if (accountsModel == null || !accountsModel.getAccountCategory().equalsIgnoreCase("SAVING")) {
            postPayment();
        } else {
            edtAmount.setEnabled(false);
            spinnerAccounts.setEnabled(false);
            btnReview.setVisibility(View.GONE);
            submitPayment();
        }
    }

    /**
     * Clears focus and hides the keyboard before posting; reviewClick uses it for the
     * SAVING-account path.
     */
    public final void submitPayment() {
        edtAmount.clearFocus();
        UiUtils.hideSoftKeyboard2((P2PSendEnterAmountActivity) rootView.getContext());
        postPayment();
    }

    /**
     * Fills the spinner with a "Select an Account" prompt, points accountItems at the adapter's
     * list, then chooses the selection.
     */
    public final void setupSpinner(CustomSpinner customSpinner, ArrayList<TransferSpinnerModel> arrayList, int i) {
        customSpinner.setItems(arrayList, "Select an Account", true);
        // accountItems now refers to the adapter's own list, which the 3065 default-account search
        // walks by spinner position.
        accountItems = customSpinner.adapter.items;
        if (arrayList != null && arrayList.size() > 0) {
            customSpinner.setItems(arrayList, "Select an Account", true);
        }
        // With a single real account (two entries with the prompt first, or one entry), position 1
        // is selected and the spinner is locked; otherwise position i is selected, such as the
        // focusState from an earlier pick.
        if ((arrayList != null ? arrayList.size() : 0) == 2 && arrayList.get(0).getAccountNickName().equals("Select an Account")) {
            customSpinner.setSelection(1);
            customSpinner.setEnabled(false);
        } else if (arrayList.size() == 1) {
            customSpinner.setSelection(1);
            customSpinner.setEnabled(false);
        } else {
            customSpinner.setSelection(i);
        }
        // This view receives item selections, and focus then moves to the amount field.
        spinnerAccounts.setOnItemSelectedListener(this);
        edtAmount.requestFocus();
    }
}
