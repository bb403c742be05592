/*
 * Raises spanned text by a third of the paint's ascent, which is negative, and applies the same
 * shift when measuring and when drawing.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class BaselineShiftSpan extends MetricAffectingSpan {
    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.baselineShift += (int) (tp.ascent() / 3);
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        tp.baselineShift += (int) (tp.ascent() / 3);
    }
}
