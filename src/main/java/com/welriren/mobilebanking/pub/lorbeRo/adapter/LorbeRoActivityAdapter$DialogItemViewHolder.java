/*
 * Abstract RecyclerView holder for the dialog rows. Its constructor binds through ButterKnife for
 * the runtime subclass, so parentLayout and each subclass's own fields are all filled at once.
 */
package com.welriren.mobilebanking.pub.lorbeRo.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.mtb.mbanking.sc.retail.prod.R;
import butterknife.ButterKnife;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LorbeRoActivityAdapter$DialogItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;

    public LorbeRoActivityAdapter$DialogItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

}
