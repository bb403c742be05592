/* Stand-in for the traffic-capture SDK's internal binding of a view (not served): view is the view it is bound to, rebind binds it to another. */
package com.lanvotro.instrument.internal;

import android.view.View;

import java.lang.ref.WeakReference;

public abstract class BoundView {
    private WeakReference<View> view;

    protected BoundView(View view) {
        this.view = new WeakReference<>(view);
    }

    public final View view() {
        return view.get();
    }

    public final void rebind(View view) {
        this.view = new WeakReference<>(view);
    }
}
