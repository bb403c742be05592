/*
 * Attaches the optional progress bar and the required expandable list of a ScheduledFragmentView
 * to views found under the source view by id. unbind nulls both fields and clears the target, so a
 * second unbind call throws IllegalStateException.
 */
package com.welriren.mobilebanking.views.accounts;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class ScheduledFragmentView_ViewBinding implements Unbinder {
    public ScheduledFragmentView target;

    public ScheduledFragmentView_ViewBinding(ScheduledFragmentView target, View source) {
        this.target = target;

        // The progress bar uses the optional lookup, matching the @Nullable pDialog field that
        // setLoading passes on.
        target.pDialog = ViewFinder.findOptionalViewAsType(source, R.id.scheduled_act_progressbar, "field 'pDialog'", ContentLoadingProgressBar.class);
        target.scheduledExpandableListView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.exp_scheduled_activity, "field 'scheduledExpandableListView'"), R.id.exp_scheduled_activity, "field 'scheduledExpandableListView'", ExpandableListView.class);
    }

    @Override
    public final void unbind() {
        ScheduledFragmentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pDialog = null;
        target.scheduledExpandableListView = null;
    }
}
