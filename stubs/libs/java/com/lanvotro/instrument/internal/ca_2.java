/* Stand-in for the traffic-capture SDK's internal scrolling view (not served): u is how far it is scrolled down, z whether the scroll tracker follows it. */
package com.lanvotro.instrument.internal;

import android.view.View;

public class ca_2 extends cd_2 {
    public int u;
    public boolean z;

    public ca_2(View view) {
        super(view);
    }
}
