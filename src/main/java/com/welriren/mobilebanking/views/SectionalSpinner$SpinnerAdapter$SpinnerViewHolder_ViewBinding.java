/*
 * Looks up the three views of one spinner row inside an inflated item view and stores them on a
 * SpinnerViewHolder, then clears them again in unbind. The constructor must run before unbind, and
 * unbind works once: a second call throws.
 */
package com.welriren.mobilebanking.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mtb.mbanking.sc.retail.prod.R;

/**
 * Binds the views of a spinner item to its view holder.
 */

public class SectionalSpinner$SpinnerAdapter$SpinnerViewHolder_ViewBinding implements Unbinder {
    public SectionalSpinner.SpinnerAdapter.SpinnerViewHolder target;

    @UiThread
    public SectionalSpinner$SpinnerAdapter$SpinnerViewHolder_ViewBinding(SectionalSpinner.SpinnerAdapter.SpinnerViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent from the source view or
        // the view has a different type.
        target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout_spinner, "field 'spinnerLayout'", LinearLayout.class);
        target.spinnerItem = Utils.castView(Utils.findRequiredView(source, R.id.tv_spinner_item, "field 'spinnerItem'"), R.id.tv_spinner_item, "field 'spinnerItem'", AppCompatTextView.class);
        target.imgLine = Utils.castView(Utils.findRequiredView(source, R.id.img_line_seperator, "field 'imgLine'"), R.id.img_line_seperator, "field 'imgLine'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        SectionalSpinner.SpinnerAdapter.SpinnerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that a repeated unbind reaches the exception
        // above instead of nulling fields twice.
        this.target = null;

        target.spinnerLayout = null;
        target.spinnerItem = null;
        target.imgLine = null;
    }
}
