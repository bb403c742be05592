/* Stand-in for the traffic-capture SDK's internal scrolling view (not served): scrollY is how far it is scrolled down, tracked whether the scroll tracker follows it. */
package com.lanvotro.instrument.internal;

import android.view.View;

public class TrackedScrollView extends TrackedView {
    public int scrollY;
    public boolean tracked;

    public TrackedScrollView(View view) {
        super(view);
    }
}
