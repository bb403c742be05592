package graphics.color;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

/**
 * A set of color-related utility methods, building upon those available in {@code Color}.
 */
public abstract class ColorUtils {

    /**
     * Per-thread scratch array, so calculateLuminance allocates once per thread and threads never
     * share it.
     */
    public static final ThreadLocal<double[]> xyzCache = new ThreadLocal<>();

    /**
     * Convert RGB to hsl.
     *
     * @param r   the r
     * @param g   the g
     * @param b   the b
     * @param hsl the hsl
     */
    public static void rgbToHsl(final int r, final int g,
                                final int b, final float[] hsl) {
        // Channels are expected in 0..255 and hsl needs at least 3 slots. Example: red (255,0,0)
        // gives l 0.5, s 1, h 0.
        final float rF = r / 255f;
        final float gF = g / 255f;
        final float bF = b / 255f;
        final float max = Math.max(rF, Math.max(gF, bF));
        final float min = Math.min(rF, Math.min(gF, bF));
        final float deltaMaxMin = max - min;
        float h, s;
        final float l = (max + min) / 2f;

        if (max == min) {
            // Monochromatic
            h = s = 0f;
        } else {
            if (max == rF) {
                // Can be negative; for magenta (255,0,255) this gives -1, so h becomes -60 and is
                // wrapped below to 300.
                h = ((gF - bF) / deltaMaxMin) % 6f;
            } else if (max == gF) {
                h = ((bF - rF) / deltaMaxMin) + 2f;
            } else {
                h = ((rF - gF) / deltaMaxMin) + 4f;
            }

            // max differs from min here, so 2l-1 stays strictly between -1 and 1 and the divisor
            // is nonzero.
            s = deltaMaxMin / (1f - Math.abs(2f * l - 1f));
        }

        h = (h * 60f) % 360f;
        if (h < 0) {
            h += 360f;
        }

        hsl[0] = constrain(h, 0f, 360f);
        hsl[1] = constrain(s, 0f, 1f);
        hsl[2] = constrain(l, 0f, 1f);
    }

    /**
     * Xyz to rgb int.
     *
     * @param x the x
     * @param y the y
     * @param z the z
     * @return the int
     */
    // converts between subset of standard RGB and CIE XYZ
    public static int xyzToRgb(double x, double y, double z) {
        // x, y and z are on a 0..100 scale; this is the standard XYZ to linear sRGB matrix. D65
        // white (95.047, 100, 108.883) maps to about (255,255,255).
        double[][] matrix = {
                {3.2406, -1.5372, -0.4986},
                {-0.9689, 1.8758, 0.0415},
                {0.0557, -0.2040, 1.0570}
        };

        double[] rgb = new double[3];
        for (int i = 0; i < 3; i++) {
            rgb[i] = (matrix[i][0] * x + matrix[i][1] * y + matrix[i][2] * z) / 100.0;
            // sRGB gamma encoding: linear segment below 0.0031308, power curve above.
            if (rgb[i] > 0.0031308) {
                rgb[i] = (1.055) * Math.pow(rgb[i], 1.0 / 2.4) - 0.055;
            } else {
                rgb[i] = 12.92 * rgb[i];
            }
        }

        int r = (int) Math.round(rgb[0] * 255);
        // Out-of-gamut inputs give values below 0 or above 255, so each channel is clamped; the
        // result is opaque.
        r = r < 0 ? 0 : Math.min(r, 255);

        int g = (int) Math.round(rgb[1] * 255);
        g = g < 0 ? 0 : Math.min(g, 255);

        int b = (int) Math.round(rgb[2] * 255);
        b = b < 0 ? 0 : Math.min(b, 255);

        return Color.rgb(r, g, b);
    }

    /**
     * Returns the contrast ratio between {@code foreground} and {@code background}.
     * {@code background} must be opaque.
     */
    public static double calculateContrast(@ColorInt int foreground,
                                           @ColorInt int background) {
        // The ratio is 1 for equal colors and 21 for black on white: 1.05 / 0.05.
        if (Color.alpha(background) != 255) {
            throw new IllegalArgumentException("background can not be translucent: #"
                    + Integer.toHexString(background));
        }
        if (Color.alpha(foreground) < 255) {
            // If the foreground is translucent, composite the foreground over the background
            foreground = compositeColors(foreground, background);
        }

        final double luminance1 = calculateLuminance(foreground) + 0.05;
        final double luminance2 = calculateLuminance(background) + 0.05;

        // Now return the lighter luminance divided by the darker luminance
        return Math.max(luminance1, luminance2) / Math.min(luminance1, luminance2);
    }

