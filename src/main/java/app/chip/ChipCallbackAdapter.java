/*
 * Forwards font-loading results to one of two kinds of target, chosen by kind. Kind 0 holds a
 * Chip; any other kind holds a TextStyleHolder whose callback is told to refresh.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import com.google.android.material.resources.TextAppearanceFontCallback;

import app.text.StatefulCallback;
import app.text.TextStyleHolder;

public final class ChipCallbackAdapter extends TextAppearanceFontCallback {
    public final int kind;
    public final Object target;

    private final void resetState(int state) {
    }

    public ChipCallbackAdapter(int kind, Object callback) {
        super();
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int x) {
        // Kind 0 ignores a failure. Other kinds mark the holder dirty and refresh its callback if
        // one is still present.
        switch (this.kind) {
            case 0:
                break;
            default:
                TextStyleHolder holder = (TextStyleHolder) this.target;
                holder.dirty = true;
                StatefulCallback callback = (StatefulCallback) holder.callback.get();
                if (callback != null) callback.refresh();
                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0:
                // Setting the text again from the chip drawable makes the chip measure with the
                // new typeface; the layout request and invalidate then resize it and redraw it.
                Chip chip = (Chip) this.target;
                ChipDrawable drawable = (ChipDrawable) chip.getChipDrawable();
                chip.setText(drawable.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // When z is true, the holder is neither marked dirty nor refreshed.
                if (!z) {
                    TextStyleHolder holder = (TextStyleHolder) this.target;
                    holder.dirty = true;
                    StatefulCallback callback = (StatefulCallback) holder.callback.get();
                    if (callback != null) callback.refresh();
                }
                break;
        }
    }
}
