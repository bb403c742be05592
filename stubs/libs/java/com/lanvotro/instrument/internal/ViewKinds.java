/* Stand-in for the traffic-capture SDK's internal view-kind checks (not served): isNestedScrollView for a nested scrolling view, isList for a list. */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.widget.AbsListView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewKinds {
    private ViewKinds() {
    }

    public static boolean isNestedScrollView(Object view) {
        return view instanceof NestedScrollView;
    }

    public static boolean isList(View view) {
        return view instanceof AbsListView || view instanceof RecyclerView;
    }
}
