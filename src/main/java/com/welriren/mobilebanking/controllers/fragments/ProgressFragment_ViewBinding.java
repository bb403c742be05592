/*
 * Connects ProgressFragment's two bound fields to views in an inflated layout: the constructor
 * finds the required views in source and assigns them to the target, and unbind nulls them and
 * drops the target.
 */
package com.welriren.mobilebanking.controllers.fragments;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class ProgressFragment_ViewBinding implements Unbinder {
    public ProgressFragment target;

    public ProgressFragment_ViewBinding(ProgressFragment target, View source) {
        this.target = target;

        target.progress_bar = ViewFinder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", LinearLayout.class);
        target.topHeaderScroll = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.top_header_scroll, "field 'topHeaderScroll'"), R.id.top_header_scroll, "field 'topHeaderScroll'", HorizontalScrollView.class);
    }

    @Override
    public void unbind() {
        ProgressFragment target = this.target;
        // Clearing target first makes a second unbind fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress_bar = null;
        target.topHeaderScroll = null;
    }
}
