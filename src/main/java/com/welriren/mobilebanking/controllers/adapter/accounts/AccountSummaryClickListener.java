/*
 * Responds to a click on an account summary row by calling
 * AccountSummaryAdapter.showDormantTooltip with the holder and activity captured at construction,
 * wrapped in TraceHelper enter and exit calls.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import app.network.TraceHelper;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;

public final class AccountSummaryClickListener implements View.OnClickListener {

    public final AccountSummaryAdapter adapter;
    public final AccountSummaryAdapter.ChildViewHolder holder;
    public final BaseActivity activity;
    public final int position;

    public AccountSummaryClickListener(AccountSummaryAdapter adapter, AccountSummaryAdapter.ChildViewHolder holder, BaseActivity activity, int position) {
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Position 0 and every other position run identical steps, so the stored position does not
        // change what a click does.
        switch (position) {
            case 0:
                // The finally runs onClickExit even when the tooltip call throws, keeping each
                // onClickEnter paired with an exit.
                TraceHelper.onClickEnter(v);
                try {
                    AccountSummaryAdapter.showDormantTooltip(holder, activity);
                } finally {
                    TraceHelper.onClickExit();
                }
                break;
            default:
                TraceHelper.onClickEnter(v);
                try {
                    AccountSummaryAdapter.showDormantTooltip(holder, activity);
                } finally {
                    TraceHelper.onClickExit();
                }
                break;
        }
    }
}
