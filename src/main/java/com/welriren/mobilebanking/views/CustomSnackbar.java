package com.welriren.mobilebanking.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

/**
 * A Material Snackbar that shows a layout of the app's own (layoutId) in place of its text when useCustomView is set.
 * create(view) makes the bar under the view's screen; snackbarView is then that layout (or the bar's own view),
 * in which the caller fills the text before or after show().
 */
public class CustomSnackbar {
    public enum LENGTH {
        LONG(Snackbar.LENGTH_LONG);

        public final int duration;

        LENGTH(int duration) {
            this.duration = duration;
        }
    }

    public final Context context;
    public int layoutId;
    public LENGTH duration = LENGTH.LONG;
    public boolean useCustomView;
    public Snackbar snackbar;
    public View snackbarView;

    public CustomSnackbar(Context context) {
        this.context = context;
    }

    public void create(View view) {
        snackbar = Snackbar.make(view, "", duration.duration);
        ViewGroup bar = (ViewGroup) snackbar.getView();
        if (useCustomView) {
            snackbarView = LayoutInflater.from(context).inflate(layoutId, bar, false);
            bar.removeAllViews();
            bar.addView(snackbarView);
        } else {
            snackbarView = bar;
        }
    }
}
