/*
 * Draws one horizontal divider under each child currently attached to a RecyclerView, spanning the
 * parent's width minus its left and right padding. The divider drawable comes either from the
 * theme's listDivider attribute or from the line_divider drawable, depending on the constructor
 * used.
 */
package com.welriren.mobilebanking.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mtb.mbanking.sc.retail.prod.R;

/**
 * Decorator class for the items of the list, this is facilitates in
 * breaking down the list to definite dividers.
 */

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Attribute set passed to obtainStyledAttributes; index 0 below refers to listDivider.
     */
    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    public final Drawable divider;

    public SimpleDividerItemDecoration(Context context) {
        TypedArray styledAttrs = context.obtainStyledAttributes(ATTRS);
        divider = styledAttrs.getDrawable(0);
        // The TypedArray is recycled right after reading, as the platform requires, and must not
        // be used afterwards.
        styledAttrs.recycle();
    }

    public SimpleDividerItemDecoration(Context context, int resId) {
        // Always loads the line_divider drawable.
        divider = ContextCompat
                .getDrawable(context, R.drawable.line_divider);
    }


    @Override
    public final void onDraw(Canvas c, RecyclerView parent) {
        // Left and right edges stay inside the parent's padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider sits just below the child's bottom margin. For example, a child bottom
            // of 200, a margin of 8 and an intrinsic height of 2 give a divider from y 208 to y
            // 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
