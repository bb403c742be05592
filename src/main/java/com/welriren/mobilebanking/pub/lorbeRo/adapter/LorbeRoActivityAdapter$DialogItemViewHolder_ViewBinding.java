/*
 * Base binding for every dialog row holder. It fills parentLayout from the source view and, on
 * unbind, clears it, and each subclass binding extends it.
 */
package com.welriren.mobilebanking.pub.lorbeRo.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class LorbeRoActivityAdapter$DialogItemViewHolder_ViewBinding implements Unbinder {
    public LorbeRoActivityAdapter$DialogItemViewHolder target;

    public LorbeRoActivityAdapter$DialogItemViewHolder_ViewBinding(LorbeRoActivityAdapter$DialogItemViewHolder target, View source) {
        this.target = target;


        target.parentLayout = ViewFinder.findViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LorbeRoActivityAdapter$DialogItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field means a second call throws instead of passing silently.
        this.target = null;


        target.parentLayout = null;
    }
}
