package com.welriren.mobilebanking.pub.lorbeRo.view;

import android.app.Activity;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class LorbeRoActivityView {
    public Activity activity;
}
