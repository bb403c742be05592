package com.welriren.mobilebanking.views.location;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards clicks on the list-view label to switchToListView.
 */
class MapsFragmentView_ViewBinding$2 extends DebouncedClickListener {
    public final MapsFragmentView target;

    public MapsFragmentView_ViewBinding$2(MapsFragmentView view) {
        target = view;
    }

    @Override
    public final void doClick(View view) {
        target.switchToListView();
    }
}
