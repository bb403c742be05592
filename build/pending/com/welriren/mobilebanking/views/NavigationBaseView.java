package com.welriren.mobilebanking.views;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class NavigationBaseView implements IView {
    public NavigationBaseView(View view) {
    }

    public void setupDrawer(Toolbar toolbar, IView parent) {
    }

    public void handleBack() {
    }

    public void collapseMenus() {
    }
}
