/*
 * Base touch listener that sends every touch event to a GestureDetector whose callback adapter
 * holds this listener. Subclasses supply onGesture, and onTouch returns the detector's result as
 * whether the event was consumed.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import gestures.GestureCallbackAdapter;

public abstract class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureCallbackAdapter(1, this));
    }

    public abstract void onGesture();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);
    }
}
