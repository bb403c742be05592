/*
 * Connects each bound field of PayBillFragmentView to its view in source, looking it up by id and
 * checking its type. It also attaches debounced click listeners that call the Zelle-link and
 * add-payee handlers. Both clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears every reference, and calling it a second time throws.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class PayBillFragmentView_ViewBinding implements Unbinder {
    public PayBillFragmentView target;
    public View zelleLinkView;
    public View addPayeeButton;

    /**
     * Each lookup fails with its descriptive text if the id is missing or the view has the wrong
     * type; that text names the field or method that needed the view.
     */
    public PayBillFragmentView_ViewBinding(final PayBillFragmentView target, View source) {
        this.target = target;
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.searchView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.search, "field 'searchView'"), R.id.search, "field 'searchView'", SearchView.class);
        target.layoutPayee = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_payee, "field 'layoutPayee'"), R.id.layout_payee, "field 'layoutPayee'", RelativeLayout.class);
        target.layoutNoPayee = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_no_payee, "field 'layoutNoPayee'"), R.id.layout_no_payee, "field 'layoutNoPayee'", RelativeLayout.class);
        // One view serves both as the layoutZelleLink field and as the Zelle click target, so its
        // lookup text names both.
        View view = ViewFinder.findRequiredView(source, R.id.layout_link_zelle, "field 'layoutZelleLink' and method 'onZelleLinkClick'");
        target.layoutZelleLink = ViewFinder.castView(view, R.id.layout_link_zelle, "field 'layoutZelleLink'", LinearLayout.class);
        this.zelleLinkView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View clicked) {
                target.onZelleLinkClick();
            }
        });
        target.lblFavorites = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_favourites, "field 'lblFavorites'"), R.id.lbl_favourites, "field 'lblFavorites'", AppCompatTextView.class);
        target.tvPayWithZelle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_pay_with_zelle, "field 'tvPayWithZelle'"), R.id.tv_pay_with_zelle, "field 'tvPayWithZelle'", AppCompatTextView.class);
        // The add-payee button is not stored on the target; it is kept here only so unbind can
        // remove its listener.
        View view1 = ViewFinder.findRequiredView(source, R.id.btn_add_payee, "method 'handleAddPayeeButtonClicked'");
        this.addPayeeButton = view1;
        view1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View clicked) {
                target.handleAddPayeeButtonClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        PayBillFragmentView target = this.target;
        // A null target means the bindings are already cleared, so a repeated unbind fails instead
        // of silently running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
            target.searchView = null;
            target.layoutPayee = null;
            target.layoutNoPayee = null;
            target.layoutZelleLink = null;
            target.lblFavorites = null;
            target.tvPayWithZelle = null;
            // Listeners are removed before the references are dropped, so the views no longer call
            // back into the target.
            this.zelleLinkView.setOnClickListener(null);
            this.zelleLinkView = null;
            this.addPayeeButton.setOnClickListener(null);
            this.addPayeeButton = null;
        }
    }
}
