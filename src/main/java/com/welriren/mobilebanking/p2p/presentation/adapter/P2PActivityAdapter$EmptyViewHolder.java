package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import app.wrapper.RecyclerViewHolder;

/**
 * The constructor binds nothing. lblEmptyText stays null until
 * P2PActivityAdapter$EmptyViewHolder_ViewBinding is created for this holder.
 */
public class P2PActivityAdapter$EmptyViewHolder extends RecyclerViewHolder {

    @BindView
    AppCompatTextView lblEmptyText;

    public P2PActivityAdapter$EmptyViewHolder(View view) {
        super(view);
    }
}
