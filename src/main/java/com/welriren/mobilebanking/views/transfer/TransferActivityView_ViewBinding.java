/*
 * Wires TransferActivityView's widget fields and click handlers to the views inside its inflated
 * layout, as the ButterKnife Unbinder that ButterKnife.bind returns. The constructor looks up each
 * id in source, casts it and assigns it to the target field. Three views also get
 * DebouncedClickListener handlers that forward to the target's methods, and these views are kept
 * here so unbind can detach them. unbind may run once: it clears target first, nulls every bound
 * field, then removes the three listeners.
 */
package com.welriren.mobilebanking.views.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class TransferActivityView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    public TransferActivityView target;

    /**
     * Kept only so unbind can remove the back button's listener; the target has no field for this
     * button.
     */
    public View backButtonView;

    public View payButtonView;

    public View searchIconView;

    /**
     * source is the rootView passed to ButterKnife.bind in the target's constructor, and every id
     * below is looked up in it.
     */
    public TransferActivityView_ViewBinding(TransferActivityView target, View source) {
        this.target = target;

        View view;
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = ViewFinder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
        target.mViewPager = ViewFinder.castView(view, R.id.pager, "field 'mViewPager'", ViewPager.class);
        view = ViewFinder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = ViewFinder.castView(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.layout_transfer_no_permission, "field 'layoutTransferNoPermission'");
        target.layoutTransferNoPermission = ViewFinder.castView(view, R.id.layout_transfer_no_permission, "field 'layoutTransferNoPermission'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_transfer_no_permission_msg, "field 'tvTransferNoPermission'");
        target.tvTransferNoPermission = ViewFinder.castView(view, R.id.tv_transfer_no_permission_msg, "field 'tvTransferNoPermission'", AppCompatTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.container_acivate_transaction, "field 'layoutActivateTransaction'");
        target.layoutActivateTransaction = ViewFinder.castView(view, R.id.container_acivate_transaction, "field 'layoutActivateTransaction'", ScrollView.class);
        view = ViewFinder.findRequiredView(source, R.id.img_warning, "field 'imgWarning'");
        target.imgWarning = ViewFinder.castView(view, R.id.img_warning, "field 'imgWarning'", AppCompatImageView.class);
        view = ViewFinder.findRequiredView(source, R.id.layout_activate_trans, "field 'layoutActivateTrans'");
        target.layoutActivateTrans = ViewFinder.castView(view, R.id.layout_activate_trans, "field 'layoutActivateTrans'", LinearLayout.class);
        // The search icon is both a field and a click target, so the same view is stored in
        // target.searchIcon and in searchIconView.
        view = ViewFinder.findRequiredView(source, R.id.search_icon, "field 'searchIcon' and method 'handleSearchTransactionClick'");
        target.searchIcon = ViewFinder.castView(view, R.id.search_icon, "field 'searchIcon'", AppCompatImageView.class);
        searchIconView = view;
        // Taps arrive through onDebouncedClick; the handler still checks awaitingActivation before
        // opening search.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.handleSearchTransactionClick();
            }
        });
        // The bottom navigation is found and cast in one expression because no click handler needs
        // the raw view.
        target.bottomNavigationView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigationView'"), R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
        // The back and pay buttons have no target fields; only their listeners are bound,
        // forwarding to handleDSABackPress and handlePayMortgageClick.
        view = ViewFinder.findRequiredView(source, R.id.btn_transfer_no_permission_back, "method 'handleDSABackPress'");
        backButtonView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.handleDSABackPress();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btn_transfer_no_permission_pay, "method 'handlePayMortgageClick'");
        payButtonView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.handlePayMortgageClick();
            }
        });
    }

    @Override
    public final void unbind() {
        TransferActivityView target = this.target;
        // A second call finds target null and throws IllegalStateException; clearing this.target
        // first is what makes that check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields drops its references to the layout's views.
        target.toolbar = null;
        target.mViewPager = null;
        target.tabLayout = null;
        target.layoutTransferNoPermission = null;
        target.tvTransferNoPermission = null;
        target.layoutActivateTransaction = null;
        target.imgWarning = null;
        target.layoutActivateTrans = null;
        target.searchIcon = null;
        target.bottomNavigationView = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold listeners that call back into the target.
        searchIconView.setOnClickListener(null);
        searchIconView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        payButtonView.setOnClickListener(null);
        payButtonView = null;
    }
}
