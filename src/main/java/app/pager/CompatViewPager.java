/*
 * ViewPager base that exposes the protected setChildrenDrawingOrderEnabled as a public method, so
 * outside code can switch on custom child drawing order.
 */
package app.pager;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public abstract class CompatViewPager extends ViewPager
{
    public CompatViewPager(Context context)
    {
        super(context);
    }

    public void setChildrenDrawingOrderEnabledCompat(boolean val)
    {
        setChildrenDrawingOrderEnabled(val);
    }
}
