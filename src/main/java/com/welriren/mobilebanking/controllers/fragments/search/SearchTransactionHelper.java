/*
 * Static helpers for the transaction search screens: amount comparison and formatting built on
 * BigDecimal, a search window in days chosen by account type, page-load analytics, and keyboard
 * dismissal across a view tree. The methods keep no state and need no call order.
 */
package com.welriren.mobilebanking.controllers.fragments.search;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;

import app.prefs2.AnalyticsSender;

import app.ui.UiUtils;

import unnamed.ErrorLogger;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class SearchTransactionHelper {
    /**
     * Strips currency formatting, then compares by value, so scale is ignored ("5.0" equals "5").
     * If either side is empty after stripping, it returns -1 whichever side that is. Text that is
     * not a number throws NumberFormatException to the caller.
     */
    public static int compareAmounts(String amount1, String amount2) {
        amount1 = UiUtils.stripCurrency(amount1);
        amount2 = UiUtils.stripCurrency(amount2);
        if (TextUtils.isEmpty(amount1) || TextUtils.isEmpty(amount2)) {
            return -1;
        } else {
            BigDecimal bigDecimal1 = new BigDecimal(amount1);
            BigDecimal bigDecimal2 = new BigDecimal(amount2);
            return bigDecimal1.compareTo(bigDecimal2);
        }

    }


    /**
     * Returns 365 for the account types RCC_R and BCC_B, matched without regard to case, and 90
     * for any other type, including null or empty.
     */
    public static int getMaxDays(String acctType) {
        if (!TextUtils.isEmpty(acctType) && (acctType.equalsIgnoreCase("RCC_R") || acctType.equalsIgnoreCase("BCC_B"))) {
            return 365;
        } else {
            return 90;
        }
    }

    /**
     * Serializes a pageLoad event with Gson and sends it under PAGE_LOAD. Any failure is logged
     * and swallowed, so analytics cannot break the caller.
     */
    public static void logPageLoad(String pageName) {
        try {

            AnalyticsEvent analyticsEvent = new AnalyticsEvent(pageName, "pageLoad", "", "", "");
            Gson gson = new Gson();
            String analyticsJson = gson.toJson(analyticsEvent);
            AnalyticsSender.send(AnalyticsCategory.PAGE_LOAD, analyticsJson);
        } catch (Exception e) {
            ErrorLogger.logException(e, ErrorLogger.buildMessage("BaseActivity","Method:logPageActivityAnalytics(), Type: Exception: "));
        }
    }

    /**
     * Walks the tree from view downward. Every view that is not an AppCompatEditText, containers
     * included, gets a touch listener that hides the keyboard and takes focus, so tapping outside
     * a text field closes the keyboard while tapping a field still opens it. Returning false
     * leaves the touch to the view's normal handling. The new listener replaces any touch listener
     * the view already had.
     */
    public static void hideKeyboardOnTouch(final View view, final FragmentActivity activity) {

        if (!(view instanceof AppCompatEditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    UiUtils.hideSoftKeyboard2(activity);
                    v.requestFocus();
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                hideKeyboardOnTouch(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }

    /**
     * Formats as US currency, e.g. "1234.5" gives "$1,234.50"; null, empty or unparseable input
     * gives an empty string.
     */
    public static String formatCurrency(String amount) {
        try {
            if (!TextUtils.isEmpty(amount)) {
                BigDecimal currency = new BigDecimal(amount);
                NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US);
                return currencyFormatter.format(currency);
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }


}
