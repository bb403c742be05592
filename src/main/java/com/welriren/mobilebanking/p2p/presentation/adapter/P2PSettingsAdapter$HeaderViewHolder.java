package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.wrapper.RecyclerViewHolder;

import butterknife.BindView;

/**
 * Holds only the header label. The constructor itself assigns no fields.
 */
public class P2PSettingsAdapter$HeaderViewHolder extends RecyclerViewHolder {

    @BindView
    AppCompatTextView tvHeaderLabel;

    public P2PSettingsAdapter$HeaderViewHolder(View view) {
        super(view);
    }
}
