/*
 * Fills AddPayeeView's three bound view fields by looking up ids in the inflated layout, and
 * clears them again on unbind.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AddPayeeView_ViewBinding implements Unbinder {
    public AddPayeeView target;

    public AddPayeeView_ViewBinding(AddPayeeView target, View source) {
        this.target = target;

        target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progressContainer = ViewFinder.castView(ViewFinder.findView(source, R.id.progress_fragment_container, "field 'progressContainer'"), R.id.progress_fragment_container, "field 'progressContainer'", FrameLayout.class);
        target.mScrollView = ViewFinder.castView(ViewFinder.findView(source, R.id.scroll, "field 'mScrollView'"), R.id.scroll, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    public final void unbind() {
        AddPayeeView target = this.target;
        // Unbind works once only. The target is cleared just below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.progressContainer = null;
        target.mScrollView = null;
    }
}
