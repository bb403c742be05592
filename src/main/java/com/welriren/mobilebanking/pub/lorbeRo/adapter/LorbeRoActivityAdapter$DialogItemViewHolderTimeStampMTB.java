/*
 * Holder for the TimeStampMTB dialog row, which carries a single text view bound by the base
 * constructor.
 */
package com.welriren.mobilebanking.pub.lorbeRo.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.mtb.mbanking.sc.retail.prod.R;

public class LorbeRoActivityAdapter$DialogItemViewHolderTimeStampMTB extends LorbeRoActivityAdapter$DialogItemViewHolder {

    @BindView(R.id.lorbero_dialog_item_text)
    AppCompatTextView textView;

    public LorbeRoActivityAdapter$DialogItemViewHolderTimeStampMTB(View itemView) {
        super(itemView);
    }

}
