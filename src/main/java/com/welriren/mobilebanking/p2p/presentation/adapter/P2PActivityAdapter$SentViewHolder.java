/*
 * Holder for sent rows that pairs the card-click navigation of the other transaction holders with
 * a DialogActionListener role. A card tap opens P2PPaymentDetailsFragment for the row's
 * Transaction. A positive dialog answer checks the row's SortKey kind, logs an analytics page
 * through the adapter and posts a sticky P2PRequest on the default EventBus, with a code chosen by
 * that kind. A negative answer does nothing.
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

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.p2p.Transaction;

import app.events3.P2PRequest;

import org.greenrobot.eventbus.EventBus;

import app.p2p.ui2.SortKey;

public class P2PActivityAdapter$SentViewHolder extends P2PActivityAdapter$BaseViewHolder implements DialogActionListener {

    public final P2PActivityAdapter adapter;

    @BindView(R.id.p2p_card) LinearLayout p2pCardLinearLayout;
    @BindView(R.id.parent_layout) LinearLayout parentLayout;
    @BindView(R.id.request_label) AppCompatTextView requestLabel;

    /**
     * Final and set once, so every P2PRequest posted from this holder carries this same payload.
     */
    public final String payload = "";

    public P2PActivityAdapter$SentViewHolder(P2PActivityAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.p2p_card)
    public void clickOnP2PCard() {
        Transaction transaction = (Transaction) ((SortKey) adapter.items.get(getPosition())).key;
        transaction.setTransactionStatus(requestLabel.getText().toString());
        Bundle bundle = new Bundle();
        bundle.putSerializable("transaction", transaction);
        FragmentManager supportFragmentManager = ((BaseActivity) adapter.context).getSupportFragmentManager();
        FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        Fragment fragment = new P2PPaymentDetailsFragment();
        fragment.setArguments(bundle);
        backStackRecord.replace(R.id.container, fragment, null);
        backStackRecord.addToBackStack(null);
        backStackRecord.commit();
    }

    /**
     * Reads the SortKey at the holder's current position, so the dialog has to be answered while
     * the row is still bound to that item.
     */
    @Override
    public final void onPositiveAction() {
        // Kind 9 marks a pending request; any other kind is a pending sent payment
        if (((SortKey) adapter.items.get(getPosition())).kind == 9) {
            // postSticky keeps the event in EventBus after posting, so a subscriber that registers
            // later still receives it. The return stops the sent-payment branch below from also
            // running.
            P2PActivityAdapter.sendPageAnalytics(adapter, "p2pActivityCancelPendingRequest");
            EventBus.getDefault().postSticky(new P2PRequest(3108, null, payload));
            return;
        }
        P2PActivityAdapter.sendPageAnalytics(adapter, "p2pActivityCancelPendingSent");
        EventBus.getDefault().postSticky(new P2PRequest(3052, null, payload));
    }

    /**
     * Declining leaves the row and its transaction unchanged and posts no event.
     */
    @Override
    public final void onNegativeAction() {
    }
}