    /**
     * Calculate the luminance.
     *
     * @param color the color
     * @return the double
     */
    public static double calculateLuminance(@ColorInt final int color) {
        double[] result = xyzCache.get();
        if (result == null) {
            result = new double[3];
            xyzCache.set(result);
        }
        final int r = Color.red(color);
        final int g = Color.green(color);
        final int b = Color.blue(color);

        // Always 3, since the array is created here with that length.
        if (result.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }

        // Linearize the sRGB channels
        double r1 = r / 255.0;
        r1 = r1 < 0.04045 ? r1 / 12.92 : Math.pow((r1 + 0.055) / 1.055, 2.4);
        double g1 = g / 255.0;
        g1 = g1 < 0.04045 ? g1 / 12.92 : Math.pow((g1 + 0.055) / 1.055, 2.4);
        double b1 = b / 255.0;
        b1 = b1 < 0.04045 ? b1 / 12.92 : Math.pow((b1 + 0.055) / 1.055, 2.4);

        // Convert to XYZ
        result[0] = 100.0 * (0.4124 * r1 + 0.3576 * g1 + 0.1805 * b1);
        result[1] = 100.0 * (0.2126 * r1 + 0.7152 * g1 + 0.0722 * b1);
        result[2] = 100.0 * (0.0193 * r1 + 0.1192 * g1 + 0.9505 * b1);

        // Returns relative luminance Y in 0..1; alpha is ignored.
        return result[1] / 100.0;
    }

    /**
     * Calculate min alpha for contrast int.
     *
     * @param foreground      the foreground
     * @param minContrastRatio the min contrast ratio
     * @param background      the background
     * @return the int
     */
    public static int calculateMinAlphaForContrast(@ColorInt final int foreground, final float minContrastRatio, @ColorInt final int background) {
        if (Color.alpha(background) != 255) {
            throw new IllegalArgumentException("background can not be translucent: #"
                    + Integer.toHexString(background));
        }
        // First lets check that a fully opaque foreground has sufficient contrast
        int testForeground = setAlphaComponent(foreground, 255);
        double testRatio = calculateContrast(testForeground, background);

        // Invariant: high always gives enough contrast (255 was just checked); the search narrows
        // toward low.
        int high = 255, low = 0;

        // Halving 255 reaches a gap of 1 after 8 steps, so precision, not the iteration cap, ends
        // the loop.
        final int iterations = 10;
        final int minAlphaSearchMaxIterations = iterations;
        final int minAlphaSearchPrecision = 1;
        if (testRatio < minContrastRatio) {
            // Fully opaque foreground does not have sufficient contrast, return error
            return -1;
        } else {
            // Binary search to find a value with the minimum value which provides sufficient contrast
            for (int i = 0; i <= minAlphaSearchMaxIterations && (high - low) > minAlphaSearchPrecision; i++) {
                final int testAlpha = (high + low) / 2;
                testForeground = setAlphaComponent(foreground, testAlpha);
                testRatio = calculateContrast(testForeground, background);
                if (testRatio < minContrastRatio) {
                    low = testAlpha;
                } else {
                    high = testAlpha;
                }
            }
            // Conservatively return the high value of the range of minimal values have sufficient contrast.
            return high;
        }
    }

    /**
     * Composite colors int.
     *
     * @param foreground the foreground
     * @param background the background
     * @return the int
     */
    @ColorInt
    public static int compositeColors(@ColorInt int foreground, @ColorInt int background) {
        final int bgAlpha = Color.alpha(background);
        final int fgAlpha = Color.alpha(foreground);
        // Source-over blend. Example: alpha 128 over opaque gives 255; alpha 128 over transparent
        // gives 128.
        final int a = compositeAlpha(fgAlpha, bgAlpha);

        final int r = compositeChannel(Color.red(foreground), fgAlpha,
                Color.red(background), bgAlpha, a);
        final int g = compositeChannel(Color.green(foreground), fgAlpha,
                Color.green(background), bgAlpha, a);
        final int b = compositeChannel(Color.blue(foreground), fgAlpha,
                Color.blue(background), bgAlpha, a);

        return Color.argb(a, r, g, b);
    }

    private static int compositeAlpha(final int foregroundAlpha, final int backgroundAlpha) {
        return 0xFF - (((0xFF - backgroundAlpha) * (0xFF - foregroundAlpha)) / 0xFF);
    }

    public static int compositeChannel(
            final int fg, final int fgAlpha, final int bg, final int bgAlpha, final int a) {
        // Both colors are fully transparent; returning 0 avoids dividing by zero.
        if (a == 0) {
            return 0;
        }
        // Integer division truncates, so channels may be one below the exact blend.
        return ((0xFF * fg * fgAlpha) + (bg * bgAlpha * (0xFF - fgAlpha))) / (a * 0xFF);
    }

    /**
     * Set alpha component int.
     *
     * @param color the color
     * @param alpha the alpha
     * @return the int
     */
    @ColorInt
    public static int setAlphaComponent(@ColorInt int color, @IntRange(from = 0x0, to = 0xFF) int alpha) {
        // Keeps RGB and replaces the top byte: 0xFF112233 with alpha 0x80 gives 0x80112233.
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }

    private static float constrain(final float amount, final float low, final float high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

}
