package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.wrapper.RecyclerViewHolder;

import butterknife.BindView;

/**
 * Header holder with a layout and two titles. Its constructor assigns none of these fields.
 */
class SelectRecipientAdapter$HeaderViewHolder extends RecyclerViewHolder {

    @BindView
    LinearLayout layoutHeader;

    @BindView
    AppCompatTextView tvTitleHeader;

    @BindView
    AppCompatTextView tvTitleHeader1;

    public SelectRecipientAdapter$HeaderViewHolder(View view) {
        super(view);
    }
}
