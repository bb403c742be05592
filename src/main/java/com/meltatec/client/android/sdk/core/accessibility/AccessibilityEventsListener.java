package com.meltatec.client.android.sdk.core.accessibility;

/**
 * Callback for accessibility state changes, reporting whether accessibility and touch exploration
 * are on.
 */
public interface AccessibilityEventsListener {

   void onAccessibilityStateChange(boolean enabled, boolean isTouchExploration);
}
