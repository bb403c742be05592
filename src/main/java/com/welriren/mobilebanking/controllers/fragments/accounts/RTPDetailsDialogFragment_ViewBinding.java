/*
 * Connects the bound fields of RTPDetailsDialogFragment to views in the inflated layout and wires
 * up the close button, then undoes both on unbind. The constructor fills each field from its view
 * id, looking up only the progress bar as optional, and routes close-button clicks through a
 * DebouncedClickListener to tooltipCloseBtnClick. unbind clears those fields and the listener and
 * may run only once.
 */
package com.welriren.mobilebanking.controllers.fragments.accounts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;

public class RTPDetailsDialogFragment_ViewBinding implements Unbinder {
    public RTPDetailsDialogFragment target;

    /**
     * Kept so unbind can remove the click listener set on this view.
     */
    public View closeButton;

    public RTPDetailsDialogFragment_ViewBinding(RTPDetailsDialogFragment target, View source) {
        this.target = target;

        View view;
        // findOptionalViewAsType allows a missing progress_tooltip, so pDialog may be set to null.
        target.pDialog = binding.ViewFinder.findOptionalViewAsType(source, R.id.progress_tooltip, "field 'pDialog'", ContentLoadingProgressBar.class);
        target.layout_popup = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(source, R.id.popup_layout, "field 'layout_popup'"), R.id.popup_layout, "field 'layout_popup'", LinearLayout.class);
        target.tvTooltipTitle = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(source, R.id.tv_tooltip_popup_title, "field 'tvTooltipTitle'"), R.id.tv_tooltip_popup_title, "field 'tvTooltipTitle'", AppCompatTextView.class);
        target.tvTooltipContent = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(source, R.id.tv_popup_content, "field 'tvTooltipContent'"), R.id.tv_popup_content, "field 'tvTooltipContent'", AppCompatTextView.class);
        // Looked up once and used both for the field and for the click listener.
        view = binding.ViewFinder.findRequiredView(source, R.id.img_tooltip_pop_close_btn, "field 'img_close_btn' and method 'tooltipCloseBtnClick'");
        target.img_close_btn = binding.ViewFinder.castView(view, R.id.img_tooltip_pop_close_btn, "field 'img_close_btn'", AppCompatImageView.class);
        closeButton = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tooltipCloseBtnClick();
            }
        });
    }

    @Override
    public final void unbind() {
        RTPDetailsDialogFragment target = this.target;
        // Because target is nulled first, a second unbind throws here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pDialog = null;
        target.layout_popup = null;
        target.tvTooltipTitle = null;
        target.tvTooltipContent = null;
        target.img_close_btn = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
