/*
 * Binds NewProgressFragment's progress_bar and topHeaderScroll fields to views found by id in its
 * layout, and clears both fields again in unbind.
 */
package com.welriren.mobilebanking.controllers.fragments;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class NewProgressFragment_ViewBinding implements Unbinder {
    public NewProgressFragment target;

    public NewProgressFragment_ViewBinding(NewProgressFragment target, View source) {
        this.target = target;

        target.progress_bar = ViewFinder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", LinearLayout.class);
        target.topHeaderScroll = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.top_header_scroll, "field 'topHeaderScroll'"), R.id.top_header_scroll, "field 'topHeaderScroll'", HorizontalScrollView.class);
    }

    @Override
    public void unbind() {
        NewProgressFragment target = this.target;
        // The first unbind clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.progress_bar = null;
        target.topHeaderScroll = null;
    }
}
