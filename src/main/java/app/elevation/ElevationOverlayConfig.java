/*
 * Reads the theme's elevation overlay settings, the surface color and the display density from a
 * Context once, at construction, and keeps them in public final fields. Unresolved attributes fall
 * back to false for the enabled flag and 0 for each color.
 */
package app.elevation;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.R;

public final class ElevationOverlayConfig {
    /**
     * Math.round returns a long here, 5, which the cast narrows to the int 5.
     */
    public static final int elevationDp = (int) Math.round(5.1000000000000005);
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayConfig(Context context) {
        boolean overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.overlayEnabled = overlayEnabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

}
