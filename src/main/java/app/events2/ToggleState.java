/*
 * Three-valued toggle with fixed integer codes (UNDEFINED 0, OFF 1, ON 2) read through getValue.
 * entries caches the constants, and toString returns the bare name.
 */
package app.events2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToggleState {
    UNDEFINED(0),
    OFF(1),
    ON(2);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    ToggleState(int value) {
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
