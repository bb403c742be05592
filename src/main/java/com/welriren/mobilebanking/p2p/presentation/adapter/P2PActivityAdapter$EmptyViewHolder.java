/*
 * Holder for a row with one text label at R.id.empty_text; the constructor leaves the label null
 * until ButterKnife.bind runs on the holder.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import com.mtb.mbanking.sc.retail.prod.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import androidx.recyclerview.widget.RecyclerView;

public class P2PActivityAdapter$EmptyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.empty_text)
    AppCompatTextView lblEmptyText;

    public P2PActivityAdapter$EmptyViewHolder(View view) {
        super(view);
    }
}
