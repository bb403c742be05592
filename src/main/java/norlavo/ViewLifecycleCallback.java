/*
 * A callback invoked with a Bitmap that reports a navigation drawer opening or closing for one
 * view to the tracker's screen observer. It picks the state from the action code fixed at
 * construction.
 */
package norlavo;

import android.graphics.Bitmap;
import android.view.View;

import com.tealium.library.t_2;

import java.util.Date;

import kotlin.jvm.functions.Function1;

import app.events2.OpenCloseState;
import app.events2.NavigationDrawerEvent;

import app.input.ViewMetadata;

import kotlin.support.UnitValue;

import com.dynatrace.android.norlavo.core.observer.c_2;

public final class ViewLifecycleCallback implements Function1
{
    public final int action;
    public final MaskedViewTracker context;
    public final View view;
    public ViewLifecycleCallback (MaskedViewTracker maskedViewTracker, View view, int action)
    {
        this.action = action;
        this.context = maskedViewTracker;
        this.view = view;
    }
    @Override
	public final Object invoke(Object p)
    {
    	Bitmap bm = (Bitmap)p;
        // Action 0 reports OPEN. Every other value, including negative ones, reports CLOSE.
        switch (this.action)
        {
        case 0:
            c_2 observer = this.context.screenObserver;
            Date date = new Date();
            // View metadata and mask state are both read from the view when the callback runs, not
            // when it was constructed.
            ViewMetadata vm = t_2.n(this.view);
            boolean masked = this.context.maskChecker.isMasked(this.view);
            // getClass() throws NullPointerException if screenObserver is null, before any event
            // is built.
            observer.getClass();
            observer.d(new NavigationDrawerEvent(OpenCloseState.OPEN, null, date, null, 0L, c_2.a(vm, masked), 26), bm);
            return UnitValue.INSTANCE;
        default:
            observer = this.context.screenObserver;
            date = new Date();
            vm = t_2.n(this.view);
            masked = this.context.maskChecker.isMasked(this.view);
            observer.getClass();
            // This branch matches the OPEN branch except for the state, so any change to the
            // event's other arguments must be made in both.
            observer.d(new NavigationDrawerEvent(OpenCloseState.CLOSE, null, date, null, 0L, c_2.a(vm, masked), 26), bm);
            return UnitValue.INSTANCE;
        }
    }
}
