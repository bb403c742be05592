/*
 * Holder for a header row with a label view and a count view, both null until its binding assigns
 * them.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import com.mtb.mbanking.sc.retail.prod.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import androidx.recyclerview.widget.RecyclerView;

public class P2PActivityAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.header_count)
    AppCompatTextView tvHeaderCount;

    @BindView(R.id.header_label)
    AppCompatTextView tvHeaderLabel;

    public P2PActivityAdapter$HeaderViewHolder(View view) {
        super(view);
    }
}
