package com.welriren.mobilebanking.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class CustomSpinner extends AppCompatSpinner {
    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
