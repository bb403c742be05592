package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import app.wrapper.RecyclerViewHolder;

/**
 * The constructor binds nothing. Both fields are only set by
 * P2PActivityAdapter$HeaderViewHolder_ViewBinding.
 */
public class P2PActivityAdapter$HeaderViewHolder extends RecyclerViewHolder {

    @BindView
    AppCompatTextView tvHeaderCount;

    @BindView
    AppCompatTextView tvHeaderLabel;

    public P2PActivityAdapter$HeaderViewHolder(View view) {
        super(view);
    }
}
