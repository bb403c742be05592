/*
 * Connects a no-cards row holder to its layout: the constructor looks up the required text view by
 * id in the source view and stores it in the holder, and unbind releases it.
 */
package com.welriren.mobilebanking.controllers.adapter.bcc;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class SpendLimitAdapter$NoCardsViewHolder_ViewBinding implements Unbinder {

    public SpendLimitAdapter.NoCardsViewHolder target;

    public SpendLimitAdapter$NoCardsViewHolder_ViewBinding(SpendLimitAdapter.NoCardsViewHolder target, View source) {
        this.target = target;

        target.tvNoCards = ViewFinder.findRequiredViewAsType(source, R.id.tv_no_cards, "field 'tvNoCards'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SpendLimitAdapter.NoCardsViewHolder target = this.target;
        // A second unbind call fails here, because the first call cleared target before nulling
        // the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoCards = null;
    }
}
