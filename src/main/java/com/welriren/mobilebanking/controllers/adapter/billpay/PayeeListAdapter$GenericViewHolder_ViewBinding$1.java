/*
 * Click listener for the favourite star icon that passes each click its DebouncedClickListener
 * base hands to doClick on to the view holder's handleFavoriteClick.
 */
package com.welriren.mobilebanking.controllers.adapter.billpay;

import android.view.View;

import binding.DebouncedClickListener;

class FavoriteIconClickListener extends DebouncedClickListener {
    public final PayeeListAdapter.GenericViewHolder target;

    public FavoriteIconClickListener(PayeeListAdapter.GenericViewHolder genericViewHolder) {
        this.target = genericViewHolder;
    }

    @Override
    public void doClick(View p) {
        this.target.handleFavoriteClick();
    }
}
