package com.welriren.mobilebanking.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image view that shows a rendered check image page. */
public class MNTImageView extends AppCompatImageView {
    public MNTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
