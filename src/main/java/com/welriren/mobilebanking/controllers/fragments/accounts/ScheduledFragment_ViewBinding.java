/*
 * Binds the fragment's toolbar field: the constructor finds the required toolbar in the source
 * view by id and keeps the target, and unbind clears both.
 */
package com.welriren.mobilebanking.controllers.fragments.accounts;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class ScheduledFragment_ViewBinding implements Unbinder {
    public ScheduledFragment target;

    public ScheduledFragment_ViewBinding(ScheduledFragment target, View source) {
        this.target = target;

        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public final void unbind() {
        ScheduledFragment target = this.target;
        // A second unbind fails, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
