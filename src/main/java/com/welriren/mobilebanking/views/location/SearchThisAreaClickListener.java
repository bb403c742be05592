package com.welriren.mobilebanking.views.location;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards clicks on the search-this-area button to searchThisArea.
 */
class SearchThisAreaClickListener extends DebouncedClickListener {
    public final MapsFragmentView target;

    public SearchThisAreaClickListener(MapsFragmentView view) {
        target = view;
    }

    @Override
    public final void doClick(View view) {
        target.searchThisArea();
    }
}
