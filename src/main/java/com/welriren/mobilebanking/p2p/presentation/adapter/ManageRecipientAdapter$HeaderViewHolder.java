/*
 * Holds the views of one header row in a recipient list, a container layout and two title texts;
 * its constructor binds nothing, so the matching binding class fills these fields by resource id.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import com.mtb.mbanking.sc.retail.prod.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import androidx.recyclerview.widget.RecyclerView;

class ManageRecipientAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout_header1)
    LinearLayout layoutHeader;
    @BindView(R.id.tv_contacts_header)
    AppCompatTextView tvTitleHeader;
    @BindView(R.id.tv_contacts_header1)
    AppCompatTextView tvTitleHeader1;

    public ManageRecipientAdapter$HeaderViewHolder(View view) {
        super(view);
    }
}
