/*
 * Moves a button up and down with an animation so it stays above the on-screen keyboard as the
 * window's visible frame shrinks or grows. The constructor records the visible frame's bottom at
 * creation and derives a threshold of a quarter of it. Each global layout pass compares the new
 * visible bottom with the one from the previous pass and picks a translationY animation from that
 * change. previousBottom is the only state carried between passes.
 */
package com.welriren.mobilebanking.views;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatButton;

public class AdjustingViewGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    /**
     * Visible-frame bottom seen on the last layout pass. It starts at 0, so the first pass sees a
     * large negative difference and takes the keyboard-hidden branch.
     */
    public int previousBottom;
    
    public final int initialBottom;
    public final int keyboardThreshold;
    public final AppCompatButton view;
    public boolean keyboardShown;
    
    public AdjustingViewGlobalLayoutListener(AppCompatButton v)
    {
        view = v;
        Rect visibleFrame = new Rect();
        view.getWindowVisibleDisplayFrame(visibleFrame);
        initialBottom = visibleFrame.bottom;
        // A quarter of the initial visible bottom. For example, a frame bottom of 2000 gives 500,
        // so only frame changes larger than 500 px count as the keyboard appearing or
        // disappearing.
        keyboardThreshold = initialBottom / 4;
    }
    
    @Override
    public final void onGlobalLayout()
    {
        
        Rect visibleFrame = new Rect();
        view.getWindowVisibleDisplayFrame(visibleFrame);
        
        int[] location = new int[]{0, 0};
        view.getLocationOnScreen(location);
        
        int viewY = location[1];
        int viewHeight = view.getHeight();
        int viewBottom = viewY + viewHeight;
        
        int screenBottom = visibleFrame.bottom;
        // Positive when the visible frame shrank since the last pass, negative when it grew.
        int difference = previousBottom - screenBottom;
        ObjectAnimator animator = null;
        
        // A large change of the visible frame means the keyboard was shown or hidden
        if (Math.abs(difference) > keyboardThreshold)
        {
            keyboardShown = difference > 0;
            // Lift distance is the frame shrink minus the gap already below the button. For
            // example, a shrink of 800, a button bottom of 1900 and an initial bottom of 2000 give
            // 700.
            int animDir = difference - (initialBottom - viewBottom);
            
            int layoutHeight = view.getRootView().getHeight();
            int viewHeights = view.getHeight();
            Rect rc1 = new Rect();
            view.getWindowVisibleDisplayFrame(rc1);
            int rc1H = view.getRootView().getHeight();
            if(keyboardShown)
            {
                animator = ObjectAnimator.ofFloat(view, "translationY", -animDir);
            }
            else
            {
                // When the frame grows, the button returns to translation 0 only if the growth
                // exceeds its bottom margin.
                if (Math.abs(difference) > ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin)
                {
                    animator = ObjectAnimator.ofFloat(view, "translationY", 0);
                }
            }
        }
        else
        {
            // Small changes while the frame is still more than the threshold below its initial
            // bottom shift the button by the same amount from its current translation. For
            // example, a 60 px shrink moves it up 60 px.
            int keyboardHeight = initialBottom - visibleFrame.bottom;
            
            animator = keyboardHeight > keyboardThreshold && difference != 0 ? ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY() + -difference) : null;
        }
        if (animator != null)
        {
            animator.start();
        }
        // Stored after the animation is chosen, so the next pass measures its change against this
        // one.
        previousBottom = screenBottom;
    }
}
