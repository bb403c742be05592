package com.welriren.mobilebanking.views.location;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards clicks on the list-view label to switchToListView.
 */
class SwitchToListClickListener extends DebouncedClickListener {
    public final MapsFragmentView target;

    public SwitchToListClickListener(MapsFragmentView view) {
        target = view;
    }

    @Override
    public final void doClick(View view) {
        target.switchToListView();
    }
}
