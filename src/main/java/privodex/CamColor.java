/*
 * Converts between sRGB ARGB colours and a CAM16-style appearance description (hue, chroma,
 * lightness) plus the UCS values J*, a* and b*. It uses the default ViewingConditions and the
 * matrices in ColorSpaceMath. fromArgb runs the forward model, and fromJch builds the same record
 * from known J, C and h. toColor runs the inverse back to ARGB through ColorUtils.xyzToRgb, and
 * instances are immutable.
 */
package privodex;

import android.graphics.Color;

import graphics.color.ColorUtils;

public final class CamColor {
    /**
     * Together these give the UCS colourfulness M' = 43.85965 * ln(1 + 0.0228 * M). Since 43.85965
     * is 1/0.0228, small M maps to roughly M itself.
     */
    public static final float LOG_DENOMINATOR = 43.85965F;
    public static final float LOG_OFFSET = 0.0228F;
    public final float aStar;
    public final float bStar;
    public final float brightness;
    public final float hue;
    public final float lightness;
    public final float saturation;

    /**
     * Arguments are stored under different names: chroma goes to brightness, J to lightness and J*
     * to saturation. toColor reads brightness back as chroma and lightness as J.
     */
    public CamColor(float hue, float chroma, float lStar, float j, float aStar, float bStar) {
        this.hue = hue;
        this.brightness = chroma;
        this.lightness = lStar;
        this.saturation = j;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    public static CamColor fromArgb(int color) {
        ViewingConditions vc = ViewingConditions.DEFAULT;

        // Channels are linearized, then taken to XYZ and on to the cone-like space by two 3x3
        // matrices, each row dotted with the input vector.
        float rl = ColorSpaceMath.linearized(Color.red(color));
        float gl = ColorSpaceMath.linearized(Color.green(color));
        float bl = ColorSpaceMath.linearized(Color.blue(color));
        float[] ay = ColorSpaceMath.srgbToXyz[0];
        float x = rl * ay[0] + gl * ay[1] + bl * ay[2];
        float[] by = ColorSpaceMath.srgbToXyz[1];
        float y = rl * by[0] + gl * by[1] + bl * by[2];
        float[] cy = ColorSpaceMath.srgbToXyz[2];
        float z = rl * cy[0] + gl * cy[1] + bl * cy[2];
        float[] ax = ColorSpaceMath.xyzToCamRgb[0];
        float rX = ax[0] * x + ax[1] * y + ax[2] * z;
        float[] bx = ColorSpaceMath.xyzToCamRgb[1];
        float rY = bx[0] * x + bx[1] * y + bx[2] * z;
        float[] cx = ColorSpaceMath.xyzToCamRgb[2];
        float rZ = x * cx[0] + y * cx[1] + z * cx[2];
        float[] channelScales = vc.channelScales;
        float rScale = channelScales[0] * rX;
        float gScale = channelScales[1] * rY;
        float bScale = channelScales[2] * rZ;
        // Each scaled channel is raised to 0.42 and mapped to 400*f/(f+27.13), keeping its sign,
        // so responses stay below 400 in magnitude.
        float rAF = (float) Math.pow((vc.adaptationFactor * Math.abs(rScale) / 100.0), 0.42);
        float gAF = (float) Math.pow((vc.adaptationFactor * Math.abs(gScale) / 100.0), 0.42);
        float bAF = (float) Math.pow((vc.adaptationFactor * Math.abs(bScale) / 100.0), 0.42);
        float rA = (Math.signum(rScale) * 400.0f * rAF) / (rAF + 27.13f);
        float gA = (Math.signum(gScale) * 400.0f * gAF) / (gAF + 27.13f);
        float bA = (Math.signum(bScale) * 400.0f * bAF) / (bAF + 27.13f);
        // These are the opponent axes a (red-green) and b (yellow-blue), plus u for the chroma
        // denominator and p2 for the achromatic response.
        float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0f;
        float b = (float) (rA + gA - bA * 2.0) / 9.0f;
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
        float atanRadians = (float) Math.atan2(b, a);
        float atanNormalized = atanRadians * 180.0f / 3.1415927f;
        float hue;
        // atan2 returns -180 to 180 degrees, so negatives are wrapped: -90 becomes 270, keeping
        // hue in [0, 360).
        if (atanNormalized < 0.0f) {
            hue = atanNormalized + 360.0f;
        } else if (atanNormalized >= 360.0f) {
            hue = atanNormalized - 360.0f;
        } else {
            hue = atanNormalized;
        }
        float hueRadians = 3.1415927f * hue / 180.0f;
        float ac = p2 * vc.responseScale;
        // J = 100 * (A / Aw)^(c*z), so a colour whose achromatic response equals the white's gets
        // J = 100.
        float j = 100.0f * (float) Math.pow(ac / vc.whiteResponse, vc.lightnessExponent * vc.surroundExponent);
        Math.sqrt(j / 100.0f);
        float adaptedWhite = vc.whiteResponse + 4.0f;
        float hPrime = (hue < 20.14) ? (hue + 360.0f) : hue;
        // The eccentricity factor 0.25*(cos(h + 2 rad) + 3.8) ranges from 0.7 to 1.2.
        float eHue = 0.25f * (float) (Math.cos((hPrime * 3.141592653589793 / 180.0) + 2.0) + 3.8);
        float p1 = eHue * 3846.1538f * vc.surroundFactor * vc.chromaScale;
        float t = (p1 * (float) Math.sqrt((a * a + b * b))) / (u + 0.305f);
        // Chroma is C = t^0.9 * (1.64 - 0.29^n)^0.73 * sqrt(J/100), so black with J = 0 gets C =
        // 0.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, vc.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9);
        float c = alpha * (float) Math.sqrt(j / 100.0);
        float mIc = c * vc.colorfulnessScale;
        Math.sqrt(alpha * vc.surroundExponent / adaptedWhite);
        float m = LOG_DENOMINATOR * (float) Math.log(mIc * LOG_OFFSET + 1.0f);
        // a* and b* are M' projected onto the hue angle. J* = 1.7J/(1 + 0.007J), so J = 100 gives
        // J* = 100.
        float aStar = m * (float) Math.cos(hueRadians);
        float bStar = m * (float) Math.sin(hueRadians);
        float jStar = 1.7f * j / (0.007f * j + 1.0f);
        return new CamColor(hue, c, j, jStar, aStar, bStar);
    }

    /**
     * Skips the forward model: from J, C and hue h in degrees it derives only the UCS values, with
     * M = C * colorfulnessScale and the same logarithm as fromArgb.
     */
    public static CamColor fromJch(float j, float c, float h) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float adaptedWhite = vc.whiteResponse + 4.0f;
        float mIc = vc.colorfulnessScale * c;
        Math.sqrt(c / (float) Math.sqrt(jRatio) * vc.surroundExponent / adaptedWhite);
        float m = LOG_DENOMINATOR * (float) Math.log(mIc * 0.0228 + 1.0);
        float hueRadians = h * 3.1415927f / 180.0f;
        float aStar = m * (float) Math.cos(hueRadians);
        float bStar = m * (float) Math.sin(hueRadians);
        return new CamColor(h, c, j, 1.7f * j / (0.007f * j + 1.0f), aStar, bStar);
    }

