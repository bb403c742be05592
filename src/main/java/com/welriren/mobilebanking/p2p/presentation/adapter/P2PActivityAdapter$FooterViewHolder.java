package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import app.wrapper.RecyclerViewHolder;

/**
 * The constructor binds nothing. progressBar is only set by
 * P2PActivityAdapter$FooterViewHolder_ViewBinding.
 */
class P2PActivityAdapter$FooterViewHolder extends RecyclerViewHolder {

    @BindView
    ProgressBar progressBar;

    public P2PActivityAdapter$FooterViewHolder(View view) {
        super(view);
    }
}
