/*
 * Connects BillPayListActivityView to the views of an inflated layout and releases them again. The
 * constructor looks up each bound id in source and stores the cast view in the target's field. It
 * also gives the search icon a DebouncedClickListener that forwards to
 * handleSearchTransactionClick. unbind clears the fields and the click listener, and may be called
 * only once.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import binding.DebouncedClickListener;
import binding.ViewFinder;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mtb.mbanking.sc.retail.prod.R;

public class BillPayListActivityView_ViewBinding implements Unbinder {
    public BillPayListActivityView target;
    /**
     * Kept separately from target.searchIcon so that unbind can still detach the click listener
     * after the target's fields have been cleared.
     */
    public View searchIconView;

    public BillPayListActivityView_ViewBinding(final BillPayListActivityView target, View source) {
        this.target = target;
        target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mViewPager = ViewFinder.castView(ViewFinder.findView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", ViewPager.class);
        target.tabLayout = ViewFinder.castView(ViewFinder.findView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.layoutUserPermission = ViewFinder.castView(ViewFinder.findView(source, R.id.layout_bill_pay_user_permission, "field 'layoutUserPermission'"), R.id.layout_bill_pay_user_permission, "field 'layoutUserPermission'", LinearLayout.class);
        target.layoutActivateTransaction = ViewFinder.castView(ViewFinder.findView(source, R.id.container_acivate_transaction, "field 'layoutActivateTransaction'"), R.id.container_acivate_transaction, "field 'layoutActivateTransaction'", ScrollView.class);
        target.layoutBillPay = ViewFinder.castView(ViewFinder.findView(source, R.id.layout_schedule_bill_pay, "field 'layoutBillPay'"), R.id.layout_schedule_bill_pay, "field 'layoutBillPay'", LinearLayout.class);
        target.layoutActivateTrans = ViewFinder.castView(ViewFinder.findView(source, R.id.layout_activate_trans, "field 'layoutActivateTrans'"), R.id.layout_activate_trans, "field 'layoutActivateTrans'", LinearLayout.class);
        // One lookup serves both the searchIcon field and the click handler, so the listener is
        // attached to the same view instance stored in the field.
        View view = ViewFinder.findView(source, R.id.search_icon, "field 'searchIcon' and method 'handleSearchTransactionClick'");
        target.searchIcon = ViewFinder.castView(view, R.id.search_icon, "field 'searchIcon'", AppCompatImageView.class);
        searchIconView = view;
        // Clicks pass through DebouncedClickListener before doClick forwards them to the target.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View p0) {
                target.handleSearchTransactionClick();
            }
        });
        target.bottomNavigationView = ViewFinder.castView(ViewFinder.findView(source, R.id.bottom_navigation, "field 'bottomNavigationView'"), R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    }

    @Override
    public final void unbind() {
        BillPayListActivityView target = this.target;
        // target doubles as the bound marker: a second unbind finds it null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.mViewPager = null;
        target.tabLayout = null;
        target.layoutUserPermission = null;
        target.layoutActivateTransaction = null;
        target.layoutBillPay = null;
        target.layoutActivateTrans = null;
        target.searchIcon = null;
        target.bottomNavigationView = null;
        // The listener is removed so the view no longer holds a reference to the target's click
        // handler.
        searchIconView.setOnClickListener(null);
        searchIconView = null;
    }
}
