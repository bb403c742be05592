package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import app.wrapper.RecyclerViewHolder;

/**
 * Header row holder. Its three view fields are set by the matching _ViewBinding, since this
 * constructor binds nothing.
 */
class ManageRecipientAdapter$HeaderViewHolder extends RecyclerViewHolder {
    @BindView
    LinearLayout layoutHeader;
    @BindView
    AppCompatTextView tvTitleHeader;
    @BindView
    AppCompatTextView tvTitleHeader1;

    public ManageRecipientAdapter$HeaderViewHolder(View view) {
        super(view);
    }
}
