/*
 * A WebView that acts as a nested-scrolling child, so a scrolling parent can move along with the
 * page. Each touch event is copied and shifted by nestedOffsetY, the distance the parent has taken
 * during the current gesture, before the WebView handles it. On every move the parent is offered
 * the scroll first, then the page scrolls, and whatever is left over is offered to the parent.
 * Every helper call uses scroll type 0, touch.
 */
package com.welriren.mobilebanking.controllers.adapter.moneymanagement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class NestedWebView extends WebView implements NestedScrollingChild {

    public final NestedScrollingChildHelper nestedHelper;
    /**
     * Output arrays that are reused on every move event so no new arrays are allocated.
     */
    public final int[] scrollOffset = new int[2];
    public final int[] scrollConsumed = new int[2];
    /**
     * The finger's y from the previous event, less any amount consumed by the parent.
     */
    public int lastMotionY;
    /**
     * Total vertical shift applied to events in the current gesture; reset to 0 on each
     * ACTION_DOWN.
     */
    public int nestedOffsetY;

    public NestedWebView(Context context, AttributeSet attrs) {
        // Passing the default webViewStyle attribute keeps the look of a normal WebView; nested
        // scrolling is turned on at construction.
        super(context, attrs, android.R.attr.webViewStyle);
        nestedHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedHelper.hasNestedScrollingParent(0);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean retValue = false;
        // The copy is shifted instead of the caller's event and is recycled before returning.
        MotionEvent vtev = MotionEvent.obtain(event);
        final int actionMasked = vtev.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        int y = (int) vtev.getY();
        vtev.offsetLocation(0, nestedOffsetY);
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: {
                retValue = super.onTouchEvent(vtev);
                lastMotionY = y;
                // 2 = vertical scroll axis
                startNestedScroll(2);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Positive when the finger moves up: a last y of 500 and a y of 480 give 20.
                int deltaY = lastMotionY - y;
                int consumedY = 0;
                if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
                    consumedY = scrollConsumed[1];
                    deltaY -= scrollOffset[1];
                    vtev.offsetLocation(0, -scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                }
                int oldScrollY = getScrollY();
                retValue = super.onTouchEvent(vtev);
                // How far the page itself actually scrolled. For example, a scrollY of 100 before
                // and 112 after gives 12; with a deltaY of 20, the other 8 are passed to the
                // parent as unconsumed.
                int scrolledDeltaY = getScrollY() - oldScrollY;
                if (dispatchNestedScroll(0, scrolledDeltaY, 0, deltaY - scrolledDeltaY, scrollConsumed)) {
                    consumedY += scrollConsumed[1];
                    vtev.offsetLocation(0, scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                    lastMotionY -= scrollConsumed[1];
                }
                // The next move is measured from this y minus whatever was consumed along the way.
                lastMotionY = y - consumedY;
                break;
            }
            case MotionEvent.ACTION_UP: {
                retValue = super.onTouchEvent(vtev);
                // Both UP and CANCEL end the nested scroll, so the parent is never left waiting on
                // a gesture that has ended.
                stopNestedScroll();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                retValue = super.onTouchEvent(vtev);
                stopNestedScroll();
                break;
            }
        }

        vtev.recycle();
        return retValue;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // The axis flags are passed straight to the helper with type 0, touch, the same type the
        // other helper calls use.
        return nestedHelper.startNestedScroll(axes, 0);
    }

    @Override
    public void stopNestedScroll() {
        nestedHelper.stopNestedScroll(0);
    }

}
