/*
 * Listens to one view's animation, acting only when the view is an ActionBarContextView.
 * onAnimationStart clears suppressed and onAnimationCancel sets it. As a result, onAnimationEnd
 * applies the stored visibility only after a run that was not cancelled, and a
 * FloatingActionButton view gets no calls.
 */
package app.view;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.animation.AnimationListener;

// Applies the final visibility to the context view when its animation ends, unless it was cancelled.
public final class ViewActionHandler implements AnimationListener {

    public final View view;

    public boolean suppressed;

    /**
     * Starts at 0, which is View.VISIBLE. The ActionBarContextView constructor leaves it at 0 as
     * well, because int fields default to zero.
     */
    public int visibility;

    public ViewActionHandler(FloatingActionButton floatingActionButton) {
        suppressed = false;
        visibility = 0;
        this.view = floatingActionButton;
    }

    public ViewActionHandler(ActionBarContextView actionBarContextView) {
        this.view = actionBarContextView;
        this.suppressed = false;
    }

    @Override
    public void onAnimationEnd() {
        // A cancel before the end keeps suppressed true, so the end does nothing until the next
        // start resets it.
        if (suppressed) {
            return;
        }
        if (!(this.view instanceof ActionBarContextView)) {
            return;
        }
        ActionBarContextView actionBarContextView = (ActionBarContextView) this.view;
        actionBarContextView.f = null;
        ActionBarContextView.b(actionBarContextView, this.visibility);
    }

    @Override
    public void onAnimationCancel() {
        this.suppressed = true;
    }

    @Override
    public void onAnimationStart() {
        if (this.view instanceof ActionBarContextView) {
            ActionBarContextView.a((ActionBarContextView) this.view);
        }
        // Reset after the start work so that an earlier cancel does not block this run's end.
        this.suppressed = false;
    }
}
