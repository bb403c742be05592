/* Stand-in for the traffic-capture SDK's internal binding of a view (not served): b is the view it is bound to, a binds it to another. */
package com.lanvotro.instrument.internal;

import android.view.View;

import java.lang.ref.WeakReference;

public abstract class ao {
    private WeakReference<View> view;

    protected ao(View view) {
        this.view = new WeakReference<>(view);
    }

    public final View b() {
        return view.get();
    }

    public final void a(View view) {
        this.view = new WeakReference<>(view);
    }
}
