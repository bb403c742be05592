/*
 * Connects ContextualHelpDialogFragment's annotated fields to views in its inflated layout and
 * wires the close button. The constructor looks up each view by id. unbind clears the fields and
 * the click listener so that the fragment no longer holds the views.
 */
package com.welriren.mobilebanking.controllers.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class ContextualHelpDialogFragment_ViewBinding implements Unbinder {
    public ContextualHelpDialogFragment target;
    /**
     * Kept so that unbind can remove the listener from the same view.
     */
    public View closeButtonView;

    public ContextualHelpDialogFragment_ViewBinding(ContextualHelpDialogFragment target, View source) {
        this.target = target;

        // Only the progress view is looked up as optional, so pDialog may be null, while the other
        // four use required lookups.
        target.pDialog = ViewFinder.findOptionalViewAsType(source, R.id.progress_tooltip, "field 'pDialog'", ContentLoadingProgressBar.class);
        target.layout_popup = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.popup_layout, "field 'layout_popup'"), R.id.popup_layout, "field 'layout_popup'", LinearLayout.class);
        target.tvTooltipTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_tooltip_popup_title, "field 'tvTooltipTitle'"), R.id.tv_tooltip_popup_title, "field 'tvTooltipTitle'", AppCompatTextView.class);
        target.tvTooltipContent = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_popup_content, "field 'tvTooltipContent'"), R.id.tv_popup_content, "field 'tvTooltipContent'", AppCompatTextView.class);
        closeButtonView = ViewFinder.findRequiredView(source, R.id.img_tooltip_pop_close_btn, "field 'img_close_btn' and method 'tooltipCloseBtnClick'");
        target.img_close_btn = ViewFinder.castView(closeButtonView, R.id.img_tooltip_pop_close_btn, "field 'img_close_btn'", AppCompatImageView.class);
        // Clicks go through DebouncedClickListener to tooltipCloseBtnClick, which dismisses the
        // dialog.
        closeButtonView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.tooltipCloseBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        ContextualHelpDialogFragment target = this.target;
        // The first unbind clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.pDialog = null;
        target.layout_popup = null;
        target.tvTooltipTitle = null;
        target.tvTooltipContent = null;
        target.img_close_btn = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
