/*
 * Static pass-throughs to the platform's inset-animation, inset-builder and process-exit APIs, so
 * callers reach them through one class; the wrapped APIs exist only from API level 30, so callers
 * must check the SDK level first.
 */
package app.actions;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class InsetsApi {
   public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
      return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
   }

   public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
      return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
   }

   public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
      builder.setInsets(typeMask, insets);
   }

   public static List getHistoricalExitReasons(ActivityManager manager) {
      // A null package name means the calling app's own package, and 0 for pid and count means no
      // pid filter and no limit.
      return manager.getHistoricalProcessExitReasons((String)null, 0, 0);
   }

   public static void doNothing() {
   }
}
