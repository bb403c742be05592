/*
 * Gives a chip view the outline of its chip drawable, which the view uses for shadows and
 * clipping.
 */
package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        android.graphics.drawable.Drawable drawable = this.chip.getChipDrawable();
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            // When there is no drawable, a fully transparent outline means the view casts no
            // visible shadow.
            outline.setAlpha(0.0f);
        }
    }
}
