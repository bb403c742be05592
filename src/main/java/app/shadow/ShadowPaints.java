/*
 * Prepares the colours, gradient stops, path and paints for drawing a shadow, all set once in the
 * constructor.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaints {
	public static final int[] AMBIENT_COLORS = new int[3];
	/**
	 * Each position array has one stop per slot in the colour array above it: three for ambient,
	 * four for spot.
	 */
	public static final float[] AMBIENT_POSITIONS = { 0f, 0.5f, 1f };
	public static final int[] SPOT_COLORS = new int[4];
	public static final float[] SPOT_POSITIONS = { 0f, 0f, 0.5f, 1f };

	public final Path shadowPath = new Path();
	public final Paint spotPaint, ambientPaint, blurPaint, blurPaintCopy;
	public int ambientColor, spotColor, umbraColor;

	public ShadowPaints () {
		super();
		spotPaint = new Paint();
		ambientPaint = new Paint();

		// Ambient black uses alpha 68 of 255, spot black uses 20, and the umbra uses 0, which is
		// fully transparent.
		ambientColor = ColorUtils.setAlphaComponent(Color.BLACK, 68);
		ambientPaint.setColor(ambientColor);
		spotColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);
		umbraColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);
		spotPaint.setColor(0);

		blurPaint = new Paint(Paint.DITHER_FLAG);
		blurPaint.setStyle(Paint.Style.FILL);
		// The copy is made after the style is set, so it starts as a dithered fill.
		blurPaintCopy = new Paint(blurPaint);
	}
}
