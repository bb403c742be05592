/*
 * Closes the hosting Activity when the user flings left anywhere on its window. The view sets
 * itself as touch listener on itself and on the window's decor view, and passes each event to a
 * GestureDetector whose listener judges the fling. The context passed in must be an Activity.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.mtb.mbanking.sc.retail.prod.R;

/**
 * The Class SwipeView.
 */
public class SwipeView extends View implements View.OnTouchListener {

	/** The gesture detector. */
	public final GestureDetector gestureDetector;

	/** The context. */
	public final Context context;

	/**
	 * Instantiates a new swipe view.
	 *
	 * @param context the context
	 */
	public SwipeView(Context context) {
		super(context);
		this.context = context;
		setOnTouchListener(this);
		// A context that is not an Activity makes this cast throw ClassCastException.
		Activity act = (Activity) context;
		View v = act.getWindow().getDecorView();
		v.setOnTouchListener(this);
		gestureDetector = new GestureDetector(context, new GestureListener());
	}

	/**
	 * Gesture listener that finishes the activity on a left swipe.
	 */
	public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

		/* (non-Javadoc)
		 * @see android.view.GestureDetector.SimpleOnGestureListener#onDown(android.view.MotionEvent)
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			// Returning true claims the down event, so the later moves and the up still reach the
			// detector and onFling can fire.
			return true;
		}

		/* (non-Javadoc)
		 * @see android.view.GestureDetector.SimpleOnGestureListener#onFling(android.view.MotionEvent, android.view.MotionEvent, float, float)
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
			boolean result = false;
			try {
				float diffY = e2.getY() - e1.getY();
				float diffX = e2.getX() - e1.getX();
				// Example: a fling from x=400 to x=250 with y moving 30 gives diffX=-150, which
				// beats |diffY|; with velocityX of -800 both limits of 100 are passed and the
				// activity finishes, while a rightward fling finishes nothing.
				if (Math.abs(diffX) > Math.abs(diffY)) {
					if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
						if (diffX <= 0) {
							Activity act = (Activity) context;
							act.finish();
							act.overridePendingTransition(R.animator.slide_in_left_anim, R.animator.slide_out_left_anim);
						}
					}
				}
				// Any fling that reaches here counts as handled, whether or not it finished the
				// activity; only an exception returns false.
				result = true;
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			return result;
		}
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
}
