/*
 * Holds one default-account row of the P2P settings list. ButterKnife fills its three views. A tap
 * on the default-account layout copies the default account's index into the shared adapter's
 * status field, then asks the adapter to post a "default_account" settings event.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.network.TraceHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.p2p.P2PCustomerDefaultAccountModel;
import com.mtb.mbanking.sc.retail.prod.R;

public class P2PSettingsAdapter$DefaultAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.account_name)
    AppCompatTextView tvAccountName;

    @BindView(R.id.default_account_message)
    AppCompatTextView tvDefaultAccountMessage;

    @BindView(R.id.default_account_layout)
    RelativeLayout defaultAccountLayout;

    public final P2PSettingsAdapter adapter;

    public P2PSettingsAdapter$DefaultAccountViewHolder(P2PSettingsAdapter p2PSettingsAdapter, View view) {
        super(view);
        this.adapter = p2PSettingsAdapter;
        ButterKnife.bind(this, view);
        // This must run after ButterKnife.bind, since defaultAccountLayout is null until it is
        // bound; only this layout listens for taps, not the whole row.
        defaultAccountLayout.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        P2PSettingsAdapter p2PSettingsAdapter = this.adapter;
        TraceHelper.onClickEnter(view);
        try {
            if (view.getId() == R.id.default_account_layout) {
                P2PCustomerDefaultAccountModel p2PCustomerDefaultAccountModel = p2PSettingsAdapter.defaultAccountModel;
                // When the model or its default account is null, status keeps its earlier value,
                // but the event below is still posted.
                if (p2PCustomerDefaultAccountModel != null && p2PCustomerDefaultAccountModel.getDefaultAccount() != null) {
                    p2PSettingsAdapter.status = p2PSettingsAdapter.defaultAccountModel.getDefaultAccount().getAccountIndex();
                }
                p2PSettingsAdapter.postSettingsEvent("default_account");
            }
        } finally {
            // Runs in finally so the trace exit pairs with the entry even when the handler throws.
            TraceHelper.onClickExit();
        }
    }
}
