/*
 * Binds the option row's button on top of the base parentLayout binding. Unbind clears both
 * through the subclass and then the base.
 */
package com.welriren.mobilebanking.pub.lorbeRo.adapter;

import android.view.View;
import android.widget.Button;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class LorbeRoActivityAdapter$DialogItemViewHolderOption_ViewBinding extends LorbeRoActivityAdapter$DialogItemViewHolder_ViewBinding {
    public LorbeRoActivityAdapter$DialogItemViewHolderOption typedTarget;

    public LorbeRoActivityAdapter$DialogItemViewHolderOption_ViewBinding(LorbeRoActivityAdapter$DialogItemViewHolderOption target, View source) {
        // The base constructor binds parentLayout first, and typedTarget keeps the subtype that
        // the base target field cannot hold.
        super(target, source);

        this.typedTarget = target;


        target.button = ViewFinder.findViewAsType(source, R.id.lorbero_dialog_item_option, "field 'button'", Button.class);
    }

    @Override
    public final void unbind() {
        LorbeRoActivityAdapter$DialogItemViewHolderOption target = this.typedTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.typedTarget = null;


        target.button = null;

        // The subclass check runs first, so a second unbind throws here before super clears
        // parentLayout.
        super.unbind();
    }
}
