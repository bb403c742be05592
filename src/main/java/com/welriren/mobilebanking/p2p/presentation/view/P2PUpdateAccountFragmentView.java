/*
 * Screen for one contact value passed in the fragment arguments under key (an email if it contains
 * '@', otherwise a mobile number): it shows the value, offers delete, and lets the user pick a
 * checking account for it. The constructor labels the value and starts a P2PBackgroundTask with
 * this view. populateAccounts turns an AccountSummaryModel into spinner rows and preselects the
 * one matching account_index. onItemSelected tracks the choice, handleSaveButton posts it as a
 * sticky P2PRequest of type 3060, and handleDeleteButton shows a confirm dialog and opens
 * P2POverlayActivity for a result.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import app.p2p.ui.P2PBackgroundTask;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.actions.P2PUpdateAccountFragment;
import app.events3.P2PRequest;
import app.alerts.FeatureFlags;
import app.logging.Logger;
import app.network.TraceHelper;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.model.accounts.CheckingAccountsResult;
import com.welriren.mobilebanking.model.p2p.P2PTokenDefaultAccountSubmitModel;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;
import com.welriren.mobilebanking.p2p.presentation.activity.P2POverlayActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class P2PUpdateAccountFragmentView extends BaseView implements IView, AdapterView.OnItemSelectedListener {

    @BindView(R.id.spinner_accounts)
    CustomSpinner accountSpinner;

    @BindView(R.id.token_value)
    AppCompatTextView tvTokenValue;

    @BindView(R.id.token_label)
    AppCompatTextView tvTokenLabel;

    @BindView(R.id.tv_account_error)
    AppCompatTextView tvAccountError;

    public final Logger logger = Logger.getLogger(getClass().getSimpleName());
    public final View rootView;
    public final EventBus eventBus;
    public final P2PUpdateAccountFragment fragment;
    public Bundle arguments;
    /**
     * After setupAccountSpinner this is the spinner adapter's item list, the one save checks and
     * onItemSelected indexes; it is null until accounts load.
     */
    public ArrayList<TransferSpinnerModel> accounts;

    /**
     * Set by onItemSelected; handleSaveButton needs it before it can submit.
     */
    public TransferSpinnerModel selectedAccount;
    /**
     * Spinner position: populateAccounts sets it to list index + 1 for the matching account.
     */
    public int selectedPosition =0;



    /**
     * The key argument must be present: a value containing '@' is labelled as the current email
     * and anything else as the current mobile. Without fragment arguments nothing is labelled and
     * no background task starts.
     */
    public P2PUpdateAccountFragmentView(LayoutInflater inflater, ViewGroup container, P2PUpdateAccountFragment fragment) {
        rootView = inflater.inflate(R.layout.fragment_update_contact_p2p, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        this.fragment = fragment;
        eventBus = EventBus.getDefault();

        if (fragment.getArguments() != null) {
            arguments = fragment.getArguments();

            if (arguments.getString("key").contains("@")) {
                tvTokenLabel.setText(rootView.getResources().getString(R.string.lbl_current_email));
                tvTokenValue.setText(arguments.getString("key"));

            }else{
                tvTokenLabel.setText(rootView.getResources().getString(R.string.lbl_current_mobile));
                tvTokenValue.setText(arguments.getString("key"));
            }

            ((BaseActivity) rootView.getContext()).runService(new P2PBackgroundTask(5,this), false);

        }
    }

    /**
     * Needs arguments to be set. When total_No_Of_Tokens is exactly 1, the dialog takes the
     * contact question as its title and the payment-profile message, with a keep-email or
     * keep-mobile answer. Otherwise it shows only an email- or mobile-specific message. A missing
     * count reads as 0 and takes the second branch. Both branches open the overlay with request
     * code 11.
     */
    @OnClick(R.id.btn_delete)
    public void handleDeleteButton() {
        Intent overlay = new Intent(rootView.getContext(), P2POverlayActivity.class);
        overlay.putExtra("overlayHead", 2);

        if (arguments.getInt("total_No_Of_Tokens") == 1) {

            // fromHtml followed by toString renders the markup in the formatted string and drops
            // the tags, leaving plain text for the dialog.
            String labelTitle = Html.fromHtml(rootView.getResources().getString(R.string.delete_contact_question, arguments.getString("key"))).toString();
            if (arguments.getString("key").contains("@")) {

                FeatureFlags.showConfirmDialog(labelTitle, Html.fromHtml(rootView.getResources().getString(R.string.delete_payment_profile_alert_msg, arguments.getString("key"))).toString(), "",
                        rootView.getResources().getString(R.string.delete_contact), rootView.getResources().getString(R.string.no_keep_this_email));
            } else {
                FeatureFlags.showConfirmDialog(labelTitle, Html.fromHtml(rootView.getResources().getString(R.string.delete_payment_profile_alert_msg, arguments.getString("key"))).toString(), "",
                        rootView.getResources().getString(R.string.delete_contact), rootView.getResources().getString(R.string.no_keep_this_mobile));
            }

        } else {
            if (arguments.getString("key").contains("@")) {
                FeatureFlags.showConfirmDialog("", rootView.getResources().getString(R.string.delete_email_alert_msg), "", rootView.getResources().getString(R.string.delete_email), "");
            } else {
                FeatureFlags.showConfirmDialog("", rootView.getResources().getString(R.string.delete_mobile_alert_msg), "", rootView.getResources().getString(R.string.delete_mobile), "");
            }
        }
        fragment.startActivityForResult(
                overlay, 11);

    }

    @OnClick(R.id.btn_save)
    public void handleSaveButton() {
        if(accounts!=null){
            // This reads as (size != 1 and position > 0) or size == 1. With three rows, position 0
            // shows the error and position 2 submits; with one row it submits at any position.
            if(accounts.size()!=1&& accountSpinner.getSelectedItemPosition()>0||accounts.size()==1) {
                P2PTokenDefaultAccountSubmitModel defaultAccount = new P2PTokenDefaultAccountSubmitModel();

                // The account index is sent as a string, and the contact id and contact type id
                // come from the selected_id and selected_contact_id arguments.
                defaultAccount.setAccountIndex(selectedAccount.getAccountKey().getAccountIndex() + "");
                defaultAccount.setContactId(arguments.getString("selected_id"));
                defaultAccount.setContactTypeId(arguments.getString("selected_contact_id"));


                // Posted sticky with registered false and retryCount 0, so a subscriber that
                // registers after the post still receives it.
                P2PRequest p2PRequest = new P2PRequest();
                p2PRequest.registered = false;
                p2PRequest.retryCount = 0;
                p2PRequest.type = 3060;
                p2PRequest.defaultAccountSubmit = defaultAccount;
                eventBus.postSticky(p2PRequest);
            }else{
                tvAccountError.setVisibility(View.VISIBLE);
                tvAccountError.setText(fragment.getActivity().getResources().getString(R.string.p2p_account_not_selected_msg));
            }
        }else{
            // No accounts have loaded yet, so there is nothing to submit.
            tvAccountError.setVisibility(View.VISIBLE);
            tvAccountError.setText(fragment.getActivity().getResources().getString(R.string.p2p_account_not_selected_msg));
        }
    }

    /**
     * Fills the spinner with a "Select an Account" prompt and replaces accounts with the adapter's
     * item list. A two-row list whose first row is that prompt, or a one-row list, locks the
     * spinner on position 1; any other list selects the given position. The selection listener is
     * attached last.
     */
    public void setupAccountSpinner(CustomSpinner customSpinner, ArrayList<TransferSpinnerModel> transferList, int position) {

        customSpinner.setItems(transferList, "Select an Account", true);
        accounts = customSpinner.adapter.items;
        if (transferList != null && transferList.size() > 0) {
            customSpinner.setItems(transferList, "Select an Account", true);
        }
        if ((transferList != null ? transferList.size() : 0) == 2
                && transferList.get(0).getAccountNickName().equals("Select an Account")) {
            customSpinner.setSelection(1);
            customSpinner.setEnabled(false);
        } else if (transferList.size() == 1) {
            customSpinner.setSelection(1);
            customSpinner.setEnabled(false);
        } else {
            customSpinner.setSelection(position);
        }

        accountSpinner.setOnItemSelectedListener(this);

    }

    /**
     * Builds one spinner row per checking account, copying its key, nickname, personal flag and
     * displayable balance. Positions are offset by one: if account_index matches the third result
     * (i = 2), selectedPosition becomes 3. Any exception, such as one from absent arguments, is
     * caught and logged and never reaches the caller.
     */
    public void populateAccounts(AccountSummaryModel accountsData) {

        if (accountsData != null) {
            try {
                accounts = new ArrayList<>();

            for (int i = 0; i < accountsData.getCheckingAccountsResults().size(); i++) {

                CheckingAccountsResult checkingAccountResult = accountsData.getCheckingAccountsResults().get(i);
                TransferSpinnerModel transferSpinnerModel = new TransferSpinnerModel();
                transferSpinnerModel.setAccountKey(checkingAccountResult.getAccountKey());
                transferSpinnerModel.setAccountNickName(checkingAccountResult.getAccountNickname());
                transferSpinnerModel.setPersonal(checkingAccountResult.getPreferences().getIsPersonal());
                transferSpinnerModel.setBalanceSummary(checkingAccountResult.getDisplayableBalance());
                accounts.add(transferSpinnerModel);

                if (checkingAccountResult.getAccountIndex()==(arguments.getInt("account_index"))) {
                          selectedPosition=i+1;
                }
            }
              // If nothing matched on the first load, selectedPosition is still 0 and position 0
              // is selected.
              if(selectedPosition>0)
                setupAccountSpinner(accountSpinner, accounts, selectedPosition);
               else{
                  setupAccountSpinner(accountSpinner, accounts, 0);
              }

            } catch (Exception e) {
                String message = PaymentTextUtils.appendExceptionMessage(e,
                        new StringBuilder("Method:populateToFromAccountSummary(), Type:Generic error: "));
                Logger.logMessage(message);

            }

        }
    }

    /**
     * Clears the error and records the row at this position from the adapter list, the same list
     * save checks; the trace ends in finally, so it closes even if the lookup throws.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TraceHelper.beginTrace(view);
        try {

            tvAccountError.setVisibility(View.GONE);

            selectedAccount = accountSpinner.adapter.items.get(position);

            selectedPosition=position;



        } finally {
            TraceHelper.endTrace();
        }
    }

    /**
     * Keeps the previous selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
