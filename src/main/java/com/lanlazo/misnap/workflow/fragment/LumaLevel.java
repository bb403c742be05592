/*
 * Four brightness sensitivity levels. Each level compares a luma value against its own threshold
 * to decide whether the image counts as dark: LOW uses 30, MEDIUM 50 and HIGH 90. NONE never
 * reports dark.
 */
package com.lanlazo.misnap.workflow.fragment;

public enum LumaLevel {
    NONE,
    LOW,
    MEDIUM,
    HIGH;

    public static final int HIGH_LUMA_THRESHOLD = 90;
    public static final int LOW_LUMA_THRESHOLD = 30;
    public static final int MEDIUM_LUMA_THRESHOLD = 50;
    public static final LumaLevelCompanion Companion = new LumaLevelCompanion();

    /**
     * Inclusive check: for MEDIUM, luma 50 is dark and 51 is not; for NONE, any luma returns
     * false.
     */
    public final boolean isDark$workflow_release(int luma) {
        boolean dark = true;
        switch (this) {
            case NONE:
                break;
            case LOW:
                if (luma <= 30) {
                    return dark;
                }
                break;
            case MEDIUM:
                if (luma <= 50) {
                    return dark;
                }
                break;
            case HIGH:
                if (luma <= 90) {
                    return dark;
                }
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return false;
    }
}
