/*
 * Session event kinds, with an EnumEntries list built once from values() and returned by
 * getEntries().
 */
package session;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SessionEvent {
    NEW_SESSION,
    STATUS_CHANGED;

    private static final EnumEntries<SessionEvent> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SessionEvent> getEntries() {
        return entries;
    }
}
