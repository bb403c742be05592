package com.welriren.mobilebanking.views.billpay;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.CustomEditText;

public class AddPayeeHelper {
    public static Toolbar toolbar;
    public static ScrollView scrollView;
    public static int viewMode;

    // Rejects input containing surrogate or other-symbol characters, or consisting only of "%" / "~"
    public static class ExcludeFilter implements InputFilter {
        @Override
        public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                // Returning "" drops the whole inserted chunk, not just the bad character, so
                // pasting "ab" plus an emoji inserts nothing.
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL)
                    return "";
            }
            // Compares the entire inserted text: "%" or "~" typed alone is dropped, but "5%"
            // passes because it is not a substring of "%~".
            if (source != null && "%~".contains("" + source)) {
                return "";
            }
            return source;
        }
    }

    //Remove focus change listeners from CustomEditText views
    public static void clearFocusListeners(View view) {
        if (view instanceof CustomEditText) {
            view.setOnFocusChangeListener(null);
        }
        //If a layout container, iterate over children
        if (view instanceof ViewGroup) {
            // Walks the tree depth first, and a container that is itself a CustomEditText is
            // cleared too.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clearFocusListeners(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    // When any of the view except Edit Text is touched it should hide the virtual keyboard
    public static void attachTouchListeners(View view, final BaseActivity activity) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof AppCompatEditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    UiUtils.hideSoftKeyboard2(activity);
                    // Returning false leaves the touch unconsumed, so the view still handles it
                    // after the keyboard is hidden.
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                attachTouchListeners(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }
}
