package com.welriren.mobilebanking.views.location;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards clicks on the search-this-area button to searchThisArea.
 */
class MapsFragmentView_ViewBinding$1 extends DebouncedClickListener {
    public final MapsFragmentView target;

    public MapsFragmentView_ViewBinding$1(MapsFragmentView view) {
        target = view;
    }

    @Override
    public final void doClick(View view) {
        target.searchThisArea();
    }
}
