package app.text;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dimensions between units.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
