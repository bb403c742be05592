/*
 * Holds a TextPaint styled from a TextAppearance and caches the measured width of text drawn with
 * it. updateAppearance applies a new appearance to the paint, marks the cache dirty and notifies
 * the StatefulCallback. measureText measures once after each time the cache is marked dirty, then
 * returns the cached width.
 */
package app.text;

import android.content.Context;

import com.google.android.material.resources.TextAppearance;

public final class TextStyleHolder
{
        public final android.text.TextPaint paint;
        public final app.chip.ChipCallbackAdapter updateListener;
    public TextAppearance appearance;
    public boolean dirty;
    /**
     * Held weakly, so this holder does not keep the callback alive; each use re-reads it and skips
     * the work when it has been collected.
     */
    public java.lang.ref.WeakReference callback;
    public float measuredWidth;

    public TextStyleHolder(StatefulCallback callback)
    {
                paint = new android.text.TextPaint(1);
        updateListener = new app.chip.ChipCallbackAdapter(1, this);
        dirty = true;
        this.callback = new java.lang.ref.WeakReference(null);
        this.callback = new java.lang.ref.WeakReference(callback);
        }

        public final float measureText(String text)
    {
        // The cached width is returned whatever text is passed, so a different string is measured
        // only after dirty becomes true again.
        if (!dirty)
        {
                        return measuredWidth;
        }
        float width;
        if (text == null)
        {
            width = 0.0f;
        } else
        {
            width = paint.measureText(text, 0, text.length());
        }
        measuredWidth = width;
        dirty = false;
        return measuredWidth;
    }

        public final void updateAppearance(TextAppearance appearance, Context context)
    {
        // Passing the same instance does nothing. Passing null clears the appearance and skips the
        // paint updates, but still refreshes the callback.
        if (this.appearance != appearance)
        {
            this.appearance = appearance;
            if (appearance != null)
            {
                // Measure state is applied first. The callback's drawable state is then copied
                // onto the paint before draw state is applied, so state-dependent colours follow
                // the current state.
                appearance.updateMeasureState(context, paint, updateListener);
                final StatefulCallback callback = (StatefulCallback) this.callback.get();
                if (callback != null)
                {
                    paint.drawableState = callback.getState();
                }
                appearance.updateDrawState(context, paint, updateListener);
                dirty = true;
            }
            final StatefulCallback callback = (StatefulCallback) this.callback.get();
            if (callback != null)
            {
                callback.refresh();
                callback.onStateChange(callback.getState());
            }
        }
    }

}
