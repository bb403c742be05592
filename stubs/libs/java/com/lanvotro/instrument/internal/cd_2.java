/* Stand-in for the traffic-capture SDK's internal base of a tracked view (not served): E holds the view. */
package com.lanvotro.instrument.internal;

import android.view.View;

import java.lang.ref.WeakReference;

public class cd_2 {
    public final WeakReference<View> E;

    public cd_2(View view) {
        this.E = new WeakReference<>(view);
    }
}
