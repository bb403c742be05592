/*
 * Base holder for the transaction rows of the P2P activity list, holding the six text views every
 * such row shares. Its constructor binds nothing; the fields stay null until a subclass calls
 * ButterKnife.bind, which fills them through the matching _ViewBinding.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import com.mtb.mbanking.sc.retail.prod.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class P2PActivityAdapter$BaseViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.amount) AppCompatTextView tvAmount;
    @BindView(R.id.name) AppCompatTextView tvName;
    @BindView(R.id.name_logo) AppCompatTextView tvNameLogo;
    @BindView(R.id.request_label) AppCompatTextView tvRequestLabel;
    @BindView(R.id.request_type) AppCompatTextView tvRequestType;
    @BindView(R.id.time_label) AppCompatTextView tvTimeLabel;

    public P2PActivityAdapter$BaseViewHolder(View view) {
        super(view);
    }
}
