package com.welriren.mobilebanking.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that forwards clicks to {@link SettingsView#onClickONOFF()}.
 */

class OnOffTouchClickListener extends DebouncingOnClickListener {
    /**
     * Holds the settings view until unbind removes this listener.
     */
    public final SettingsView target;

    public OnOffTouchClickListener(SettingsView target) {
        this.target = target;
    }

    /**
     * Reached only after the debouncing base class lets a click through.
     */
    @Override
    public final void doClick(View view) {
        target.onClickONOFF();
    }
}
