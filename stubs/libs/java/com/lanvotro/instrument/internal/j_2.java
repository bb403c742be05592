/* Stand-in for the traffic-capture SDK's internal view-kind checks (not served): g for a nested scrolling view, a for a list. */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.widget.AbsListView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class j_2 {
    private j_2() {
    }

    public static boolean g(Object view) {
        return view instanceof NestedScrollView;
    }

    public static boolean a(View view) {
        return view instanceof AbsListView || view instanceof RecyclerView;
    }
}
