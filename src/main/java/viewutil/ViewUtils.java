package viewutil;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import java.util.WeakHashMap;

/**
 * View helpers: marking a view (a title, a toolbar) as a heading for accessibility services, under the several names
 * the callers use, and showing or hiding a progress bar.
 */
public final class ViewUtils {
    /** Empty maps that some callers read (a leftover of the shrunk build), one under each name they use. */
    public static final WeakHashMap viewCache = new WeakHashMap(), viewMap = new WeakHashMap(), viewRegistry = new WeakHashMap(), views = new WeakHashMap();

    private ViewUtils() {
    }

    public static void setAccessibilityHeading(View view, boolean isHeading) {
        ViewCompat.setAccessibilityHeading(view, isHeading);
    }

    public static void setHeading(View view, boolean isHeading) {
        setAccessibilityHeading(view, isHeading);
    }

    public static void markAsHeading(View view, boolean isHeading) {
        setAccessibilityHeading(view, isHeading);
    }

    public static void configureView(View view, boolean isHeading) {
        setAccessibilityHeading(view, isHeading);
    }

    public static void setViewState(View view, boolean isHeading) {
        setAccessibilityHeading(view, isHeading);
    }

    public static void setViewFlag(View view, boolean isHeading) {
        setAccessibilityHeading(view, isHeading);
    }

    public static void enableBackButton(View view, boolean isHeading) {
        setAccessibilityHeading(view, isHeading);
    }

    public static void setUpToolbar(View view, boolean isHeading) {
        setAccessibilityHeading(view, isHeading);
    }

    public static float getZ(View view) {
        return ViewCompat.getZ(view);
    }

    public static void toggleProgress(boolean visible, ContentLoadingProgressBar progressBar) {
        if (visible) {
            progressBar.show();
        } else {
            progressBar.hide();
        }
    }
}
