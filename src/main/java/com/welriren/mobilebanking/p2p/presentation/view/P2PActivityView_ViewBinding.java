/*
 * Looks up the list, layouts, loader, toolbar and filter buttons of a P2PActivityView inside a
 * root view, writes them into the view's fields and puts an ActivityFilterClickListener on each
 * filter button. The three button views are kept so unbind can clear their listeners along with
 * the fields. unbind may run only once.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import app.p2p.ui3.ActivityFilterClickListener;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

/**
 * Implementation of the {@link Unbinder} interface.
 */
public class P2PActivityView_ViewBinding implements Unbinder{

    /**
     * The target object
     */
    public P2PActivityView target;

    /**
     * The all, requests and payments filter buttons, kept as plain views so unbind can remove
     * their listeners.
     */
    public View views0;
    public View views1;
    public View views2;

    public P2PActivityView_ViewBinding(P2PActivityView target, View source){

        // initialize the target
        this.target = target;


        // The recycler view uses one typed lookup; the other fields look the view up and then cast
        // it, each passing a description of the field.
        target.rvP2PActivity = ViewFinder.findViewAsType(
                source, R.id.recycler_view_p2p_activity, "field 'rvP2PActivity'",
                RecyclerView.class);

        target.layout_no_activity = ViewFinder.castView(
                ViewFinder.findView(source, R.id.layout_no_activity, "field 'layout_no_activity'"),
                R.id.layout_no_activity, "field 'layout_no_activity'",
                RelativeLayout.class);

        target.pDialog = ViewFinder.castView(
                ViewFinder.findView(source, R.id.center_loader, "field 'pDialog'"),
                R.id.center_loader, "field 'pDialog'",
                ContentLoadingProgressBar.class);

        target.toolbar = ViewFinder.castView(
                ViewFinder.findView(source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.filterActivityAll = ViewFinder.castView(
                views0 = ViewFinder.findView(source, R.id.filter_activity_all, "field 'filterActivityAll' and method 'filterAllActivity'"),
                R.id.filter_activity_all, "field 'filterActivityAll'", Button.class);
        // Each button's listener is built with the target and its own index: 0 for all, 1 for
        // requests, 2 for payments.
        views0.setOnClickListener(new ActivityFilterClickListener(target, 0));

        target.filterActivityRequests = ViewFinder.castView(
                views1 = ViewFinder.findView(source, R.id.filter_activity_requests, "field 'filterActivityRequests' and method 'filterRequestActivity'"),
                R.id.filter_activity_requests, "field 'filterActivityRequests'", Button.class);
        views1.setOnClickListener(new ActivityFilterClickListener(target, 1));

        target.filterActivityPayments = ViewFinder.castView(
                views2 = ViewFinder.findView(source, R.id.filter_activity_payments, "field 'filterActivityPayments' and method 'filterPaymentActivity'"),
                R.id.filter_activity_payments, "field 'filterActivityPayments'", Button.class);
        views2.setOnClickListener(new ActivityFilterClickListener(target, 2));

        target.layoutShowActivity = ViewFinder.castView(
                ViewFinder.findView(source, R.id.layout_show_activity, "field 'layoutShowActivity'"),
                R.id.layout_show_activity, "field 'layoutShowActivity'", LinearLayoutCompat.class);
    }

    @Override
    public final void unbind(){

        // get a reference to the target
        P2PActivityView target = this.target;
        // A second unbind finds target null and throws, so each binding is released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // clean the target of its referenced variables and initializers
        this.target = null;

        // The target reference is dropped first, then every bound field is nulled so the view no
        // longer holds these widgets.
        target.rvP2PActivity = null;
        target.layout_no_activity = null;
        target.pDialog = null;
        target.toolbar = null;

        target.filterActivityAll = null;
        target.filterActivityRequests = null;
        target.filterActivityPayments = null;
        target.layoutShowActivity = null;
        // clean the views of their event listeners
        this.views0.setOnClickListener(null);
        this.views0 = null;
        // Each listener, built with the target, is removed before its view reference is dropped.
        this.views1.setOnClickListener(null);
        this.views1 = null;
        this.views2.setOnClickListener(null);
        this.views2 = null;
    }
}
