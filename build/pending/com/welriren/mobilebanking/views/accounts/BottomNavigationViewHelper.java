package com.welriren.mobilebanking.views.accounts;

import android.content.Context;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Placeholder until its part brings the real class in (see build/prepare.py): the tabs along the bottom. */
public final class BottomNavigationViewHelper {
    public static void disableShiftMode(BottomNavigationView view) {
    }

    public static void setupNavigation(BottomNavigationView view, Context context, Object selected) {
    }
}
