package privodex;

import com.google.android.material.color.utilities.ColorUtils;

/**
 * The colour-space conversions CamColor works with: sRGB channels to linear values (0..100) and the
 * matrices between linear sRGB, CIE XYZ and the CAM16 cone responses.
 */
public final class ColorSpaceMath {

    public static final float[][] srgbToXyz = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}
    };

    public static final float[][] xyzToCamRgb = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    public static final float[][] camRgbToXyz = {
            {1.86206786f, -1.01125463f, 0.14918677f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.01584150f, -0.03412294f, 1.04996444f}
    };

    /** One sRGB channel (0..255) as its linear value on a 0..100 scale. */
    public static float linearized(int channel) {
        return (float) ColorUtils.linearized(channel);
    }

}
