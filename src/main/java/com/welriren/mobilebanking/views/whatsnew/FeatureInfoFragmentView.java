/*
 * Builds the view for one feature page from the FeatureContent stored under "item" in the
 * fragment's arguments. The constructor inflates the layout the item names and binds the annotated
 * fields through ButterKnife. It then fills the image, the optional header and the two sub texts.
 * If the arguments or the item are missing, nothing is inflated and rootView stays null.
 */
package com.welriren.mobilebanking.views.whatsnew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.fragments.whatsnew.FeatureInfoFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.FeatureContent;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

public class FeatureInfoFragmentView extends BaseView implements IView {

    @Nullable
    @BindView(R.id.header)
    AppCompatTextView headerText;

    @Nullable
    @BindView(R.id.sub_text1)
    AppCompatTextView sub_text1;

    @Nullable
    @BindView(R.id.sub_text2)
    AppCompatTextView sub_text2;

    @BindView(R.id.img_content)
    AppCompatImageView imageView;

    /**
     * Stays null unless a FeatureContent item was found in the arguments.
     */
    public View rootView;

    public FeatureInfoFragmentView(LayoutInflater inflater, FeatureInfoFragment fragment) {
        super();
        Bundle bundle = fragment.getArguments();
        if (bundle != null && bundle.containsKey("item")) {
            FeatureContent item = (FeatureContent)bundle.getSerializable("item");
            if (item != null) {
                // The layout is inflated with no parent, so whoever uses rootView has to attach
                // it.
                rootView = inflater.inflate(item.getLayoutResId(), null);
                // Binding must happen before the setters below, which read the fields it fills.
                // The result is kept in the inherited unbinder so it can be released later.
                unbinder = ButterKnife.bind(this, rootView);
                //Set Image asset
                imageView.setImageResource(item.getImageResId());
                //Set Header text
                if (item.getHeaderResId() != 0) {
                    // A header resource id of 0 means no header, so the layout's own header text
                    // is left as it is.
                    headerText.setText(item.getHeaderResId());
                }
                //Set sub texts
                sub_text1.setText(item.getSubText1());
                sub_text2.setText(item.getSubText2());


            }
        }
    }

}
