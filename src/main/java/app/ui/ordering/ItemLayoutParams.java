package app.ui.ordering;

import android.view.ViewGroup;

/** A child's layout params that ViewOrderComparator (mode 1) orders by: pinned children after the others, else by position. */
public class ItemLayoutParams extends ViewGroup.LayoutParams {
    public boolean pinned;
    public int position;

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
