/*
 * Assigns the three SchedulePaymentView view fields from views found by id in a root view, and
 * clears them again in unbind; ButterKnife pairs it with that class by the _ViewBinding name
 * suffix.
 */
package com.welriren.mobilebanking.views.payments;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class SchedulePaymentView_ViewBinding implements Unbinder {
    public SchedulePaymentView target;

    public SchedulePaymentView_ViewBinding(SchedulePaymentView target, View source) {
        this.target = target;
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pDialog = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.center_loader, "field 'pDialog'"), R.id.center_loader, "field 'pDialog'", ContentLoadingProgressBar.class);
        target.scrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public final void unbind() {
        // unbind may run once: target is cleared before the fields, so a second call finds it null
        // and throws.
        SchedulePaymentView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.pDialog = null;
            target.scrollView = null;
        }
    }
}
