/* Stand-in for the traffic-capture SDK's internal scrolling list (not served): rowCount rows in all, the first visible row firstVisibleRow, visibleRowCount rows visible. */
package com.lanvotro.instrument.internal;

import android.view.View;

public class TrackedList extends TrackedScrollView {
    public int rowCount;
    public int firstVisibleRow;
    public int visibleRowCount;

    public TrackedList(View view) {
        super(view);
    }
}
