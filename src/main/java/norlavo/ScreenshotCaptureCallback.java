/*
 * A callback invoked with a Bitmap: it pairs that image with the stored view metadata, the view's
 * current mask state, the time and the stored left, top and right positions, then passes them to
 * the tracker's screen observer.
 */
package norlavo;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Date;

import kotlin.jvm.functions.Function1;

import app.input.KeyboardMetadata;
import app.input.ViewMetadata;

import kotlin.support.UnitValue;

public final class ScreenshotCaptureCallback implements Function1
{
    public final MaskedViewTracker context;
    public final ViewMetadata snapshot;
    public final View view;
    public final int left;
    public final int top;
    public final int right;
    public ScreenshotCaptureCallback(MaskedViewTracker context, ViewMetadata snapshot, View view, int left, int top, int right)
    {
        this.context = context;
        this.snapshot = snapshot;
        this.view = view;
        this.left = left;
        this.top = top;
        this.right = right;
    }
    @Override
	public final Object invoke(Object p)
    {
    	Bitmap bitmap = (Bitmap)p;
        MaskedViewTracker tracker = this.context;
        Date eventDate = new Date();
        // Masking is checked when the callback runs, not when it was created, so a view masked in
        // between is reported as masked.
        boolean masked = tracker.maskChecker.isMasked(this.view);
        // The left, top and right values were fixed at construction, while the date is taken now,
        // at invocation.
        KeyboardMetadata keyboardMetadata = new KeyboardMetadata(0, this.left, this.top, this.right, true);
        tracker.screenObserver.c(eventDate, this.snapshot, masked, keyboardMetadata, bitmap);
        return UnitValue.INSTANCE;
    }
}
