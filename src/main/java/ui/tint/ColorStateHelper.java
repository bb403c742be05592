package ui.tint;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

public abstract class ColorStateHelper {

    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
    public static final int[] STATE_SELECTED_PRESSED = {
            android.R.attr.state_selected, android.R.attr.state_pressed
        };
    public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    public static final int[] STATE_ENABLED_PRESSED = {
            android.R.attr.state_enabled, android.R.attr.state_pressed
        };

    /**
     * Returns a tint list for the selected, focused and default states, derived from the given
     * {@code seed}.
     *
     * @return the tint list, non-null
     */
    public static ColorStateList buildTintList(ColorStateList seed) {
        // ColorStateList picks the first state set that matches, so selected wins over focused,
        // and StateSet.NOTHING must stay last to catch every other state.
        return new ColorStateList(
            new int[][] {
                STATE_SELECTED,
                STATE_FOCUSED,
                StateSet.NOTHING
            },
            new int[] {
                getStateColor(seed, STATE_SELECTED_PRESSED),
                getStateColor(seed, STATE_FOCUSED),
                getStateColor(seed, STATE_PRESSED)
            }
        );
    }

    /**
     * A null seed gives color 0, which keeps alpha 0 after doubling.
     */
    public static int getStateColor(ColorStateList seed, int[] stateSet) {
        // If the given {@code seed} does not have a different color for {@code stateSet},
        // it returns the default color and the alpha ratio will go up to 2 times.
        int c = seed != null ? seed.getColorForState(stateSet, seed.getDefaultColor()) : 0;
        // Alpha is doubled and clamped to 255, e.g. 100 becomes 200 and 200 becomes 255.
        int ratio = 2;
        return androidx.core.graphics.ColorUtils.setAlphaComponent(c, Math.min(ratio * Color.alpha(c), 255));
    }

    public static ColorStateList withSafeDefault(ColorStateList colors) {
        // A null list becomes a single-color list of 0 for every state, so callers never get null.
        if (colors == null) {
            return ColorStateList.valueOf(0);
        }

        if (Build.VERSION.SDK_INT <= 27) {
            if (Color.alpha(colors.getDefaultColor()) == 0) {
                // the enabled/pressed alpha is read but not used
                Color.alpha(colors.getColorForState(STATE_ENABLED_PRESSED, 0));
            }
        }

        // A non-null list is always returned unchanged.
        return colors;
    }

}
