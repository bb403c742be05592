/*
 * Wires P2PSettingsView's bound fields to views found by id in the inflated layout;
 * ButterKnife.bind creates this object and unbind releases the references. If a required view is
 * missing, the constructor fails and names the field.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class P2PSettingsView_ViewBinding implements Unbinder {
    public P2PSettingsView target;

    public P2PSettingsView_ViewBinding(P2PSettingsView target, View source) {
        this.target = target;

        target.rvP2PSettings = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view_p2p_settings, "field 'rvP2PSettings'", RecyclerView.class);
        target.toolbar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pDialog = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.center_loader, "field 'pDialog'"), R.id.center_loader, "field 'pDialog'", ContentLoadingProgressBar.class);
    }

    @Override
    public void unbind() {
        P2PSettingsView target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the view's hold on the layout's widgets.
        target.rvP2PSettings = null;
        target.toolbar = null;
        target.pDialog = null;
    }
}
