/*
 * Binds the text row's textView and image on top of the base parentLayout. Unbind clears them
 * before delegating.
 */
package com.welriren.mobilebanking.pub.lorbeRo.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class LorbeRoActivityAdapter$DialogItemViewHolderText_ViewBinding extends LorbeRoActivityAdapter$DialogItemViewHolder_ViewBinding {
    public LorbeRoActivityAdapter$DialogItemViewHolderText typedTarget;

    public LorbeRoActivityAdapter$DialogItemViewHolderText_ViewBinding(LorbeRoActivityAdapter$DialogItemViewHolderText target, View source) {
        super(target, source);

        this.typedTarget = target;


        target.textView = ViewFinder.findViewAsType(source, R.id.lorbero_dialog_item_text, "field 'textView'", AppCompatTextView.class);
        // image is looked up and then cast in two separate ViewFinder calls, unlike textView,
        // which uses a single findViewAsType call.
        target.image = ViewFinder.castView(ViewFinder.findView(source, R.id.lorbero_dialog_item_image, "field 'image'"), R.id.lorbero_dialog_item_image, "field 'image'", ImageView.class);
    }

    @Override
    public final void unbind() {
        LorbeRoActivityAdapter$DialogItemViewHolderText target = this.typedTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing typedTarget first makes a second unbind throw before either field is touched.
        this.typedTarget = null;


        target.textView = null;
        target.image = null;

        // The base unbind runs last and clears parentLayout and the base target.
        super.unbind();
    }
}
