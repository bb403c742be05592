package app.p2p.ui2;

import android.view.View;

/**
 * Accessibility delegate that keeps all default behaviour.
 */
public final class EmptyAccessibilityDelegate extends View.AccessibilityDelegate {
}
