/*
 * Runnable that LorbeRoActivityView posts to the main thread for each ListEvent. It points the
 * adapter at the event's item list (the same list object, not a copy) and refreshes it. It then
 * scrolls so the last LoaderItem, or else the last item, sits 10 pixels from the top.
 */
package com.welriren.mobilebanking.pub.lorbeRo.view;

import androidx.recyclerview.widget.LinearLayoutManager;

import ee.LoaderItem;

import com.welriren.mobilebanking.pub.lorbeRo.adapter.LorbeRoActivityAdapter;

import lorbero.EventMessage;
import lorbero.ListEvent;

import java.util.ArrayList;

public final class ScrollToLastTask implements Runnable {
    public final EventMessage event;
    public final LorbeRoActivityView view;

    @Override
    public final void run() {
        final LorbeRoActivityAdapter adapter = this.view.adapter;
        // The cast holds because the view creates this task only for ListEvent instances.
        final ListEvent event = ((ListEvent) this.event);
        adapter.items = event.items;
        adapter.notifyDataSetChanged();
        try {
            ArrayList items = event.items;
            // scroll to the last loader item, or to the end of the list if there is none
            int i = items.size() - 1;
            for (int size = items.size() - 1; size >= 0; size--) {
                if (items.get(size) instanceof LoaderItem) {
                    i = size;
                    break;
                }
            }
            ((LinearLayoutManager) this.view.mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ScrollToLastTask(LorbeRoActivityView view, EventMessage event) {
        super();
        this.view = view;
        this.event = event;
    }
}
