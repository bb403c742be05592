/*
 * Holder for a row whose only bound view is the pagination progress bar. The class is
 * package-private, so only this package can create it.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import com.mtb.mbanking.sc.retail.prod.R;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import androidx.recyclerview.widget.RecyclerView;

class P2PActivityAdapter$FooterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.pagination_progressbar)
    ProgressBar progressBar;

    public P2PActivityAdapter$FooterViewHolder(View view) {
        super(view);
    }
}
