/*
 * Appear-or-disappear state for a view, with integer codes APPEAR 0 and DISAPPEAR 1 from getValue.
 * entries caches the constants, and toString returns the constant name.
 */
package app.events2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Represents the visibility of a view.
 */
public enum ViewVisibility {
    APPEAR(0),
    DISAPPEAR(1);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    ViewVisibility(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name();
    }
}
