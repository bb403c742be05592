/*
 * A callback invoked with a Bitmap that reports a view's size to the tracker's screen observer.
 * The size comes from a metadata snapshot taken at construction and is sent together with the kind
 * code and the view's current mask state.
 */
package norlavo;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Date;

import kotlin.jvm.functions.Function1;

import app.events2.ResolutionEvent;
import app.events2.UiMetadata;

import app.input.ViewMetadata;

import kotlin.support.UnitValue;

import com.dynatrace.android.norlavo.core.observer.c_2;

public final class ViewSizeCaptureCallback implements Function1
{
    public final int kind;
    public final MaskedViewTracker context;
    public final ViewMetadata snapshot;
    public final View view;
    public ViewSizeCaptureCallback (MaskedViewTracker maskedViewTracker, ViewMetadata viewMetadata, View view, int kind)
    {
        this.context = maskedViewTracker;
        this.snapshot = viewMetadata;
        this.view = view;
        this.kind = kind;
    }
    @Override
	public final Object invoke(Object p)
    {
    	Bitmap bm = (Bitmap) p;
        Date eventDate = new Date();
        boolean masked = this.context.maskChecker.isMasked(this.view);
        c_2 observer = this.context.screenObserver;
        observer.getClass();
        ViewMetadata viewMetadata = this.snapshot;
        // Height and width come from the snapshot, so they describe the view when the callback was
        // made, not when it runs. Note that height comes before width in the event arguments.
        int height = viewMetadata.getViewHeight();
        int width = viewMetadata.getViewWidth();
        UiMetadata uiMetadata = c_2.a(viewMetadata, masked);
        observer.d(new ResolutionEvent(this.kind, height, width, null, eventDate, null, 0L, uiMetadata, 104), bm);
        return UnitValue.INSTANCE;
    }
}
