/*
 * Handles the two buttons of a confirmation dialog for one row of the checking list. The positive
 * button looks up that row's account index in the adapter's summary model and posts a sticky
 * AccountUpdateRequest with it, or posts nothing when the index is null. The negative button does
 * nothing.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import com.welriren.mobilebanking.controllers.DialogActionListener;

import app.events3.AccountUpdateRequest;

import org.greenrobot.eventbus.EventBus;

class AccountSummaryAdapter$6 implements DialogActionListener {
    public final AccountSummaryAdapter adapter;
    public final int accountIndex;

    public AccountSummaryAdapter$6(AccountSummaryAdapter adapter, int accountIndex) {
        this.adapter = adapter;
        this.accountIndex = accountIndex;

    }

    @Override
    public final void onPositiveAction() {
        Integer index = this.adapter.summaryModel.getCheckingAccountsResults().get(this.accountIndex).getAccountIndex();
        if (index != null) {
            // postSticky keeps the event in EventBus, so a subscriber that registers after this
            // post still receives it.
            EventBus.getDefault().postSticky(new AccountUpdateRequest(index.intValue()));
        }
    }

    @Override
    public final void onNegativeAction() {
    }
}
