/*
 * Links InstaBalanceSetupView's toolbar field to the R.id.toolbar view in the inflated layout and
 * clears that link again on unbind.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mtb.mbanking.sc.retail.prod.R;

public class InstaBalanceSetupView_ViewBinding implements Unbinder {
    public InstaBalanceSetupView target;

    public InstaBalanceSetupView_ViewBinding(InstaBalanceSetupView target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public final void unbind() {
        InstaBalanceSetupView target = this.target;
        // A second unbind call throws, because target is set to null once the first call releases
        // the toolbar reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
