/*
 * A ListView that takes over a touch sequence once the finger has moved sideways beyond the system
 * touch slop. It then keeps intercepting until the gesture ends. Touches on the list and on the
 * host activity's decor view are also fed to a GestureDetector. The constructor needs an Activity
 * context.
 */
package com.welriren.mobilebanking.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

public class SwipeListView extends ListView implements View.OnTouchListener {

	/**
	 * Minimum horizontal movement, in pixels, before a gesture counts as a swipe.
	 */
	public final int touchSlop;
	/**
	 * Set once movement exceeds the slop, and cleared on up or cancel.
	 */
	public boolean swiping;
	private float downX;
	public final GestureDetector gestureDetector;

	public SwipeListView(final Context context, final AttributeSet attributeset) {
		super(context, attributeset);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		// The context is cast to Activity to reach its decor view, so any other context throws
		// ClassCastException. This view registers as the touch listener for both itself and the
		// whole window's decor view.
		setOnTouchListener(this);
		((Activity) context).getWindow().getDecorView()
				.setOnTouchListener(this);
		gestureDetector = new GestureDetector(context, new GestureListener());
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent motionevent) {
		switch (motionevent.getActionMasked()) {
		default:
			break;

		case MotionEvent.ACTION_DOWN:
			// Remembers where the gesture began so later moves can be measured from it.
			downX = motionevent.getX();
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			swiping = false;
			return false;

		case MotionEvent.ACTION_MOVE:
			// Once swiping starts, every further move is intercepted without re-measuring.
			if (swiping)
				return true;

			// The distance is truncated to an int before comparing. With a slop of 24 and a down
			// at x 100, a move to 130 gives 30 and intercepts, while a move to 124.9 gives 24 and
			// does not.
			if (Math.abs((int) (motionevent.getX() - downX)) > touchSlop) {
				swiping = true;
				return true;
			}
			break;
		}
		// Down and other actions fall through to the normal ListView interception.
		return super.onInterceptTouchEvent(motionevent);
	}

	/**
	 * Detects fling gestures on the list.
	 * */
	public final class GestureListener extends
			GestureDetector.SimpleOnGestureListener {

		/**
		 * Distance in pixels a fling must cover along its main axis.
		 */
		private static final int SWIPE_MIN_DISTANCE = 100;

		@Override
		public final boolean onDown(MotionEvent e) {
			// Returning true on down lets the detector keep tracking the gesture, so onFling can
			// fire.
			return true;
		}

		@Override
		public final boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			try {
				float diffY = e2.getY() - e1.getY();
				float diffX = e2.getX() - e1.getX();
				// swipes are detected but not acted on
				if (Math.abs(diffX) > Math.abs(diffY)) {
					if (Math.abs(diffX) > SWIPE_MIN_DISTANCE) {
						Math.abs(velocityX);
					}
				} else if (Math.abs(diffY) > SWIPE_MIN_DISTANCE) {
					Math.abs(velocityY);
				}
				// Any fling that does not throw is reported as handled.
				return true;
			} catch (Exception exception) {
				exception.printStackTrace();
				return false;
			}
		}

	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		// Returns whether the gesture detector consumed the event.
		return gestureDetector.onTouchEvent(motionevent);
	}
}
