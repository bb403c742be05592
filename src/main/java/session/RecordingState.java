/*
 * Recording lifecycle states, with an EnumEntries list built once from values() and returned by
 * getEntries().
 */
package session;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecordingState {
    PENDING_START,
    STARTED,
    RECORDING,
    STOPPED;

    private static final EnumEntries<RecordingState> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RecordingState> getEntries() {
        return entries;
    }
}
