package com.welriren.mobilebanking.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class CustomTextViewWithTooltip extends AppCompatTextView {
    public CustomTextViewWithTooltip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmTooltipKey(String tooltipKey) {
    }

    public void setTitleEnabled(boolean titleEnabled) {
    }
}
