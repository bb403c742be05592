/*
 * Copies a payee row's child views into a GenericViewHolder's fields and attaches the star icon's
 * click listener, and unbind reverses both. The constructor finds each required view by id in the
 * inflated row and casts it to the field's type. It also keeps the star view so that unbind can
 * detach its listener later. unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.welriren.mobilebanking.controllers.adapter.billpay;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class PayeeListAdapter$GenericViewHolder_ViewBinding implements Unbinder {
    public PayeeListAdapter.GenericViewHolder target;
    public View favIconView;

    public PayeeListAdapter$GenericViewHolder_ViewBinding(PayeeListAdapter.GenericViewHolder target, View source) {
        this.target = target;
        View view = ViewFinder.findRequiredView(source, R.id.img_fav_icon, "field 'imgFavIcon' and method 'handleFavoriteClick'");
        target.imgFavIcon = ViewFinder.castView(view, R.id.img_fav_icon, "field 'imgFavIcon'", AppCompatImageView.class);
        // Kept separately because unbind nulls the holder's imgFavIcon field, yet it still needs
        // the view to remove the listener.
        this.favIconView = view;
        view.setOnClickListener(new FavoriteIconClickListener(target));
        target.tvPayToAccName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_acc_name, "field 'tvPayToAccName'"), R.id.tv_acc_name, "field 'tvPayToAccName'", AppCompatTextView.class);
        target.tvLastPayment = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_last_payment, "field 'tvLastPayment'"), R.id.tv_last_payment, "field 'tvLastPayment'", AppCompatTextView.class);
        target.viewDivider = ViewFinder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.layoutPayeeList = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_payee_list, "field 'layoutPayeeList'"), R.id.layout_payee_list, "field 'layoutPayeeList'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PayeeListAdapter.GenericViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so any later unbind call fails the check above.
        this.target = null;
        target.imgFavIcon = null;
        target.tvPayToAccName = null;
        target.tvLastPayment = null;
        target.viewDivider = null;
        target.layoutPayeeList = null;
        // Removing the listener drops the listener's reference to the holder along with the
        // view's.
        this.favIconView.setOnClickListener(null);
        this.favIconView = null;
    }
}
