/*
 * Holder for a selected-option dialog row that shows a single text view. The text view is bound by
 * the base constructor.
 */
package com.welriren.mobilebanking.pub.lorbeRo.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.mtb.mbanking.sc.retail.prod.R;

public class LorbeRoActivityAdapter$DialogItemViewHolderSelectedOption extends LorbeRoActivityAdapter$DialogItemViewHolder {

    @BindView(R.id.lorbero_dialog_item_text)
    AppCompatTextView textView;

    public LorbeRoActivityAdapter$DialogItemViewHolderSelectedOption(View itemView) {
        super(itemView);
    }

}
