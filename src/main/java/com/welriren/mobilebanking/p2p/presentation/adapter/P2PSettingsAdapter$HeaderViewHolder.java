/*
 * Header row of the P2P settings list with a single label; its constructor does not bind, so
 * tvHeaderLabel stays null until a binding fills it.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import com.mtb.mbanking.sc.retail.prod.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class P2PSettingsAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.header_label)
    AppCompatTextView tvHeaderLabel;

    public P2PSettingsAdapter$HeaderViewHolder(View view) {
        super(view);
    }
}
