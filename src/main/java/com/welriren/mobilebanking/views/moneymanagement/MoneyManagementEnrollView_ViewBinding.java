/*
 * Binds the enroll view's toolbar field from the source view, and its unbind clears that field
 * once, throwing if called again.
 */
package com.welriren.mobilebanking.views.moneymanagement;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class MoneyManagementEnrollView_ViewBinding implements Unbinder {

    public MoneyManagementEnrollView target;

    public MoneyManagementEnrollView_ViewBinding(MoneyManagementEnrollView target, View source) {
        this.target = target;

        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public final void unbind() {
        MoneyManagementEnrollView target = this.target;
        // Clearing target first makes any later unbind call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
