/* Stand-in for the traffic-capture SDK's internal event reporter (not served): report logs the event's code and text under the tag "LanvoTro". */
package com.lanvotro.instrument.internal;

import android.util.Log;

public final class EventReporter {
    private EventReporter() {
    }

    public static void report(int code, String text, Object detail) {
        Log.i("LanvoTro", "event " + code + (text.isEmpty() ? "" : ": " + text) + (detail == null ? "" : " " + detail));
    }
}
