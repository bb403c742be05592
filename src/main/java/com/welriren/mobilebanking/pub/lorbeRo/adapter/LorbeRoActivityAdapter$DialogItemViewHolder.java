package com.welriren.mobilebanking.pub.lorbeRo.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.wrapper.RecyclerViewHolder;

/**
 * Base holder for every welcome dialog row. Its field is package-private so the bindings in this
 * package can assign it.
 */
public abstract class LorbeRoActivityAdapter$DialogItemViewHolder extends RecyclerViewHolder {

    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;

    public LorbeRoActivityAdapter$DialogItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

}
