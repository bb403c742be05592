package app.text;

import android.view.View;

import app.view.ViewInsets;

/**
 * Applies window insets to a view on top of the relative padding the view had before any insets.
 */
public interface PaddingInsetsListener {
    ViewInsets onApplyInsets(View v, ViewInsets windowInsets, AlertEnabledChecker viewProperties);
}
