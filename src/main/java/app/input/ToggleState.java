/*
 * Three-state toggle; getEntries returns a Kotlin list of all constants in declaration order,
 * built once from values().
 */
package app.input;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToggleState {
    UNDEFINED,
    OFF,
    ON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