    public final int toColor(ViewingConditions viewingConditions) {
        // Zero chroma or zero J gives alpha 0 instead of dividing by sqrt(0). t is then recovered
        // through the inverse of the 0.9 power, the exponent 1/0.9 = 1.111.
        float alpha = (this.brightness == 0.0 || this.lightness == 0.0) ? 0 : this.brightness / ((float) Math.sqrt((this.lightness / 100.0)));
        float t = (float) Math.pow((alpha / Math.pow((1.64 - Math.pow(0.29, viewingConditions.backgroundRatio)), 0.73)), 1.1111111111111112);
        float hRad = (this.hue * 3.1415927f) / 180.0f;
        float eHue = 0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
        // Inverts J = 100*(A/Aw)^(c*z) to recover the achromatic response A; ac divides it by
        // responseScale, and p2 adds 0.305.
        float jNorm = (float) Math.pow((this.lightness / 100.0), 1.0 / viewingConditions.surroundExponent / viewingConditions.lightnessExponent);
        float j2 = viewingConditions.whiteResponse * jNorm;
        float p1 = eHue * 3846.1538f * viewingConditions.surroundFactor * viewingConditions.chromaScale;
        float ac = j2 / viewingConditions.responseScale;
        float p2 = ac + 0.305f;

        // gamma is the magnitude of (a, b) solved from t, hue and p2; a and b are its projections
        // on the hue.
        float gamma = (23.0f * p2 * t) / (p1 * 23.0f + 11.0f * t * (float) Math.cos(hRad) + 108.0f * t * (float) Math.sin(hRad));
        float a = gamma * (float) Math.cos(hRad);
        float b = gamma * (float) Math.sin(hRad);
        float acScaled = ac * 460.0f;
        // Rebuilds the three compressed responses from ac, a and b using fixed coefficients over
        // 1403.
        float rA = (288.0f * b + (451.0f * a + acScaled)) / 1403.0f;
        float gA = (acScaled - 891.0f * a - 261.0f * b) / 1403.0f;
        float bA = (acScaled - 220.0f * a - 6300.0f * b) / 1403.0f;

        // Inverse of the post-adaptation compression, scaled back by the adaptation factor.
        float scale = 100.0f / viewingConditions.adaptationFactor;
        // max(0, ...) keeps the base from going negative when a response exceeds 400. The 1/0.42
        // power (2.380952) undoes the forward compression.
        float rBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rF = Math.signum(rA) * scale * (float) Math.pow(rBase, 2.380952380952381);
        float gBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gF = Math.signum(gA) * scale * (float) Math.pow(gBase, 2.380952380952381);
        float bBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bF = Math.signum(bA) * scale * (float) Math.pow(bBase, 2.380952380952381);
        // Dividing by the channel scales undoes the adaptation, and camRgbToXyz maps the result
        // back to XYZ for ColorUtils to encode as ARGB.
        float rC = rF / viewingConditions.channelScales[0];
        float gC = gF / viewingConditions.channelScales[1];
        float bC = bF / viewingConditions.channelScales[2];
        float[] ay = ColorSpaceMath.camRgbToXyz[0];
        float rX = ay[0] * rC + ay[1] * gC + ay[2] * bC;
        float[] by = ColorSpaceMath.camRgbToXyz[1];
        float gY = by[0] * rC + by[1] * gC + by[2] * bC;
        float[] cy = ColorSpaceMath.camRgbToXyz[2];
        float bZ = rC * cy[0] + gC * cy[1] + bC * cy[2];
        return ColorUtils.xyzToRgb(rX, gY, bZ);
    }
}
