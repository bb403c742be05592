/*
 * Binds the single text view of a drop-down row holder to its layout view, and clears it on
 * unbind.
 */
package com.welriren.mobilebanking.controllers.adapter.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class DropDownAdapter$SpinnerViewHolder_ViewBinding implements Unbinder {
    public DropDownAdapter.SpinnerViewHolder target;

    /**
     * Sets the holder's field directly, once for each new holder.
     */
    public DropDownAdapter$SpinnerViewHolder_ViewBinding(DropDownAdapter.SpinnerViewHolder target, View source) {
        this.target = target;

        target.spinnerItem = ViewFinder.findRequiredViewAsType(source, R.id.tv_spinner_item, "field 'spinnerItem'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // this.target is nulled before the field, so a second unbind finds null and throws
        // IllegalStateException.
        DropDownAdapter.SpinnerViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.spinnerItem = null;
        }
    }
}
