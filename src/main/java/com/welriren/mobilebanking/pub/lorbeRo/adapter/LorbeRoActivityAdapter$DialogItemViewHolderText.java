/*
 * Holder for a dialog row with an image and text. Both views are bound by the base constructor.
 */
package com.welriren.mobilebanking.pub.lorbeRo.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.mtb.mbanking.sc.retail.prod.R;

public class LorbeRoActivityAdapter$DialogItemViewHolderText extends LorbeRoActivityAdapter$DialogItemViewHolder {

    @BindView(R.id.lorbero_dialog_item_image)
    ImageView image;

    @BindView(R.id.lorbero_dialog_item_text)
    AppCompatTextView textView;

    public LorbeRoActivityAdapter$DialogItemViewHolderText(View itemView) {
        super(itemView);
    }

}
