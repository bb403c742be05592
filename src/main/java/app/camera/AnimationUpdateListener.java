package app.camera;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

/* Not compiled (README, kinds heading): app.wrapper.DismissListener, app.wrapper.FractionState and shape.ShapeBackground, in neither the tree nor a served package.
import app.wrapper.DismissListener;
import app.wrapper.FractionState;

import shape.ShapeBackground;
*/

/**
 * {@link ValueAnimator.AnimatorUpdateListener} whose behaviour is selected by {@code kind}.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public AnimationUpdateListener(int kind, Object target) {
    this.kind = kind;
    this.owner = target;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    Object target = this.owner;
    switch (this.kind) {
      /* Not compiled (README, kinds heading): kind 0 reads the bottom sheet's private shape drawable, which no public member of BottomSheetBehavior gives.
      case 0:
        // Kind 0 requires Float animated values; a null background skips the update.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ShapeBackground background = ((BottomSheetBehavior) target).i;
        if (background != null) {
          background.setInterpolation(floatValue);
        }
        return;
      */
      case 1:
        // Scales both axes by the same value, keeping the aspect ratio.
        float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        TextView textView = (TextView) target;
        textView.setScaleX(scale);
        textView.setScaleY(scale);
        return;
      /* Not compiled (README, kinds heading): kinds 2 and 3's app.wrapper.DismissListener and FractionState, in neither the tree nor a served package.
      case 2:
        // Maps a 0..1 value to 0..255 alpha: 0.5 gives 127 after truncation.
        int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
        DismissListener dismissListener = (DismissListener) target;
        dismissListener.firstLayer.setAlpha(alpha);
        dismissListener.secondLayer.setAlpha(alpha);
        dismissListener.hostView.invalidate();
        return;
      case 3:
        // Uses the animated fraction rather than the value, so the animator's value range has no
        // effect here.
        float interpolation = valueAnimator.getAnimatedFraction();
        ((FractionState) target).fraction = interpolation;
        return;
      */
      default:
        // Default kind requires Integer values and scrolls horizontally only.
        int scrollX = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        TabLayout tabLayout = (TabLayout) target;
        tabLayout.scrollTo(scrollX, 0);
        return;
    }
  }

  public final int kind;

  public final Object owner;
}
