package accessibility;

import android.view.View;

/** Accessibility set-up of the capture SDK's views (its phrase list, its countdown). */
public final class AccessibilityHelper {

    private AccessibilityHelper() {
    }

    /** Has accessibility services read the view out on its own. */
    public static void markAccessible(View view) {
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /** Sets a view up for accessibility services: it is read out on its own. */
    public static void setUp(View view) {
        markAccessible(view);
    }
}
