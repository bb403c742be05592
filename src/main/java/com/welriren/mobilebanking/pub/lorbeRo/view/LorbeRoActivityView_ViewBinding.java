/*
 * Binds LorbeRoActivityView's @BindView fields to views found by id under the given root, and
 * unbinds them again. The constructor looks up each view as required and casts it to the field's
 * type. unbind nulls the same four fields and can run only once.
 */
package com.welriren.mobilebanking.pub.lorbeRo.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class LorbeRoActivityView_ViewBinding implements Unbinder {
    /**
     * Each lookup is required, and the quoted field name describes the failing field if a view is
     * absent or of the wrong type.
     */
    public LorbeRoActivityView_ViewBinding(final LorbeRoActivityView target, View source) {
        this.target = target;
        target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view_lorbero_activity, "field 'mRecyclerView'", RecyclerView.class);
        target.pDialog = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.center_loader, "field 'pDialog'"), R.id.center_loader, "field 'pDialog'", ContentLoadingProgressBar.class);
        target.toolbar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mCloseButton = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.welcome_widget_close_button, "field 'mCloseButton'"), R.id.welcome_widget_close_button, "field 'mCloseButton'", AppCompatImageView.class);
    }

    @Override
    public final void unbind() {
        final LorbeRoActivityView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind call reaches the guard and
        // throws.
        this.target = null;
        target.mRecyclerView = null;
        target.pDialog = null;
        target.toolbar = null;
        target.mCloseButton = null;
    }

    /**
     * Non-null from construction until the first unbind.
     */
    public LorbeRoActivityView target;
}
