/*
 * A smooth scroller whose behaviour depends on type: type 1 scrolls fast and, on reaching the
 * target, snaps it using the SnapHelper held as owner; type 0 gives no scroll vector and throws
 * when asked to bring a view into view; any other type keeps LinearSmoothScroller's defaults.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public final class CarouselScroller extends LinearSmoothScroller {
   public final int type;
   public final Object owner;

   public CarouselScroller(Object owner, Context context, int type) {
      super(context);
      this.type = type;
      this.owner = owner;
   }

   @Override
   public float calculateSpeedPerPixel(DisplayMetrics metrics) {
      switch(this.type) {
      case 1:
         // A fixed 100 ms per inch: at 400 dpi this is 0.25 ms per pixel.
         return 100.0F / (float)metrics.densityDpi;
      default:
         return super.calculateSpeedPerPixel(metrics);
      }
   }

   @Override
   public int calculateTimeForDeceleration(int distance) {
      switch(this.type) {
      case 1:
         // Caps deceleration time at 100 ms however long the distance.
         return Math.min(100, super.calculateTimeForDeceleration(distance));
      default:
         return super.calculateTimeForDeceleration(distance);
      }
   }

   @Override
   public PointF computeScrollVectorForPosition(int position) {
      switch(this.type) {
      case 0:
         return null;
      default:
         return super.computeScrollVectorForPosition(position);
      }
   }

   @Override
   public int calculateDxToMakeVisible(View view, int snapPreference) {
      switch(this.type) {
      case 0:
         // always fails for the carousel variant
         throw new NullPointerException();
      default:
         return super.calculateDxToMakeVisible(view, snapPreference);
      }
   }

   @Override
   public void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
      switch(this.type) {
      case 1:
         // For type 1 the owner must be a SnapHelper, or this cast throws.
         SnapHelper snapHelper = (SnapHelper)this.owner;
         int[] distances = snapHelper.calculateDistanceToFinalSnap(this.getLayoutManager(), view);
         int dx = distances[0];
         int dy = distances[1];
         // The larger of |dx| and |dy| sets the distance, and dividing by 0.3356 stretches the
         // deceleration time into the full duration: 100 ms becomes ceil(297.97) = 298 ms.
         int duration = (int)Math.ceil((double)this.calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356D);
         // A zero snap distance gives zero duration, so the action is left unchanged.
         if(duration > 0) {
            action.update(dx, dy, duration, this.mDecelerateInterpolator);
         }
         break;
      default:
         super.onTargetFound(view, state, action);
      }

   }
}
