package privodex;

import com.google.android.material.color.utilities.ColorUtils;

/**
 * The CAM16 viewing conditions CamColor converts under: the values derived from the white point, the
 * adapting luminance, the background's lightness and the surround.
 */
public final class ViewingConditions {

    /** sRGB's usual conditions: D65 white, a mid-grey (L* 50) background, average surround. */
    public static final ViewingConditions DEFAULT = make(new float[]{95.047f, 100.0f, 108.883f},
            (float) (200.0 / Math.PI * ColorUtils.yFromLstar(50.0) / 100.0), 50.0f, 2.0f, false);

    public final float backgroundRatio;
    public final float whiteResponse;
    public final float responseScale;
    public final float chromaScale;
    public final float surroundExponent;
    public final float surroundFactor;
    public final float[] channelScales;
    public final float adaptationFactor;
    public final float colorfulnessScale;
    public final float lightnessExponent;

    ViewingConditions(float backgroundRatio, float whiteResponse, float responseScale, float chromaScale,
                      float surroundExponent, float surroundFactor, float[] channelScales, float adaptationFactor,
                      float colorfulnessScale, float lightnessExponent) {
        this.backgroundRatio = backgroundRatio;
        this.whiteResponse = whiteResponse;
        this.responseScale = responseScale;
        this.chromaScale = chromaScale;
        this.surroundExponent = surroundExponent;
        this.surroundFactor = surroundFactor;
        this.channelScales = channelScales;
        this.adaptationFactor = adaptationFactor;
        this.colorfulnessScale = colorfulnessScale;
        this.lightnessExponent = lightnessExponent;
    }

    static ViewingConditions make(float[] whitePoint, float adaptingLuminance, float backgroundLStar, float surround,
                                  boolean discountingIlluminant) {
        float[][] m = ColorSpaceMath.xyzToCamRgb;
        float[] white = new float[3];
        for (int i = 0; i < 3; i++) {
            white[i] = whitePoint[0] * m[i][0] + whitePoint[1] * m[i][1] + whitePoint[2] * m[i][2];
        }
        float f = 0.8f + surround / 10.0f;
        float c = f >= 0.9f ? lerp(0.59f, 0.69f, (f - 0.9f) * 10.0f) : lerp(0.525f, 0.59f, (f - 0.8f) * 10.0f);
        float d = discountingIlluminant ? 1.0f
                : f * (1.0f - (1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f));
        d = Math.max(0.0f, Math.min(1.0f, d));
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float fl = k4 * adaptingLuminance + 0.1f * (1.0f - k4) * (1.0f - k4) * (float) Math.cbrt(5.0 * adaptingLuminance);
        float n = (float) ColorUtils.yFromLstar(backgroundLStar) / whitePoint[1];
        float z = 1.48f + (float) Math.sqrt(n);
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float[] rgbD = new float[3];
        float[] rgbA = new float[3];
        for (int i = 0; i < 3; i++) {
            rgbD[i] = d * (100.0f / white[i]) + 1.0f - d;
            float factor = (float) Math.pow(fl * rgbD[i] * white[i] / 100.0, 0.42);
            rgbA[i] = 400.0f * factor / (factor + 27.13f);
        }
        float aw = (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;
        return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    private static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }
}
