/*
 * Holder for a dialog row shown as a Button. The button is bound by the base constructor's
 * ButterKnife call.
 */
package com.welriren.mobilebanking.pub.lorbeRo.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.mtb.mbanking.sc.retail.prod.R;

public class LorbeRoActivityAdapter$DialogItemViewHolderOption extends LorbeRoActivityAdapter$DialogItemViewHolder {

    @BindView(R.id.lorbero_dialog_item_option)
    Button button;

    public LorbeRoActivityAdapter$DialogItemViewHolderOption(View itemView) {
        super(itemView);
    }

}
