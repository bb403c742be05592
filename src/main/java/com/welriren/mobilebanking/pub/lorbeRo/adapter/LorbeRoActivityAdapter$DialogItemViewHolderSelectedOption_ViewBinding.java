/*
 * Binds the selected-option row's textView in addition to the base parentLayout. Unbind clears the
 * subclass field and then delegates to the base binding.
 */
package com.welriren.mobilebanking.pub.lorbeRo.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

/**
 * Text rows share the lorbero_dialog_item_text id, so this layout must provide it as an
 * AppCompatTextView.
 */
public class LorbeRoActivityAdapter$DialogItemViewHolderSelectedOption_ViewBinding extends LorbeRoActivityAdapter$DialogItemViewHolder_ViewBinding {
    public LorbeRoActivityAdapter$DialogItemViewHolderSelectedOption typedTarget;

    public LorbeRoActivityAdapter$DialogItemViewHolderSelectedOption_ViewBinding(LorbeRoActivityAdapter$DialogItemViewHolderSelectedOption target, View source) {
        super(target, source);

        // Kept separately because the inherited target field is typed only as the base holder.
        this.typedTarget = target;


        target.textView = ViewFinder.findViewAsType(source, R.id.lorbero_dialog_item_text, "field 'textView'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        LorbeRoActivityAdapter$DialogItemViewHolderSelectedOption target = this.typedTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling typedTarget first makes a repeated unbind throw before any field is touched.
        this.typedTarget = null;


        target.textView = null;

        // Clears parentLayout and the base target last, after the subtype's own field.
        super.unbind();
    }
}
