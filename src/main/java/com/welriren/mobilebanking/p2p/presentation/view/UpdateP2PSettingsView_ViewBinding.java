/*
 * Fills UpdateP2PSettingsView's toolbar from the source view, and unbind nulls it again. The
 * binding can be undone only once.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class UpdateP2PSettingsView_ViewBinding implements Unbinder {
    public UpdateP2PSettingsView target;

    public UpdateP2PSettingsView_ViewBinding(UpdateP2PSettingsView target, View source) {
        this.target = target;


        target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public final void unbind() {
        UpdateP2PSettingsView target = this.target;
        // Clearing target before nulling the field means a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.toolbar = null;
    }
}
