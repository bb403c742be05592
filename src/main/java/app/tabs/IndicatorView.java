package app.tabs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A tab whose selection indicator may span only its content: the visible children, from the leftmost to the
 * rightmost edge, and the tallest of them.
 */
public class IndicatorView extends LinearLayout {
    public IndicatorView(Context context) {
        super(context);
    }

    public int getContentWidth() {
        int left = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                left = Math.min(left, child.getLeft());
                right = Math.max(right, child.getRight());
            }
        }
        return right < left ? 0 : right - left;
    }

    public int getContentHeight() {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                height = Math.max(height, child.getHeight());
            }
        }
        return height;
    }
}
