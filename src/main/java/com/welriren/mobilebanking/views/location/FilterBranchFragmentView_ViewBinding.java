/*
 * Connects FilterBranchFragmentView's two checkboxes and done button to their views in the
 * inflated layout and lets them be cleared again. The constructor looks each view up by id as a
 * required view of the expected type. unbind nulls those fields and may be called only once per
 * binding.
 */
package com.welriren.mobilebanking.views.location;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class FilterBranchFragmentView_ViewBinding implements Unbinder {
    public FilterBranchFragmentView target;

    public FilterBranchFragmentView_ViewBinding(FilterBranchFragmentView target, View source) {
        this.target = target;

        target.checkBoxAtmsAll = ViewFinder.findRequiredViewAsType(source, R.id.checkbox_atm_all, "field 'checkBoxAtmsAll'", AppCompatCheckBox.class);
        target.checkBoxBranchesAll = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.checkbox_branches_all, "field 'checkBoxBranchesAll'"), R.id.checkbox_branches_all, "field 'checkBoxBranchesAll'", AppCompatCheckBox.class);
        target.btnFilterDone = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.btn_filter_done, "field 'btnFilterDone'"), R.id.btn_filter_done, "field 'btnFilterDone'", AppCompatButton.class);
    }

    @Override 
    public final void unbind() {
        FilterBranchFragmentView target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBoxAtmsAll = null;
        target.checkBoxBranchesAll = null;
        target.btnFilterDone = null;
    }
}
