/*
 * Binds the TimeStampMTB row's textView on top of the base parentLayout. Unbind clears it and then
 * delegates to the base.
 */
package com.welriren.mobilebanking.pub.lorbeRo.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class LorbeRoActivityAdapter$DialogItemViewHolderTimeStampMTB_ViewBinding extends LorbeRoActivityAdapter$DialogItemViewHolder_ViewBinding {
    public LorbeRoActivityAdapter$DialogItemViewHolderTimeStampMTB typedTarget;

    public LorbeRoActivityAdapter$DialogItemViewHolderTimeStampMTB_ViewBinding(LorbeRoActivityAdapter$DialogItemViewHolderTimeStampMTB target, View source) {
        super(target, source);

        // Kept separately because the inherited target field holds only the base holder type.
        this.typedTarget = target;


        target.textView = ViewFinder.findViewAsType(source, R.id.lorbero_dialog_item_text, "field 'textView'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        LorbeRoActivityAdapter$DialogItemViewHolderTimeStampMTB target = this.typedTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling typedTarget first means a repeated unbind throws before any field is cleared.
        this.typedTarget = null;


        target.textView = null;

        // The base unbind runs last and clears parentLayout.
        super.unbind();
    }
}
