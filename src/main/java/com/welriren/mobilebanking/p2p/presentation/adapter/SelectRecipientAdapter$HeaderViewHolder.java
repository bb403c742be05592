/*
 * Header row of the recipient list with a header layout and two title labels; the constructor does
 * not bind, so all three fields stay null until a binding fills them.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import com.mtb.mbanking.sc.retail.prod.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

class SelectRecipientAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout_header1)
    LinearLayout layoutHeader;

    @BindView(R.id.tv_contacts_header)
    AppCompatTextView tvTitleHeader;

    @BindView(R.id.tv_contacts_header1)
    AppCompatTextView tvTitleHeader1;

    public SelectRecipientAdapter$HeaderViewHolder(View view) {
        super(view);
    }
}
