/* Stand-in for the traffic-capture SDK's internal scrolling list (not served): p rows in all, the first visible row q, r rows visible. */
package com.lanvotro.instrument.internal;

import android.view.View;

public class bz extends ca_2 {
    public int p;
    public int q;
    public int r;

    public bz(View view) {
        super(view);
    }
}
