/* Stand-in for the traffic-capture SDK's internal base of a tracked view (not served): view holds the view. */
package com.lanvotro.instrument.internal;

import android.view.View;

import java.lang.ref.WeakReference;

public class TrackedView {
    public final WeakReference<View> view;

    public TrackedView(View view) {
        this.view = new WeakReference<>(view);
    }
}
