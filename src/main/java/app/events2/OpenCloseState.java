/*
 * Open-or-close intent with a fixed integer code per constant (OPEN 0, CLOSE 1) exposed by
 * getValue. entries caches the constants, and toString returns the plain name.
 */
package app.events2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Intent to open or close.
 */
public enum OpenCloseState {
    OPEN(0),
    CLOSE(1);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    OpenCloseState(int value) {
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
