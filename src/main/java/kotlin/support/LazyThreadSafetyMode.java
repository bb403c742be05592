/*
 * Lists three thread-safety modes; getEntries returns one EnumEntries list, built once from
 * values() when the enum loads.
 */
package kotlin.support;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
