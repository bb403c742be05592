/* Stand-in for the traffic-capture SDK's internal event reporter (not served): a logs the event's code and text under the tag "LanvoTro". */
package com.lanvotro.instrument.internal;

import android.util.Log;

public final class dz {
    private dz() {
    }

    public static void a(int code, String text, Object detail) {
        Log.i("LanvoTro", "event " + code + (text.isEmpty() ? "" : ": " + text) + (detail == null ? "" : " " + detail));
    }
}
