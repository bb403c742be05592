package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import app.wrapper.RecyclerViewHolder;

/**
 * Fields shared by the sent, past-sent and received-request holders. Their bindings fill them
 * through the base binding constructor.
 */
public abstract class P2PActivityAdapter$BaseViewHolder extends RecyclerViewHolder {

    @BindView AppCompatTextView tvAmount;
    @BindView AppCompatTextView tvName;
    @BindView AppCompatTextView tvNameLogo;
    @BindView AppCompatTextView tvRequestLabel;
    @BindView AppCompatTextView tvRequestType;
    @BindView AppCompatTextView tvTimeLabel;

    public P2PActivityAdapter$BaseViewHolder(View view) {
        super(view);
    }
}
