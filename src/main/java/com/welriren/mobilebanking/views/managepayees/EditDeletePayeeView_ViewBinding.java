/*
 * Binds an EditDeletePayeeView's toolbar, progress container and scroll view to views found by id
 * in the given layout, and clears them again in unbind.
 */
package com.welriren.mobilebanking.views.managepayees;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class EditDeletePayeeView_ViewBinding implements Unbinder {
    /**
     * Nulled by the first unbind; a later call sees null and throws IllegalStateException.
     */
    public EditDeletePayeeView target;

    public EditDeletePayeeView_ViewBinding(final EditDeletePayeeView target, final View view) {
        this.target = target;
        // The toolbar uses the typed lookup, while the other two are looked up and then cast, each
        // call passing a description of its field.
        target.toolbar = ViewFinder.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progressContainer = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.progress_fragment_container, "field 'progressContainer'"), R.id.progress_fragment_container, "field 'progressContainer'", FrameLayout.class);
        target.mScrollView = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.scroll, "field 'mScrollView'"), R.id.scroll, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    public final void unbind() {
        final EditDeletePayeeView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.progressContainer = null;
        target.mScrollView = null;
    }
}
