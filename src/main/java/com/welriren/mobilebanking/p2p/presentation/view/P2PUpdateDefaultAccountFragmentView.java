/*
 * Lets the user pick one checking account and submit its index as a sticky P2PRequest of type
 * 3068. The constructor inflates and binds the layout, keeps the fragment arguments and starts a
 * P2PBackgroundTask with this view. populateAccounts turns an AccountSummaryModel into spinner
 * rows and preselects the row matching account_index. onItemSelected keeps selectedAccount
 * current, and handleSaveButton either posts the request or shows the not-selected error.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import app.p2p.ui.P2PBackgroundTask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.actions.P2PUpdateDefaultAccountFragment;
import app.events3.P2PRequest;
import app.logging.Logger;
import app.network.TraceHelper;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.model.accounts.CheckingAccountsResult;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class P2PUpdateDefaultAccountFragmentView extends BaseView implements IView, AdapterView.OnItemSelectedListener {

    @BindView(R.id.spinner__default_account)
    CustomSpinner defaultAccountSpinner;

    @BindView(R.id.tv_account_error)
    AppCompatTextView tvAccountError;

    public final Logger logger = Logger.getLogger(getClass().getSimpleName());
    public final View rootView;
    public final EventBus eventBus;
    public final P2PUpdateDefaultAccountFragment fragment;
    public Bundle arguments;
    /**
     * After setupAccountSpinner this is the spinner adapter's item list, the one save checks and
     * onItemSelected indexes; it is null until accounts load.
     */
    public ArrayList<TransferSpinnerModel> accounts;
    public TransferSpinnerModel selectedAccount;
    public int selectedPosition =0;



    /**
     * The background task starts whether or not the fragment has arguments, and populateAccounts
     * later reads account_index from them.
     */
    public P2PUpdateDefaultAccountFragmentView(LayoutInflater inflater, ViewGroup container, P2PUpdateDefaultAccountFragment fragment) {
        rootView = inflater.inflate(R.layout.fragment_update_default_account_p2p, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        this.fragment = fragment;
        eventBus = EventBus.getDefault();

        if (fragment.getArguments() != null) {
            arguments = fragment.getArguments();
        }

       ((BaseActivity) rootView.getContext()).runService(new P2PBackgroundTask(6,this), false);

    }


    @OnClick(R.id.btn_save)
    public void handleSaveButton() {
        if(accounts!=null){
            // This reads as (size != 1 and position > 0) or size == 1. With three rows, position 0
            // shows the error and position 1 submits; with one row it always submits.
            if(accounts.size()!=1&& defaultAccountSpinner.getSelectedItemPosition()>0||accounts.size()==1) {

                // The account index becomes its string form, so index 7 is sent as "7"; it is the
                // request's only payload.
                String defaultAccount = selectedAccount.getAccountKey().getAccountIndex() + "";
                P2PRequest p2PRequest = new P2PRequest(3068, defaultAccount);
                // Sticky, so a subscriber that registers after this post still receives it.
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
     * Same rules as on the contact screen: the prompt row is added, accounts becomes the adapter's
     * list, and a one-row list or a prompt-plus-one list is locked on position 1.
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

        defaultAccountSpinner.setOnItemSelectedListener(this);

    }

    /**
     * Row positions are the list index plus one, so a match on the first result (i = 0) gives
     * selectedPosition 1. Failures, for example when arguments are absent, are caught and logged.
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
                if(selectedPosition>0)
                    setupAccountSpinner(defaultAccountSpinner, accounts, selectedPosition);
                else{
                    setupAccountSpinner(defaultAccountSpinner, accounts, 0);
                }

            } catch (Exception e) {
                String message = PaymentTextUtils.appendExceptionMessage(e,
                        new StringBuilder("Method:populateToFromAccountSummary(), Type:Generic error: "));
                Logger.logMessage(message);

            }

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TraceHelper.beginTrace(view);
        try {

            tvAccountError.setVisibility(View.GONE);

            // The position indexes the adapter's list, the same list handleSaveButton checks.
            selectedAccount = defaultAccountSpinner.adapter.items.get(position);

            selectedPosition=position;



        } finally {
            // The trace ends in finally, so it closes even if the lookup throws.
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
