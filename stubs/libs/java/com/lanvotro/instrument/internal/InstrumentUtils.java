/* Stand-in for the traffic-capture SDK's internal view and screen helpers (not served): the screen's size in pixels, pixels in dp, a view's id name. */
package com.lanvotro.instrument.internal;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

public final class InstrumentUtils {
    private InstrumentUtils() {
    }

    /** The screen's width in pixels. */
    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** The screen's height in pixels. */
    public static int screenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** A length in pixels, in dp. */
    public static int toDp(double pixels) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) Math.round(pixels / metrics.density);
    }

    /** The entry name of the view's id, "" for a view without one. */
    public static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }
}
