/*
 * Links an OTPChallengeView to its layout by assigning the toolbar field from the given root view.
 * unbind clears that field and the binding's own target, so each binding can be unbound once.
 */
package com.welriren.mobilebanking.views.otp;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class OTPChallengeView_ViewBinding implements Unbinder {
    public OTPChallengeView target;

    public OTPChallengeView_ViewBinding(OTPChallengeView target, View buttonBar) {
        this.target = target;

        target.toolbar = ViewFinder.findRequiredViewAsType(buttonBar, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public final void unbind() {
        OTPChallengeView target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
