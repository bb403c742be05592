/*
 * Wires GenericVerbiageView's four bound fields to views found by id in a source view, and clears
 * them again on unbind. The constructor stores the target and fills each field through ViewFinder,
 * passing a description of the field. unbind can succeed only once: it nulls the stored target
 * before clearing the fields, so a second call throws.
 */
package com.welriren.mobilebanking.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import binding.ViewFinder;
import com.mtb.mbanking.sc.retail.prod.R;

public class GenericVerbiageView_ViewBinding implements Unbinder {
    public GenericVerbiageView target;

    public GenericVerbiageView_ViewBinding(GenericVerbiageView target, View source) {
        this.target = target;

        // The toolbar uses a single typed lookup, while each of the other three fields is first
        // found and then cast to its class.
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.continueButton = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.btn_camp_continue, "field 'continueButton'"), R.id.btn_camp_continue, "field 'continueButton'", AppCompatButton.class);
        target.backButton = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.btn_camp_back, "field 'backButton'"), R.id.btn_camp_back, "field 'backButton'", AppCompatButton.class);
        target.tvgeneric = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_generic, "field 'tvgeneric'"), R.id.tv_generic, "field 'tvgeneric'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        GenericVerbiageView target = this.target;
        // Reached on a repeated unbind, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.continueButton = null;
        target.backButton = null;
        target.tvgeneric = null;
    }
}
