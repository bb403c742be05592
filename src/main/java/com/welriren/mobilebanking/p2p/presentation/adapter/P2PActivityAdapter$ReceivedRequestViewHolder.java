/*
 * Holder for received-request rows, with the same bound views and card-click handling as the other
 * transaction holders. A tap looks up the row's Transaction through its SortKey, records the
 * request label text as its status and shows it in P2PPaymentDetailsFragment.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import com.mtb.mbanking.sc.retail.prod.R;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.actions.P2PPaymentDetailsFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.p2p.Transaction;

import app.p2p.ui2.SortKey;

public class P2PActivityAdapter$ReceivedRequestViewHolder extends P2PActivityAdapter$BaseViewHolder {

    public final P2PActivityAdapter adapter;

    @BindView(R.id.p2p_card) LinearLayout p2pCardLinearLayout;
    @BindView(R.id.parent_layout) LinearLayout parentLayout;
    @BindView(R.id.request_label) AppCompatTextView requestLabel;

    public P2PActivityAdapter$ReceivedRequestViewHolder(P2PActivityAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.p2p_card)
    public void clickOnP2PCard() {
        // The position is read at tap time, and the list entry there must be a SortKey whose key
        // is a Transaction, or the casts throw.
        Transaction transaction = (Transaction) ((SortKey) adapter.items.get(getPosition())).key;
        transaction.setTransactionStatus(requestLabel.getText().toString());
        Bundle bundle = new Bundle();
        bundle.putSerializable("transaction", transaction);
        // adapter.context must be a BaseActivity to reach its support fragment manager; any other
        // context type throws ClassCastException.
        FragmentManager supportFragmentManager = ((BaseActivity) adapter.context).getSupportFragmentManager();
        FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        Fragment fragment = new P2PPaymentDetailsFragment();
        fragment.setArguments(bundle);
        // replace removes whatever fragment is in R.id.container before adding the details
        // fragment.
        backStackRecord.replace(R.id.container, fragment, null);
        backStackRecord.addToBackStack(null);
        backStackRecord.commit();
    }
}
