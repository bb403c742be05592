/*
 * Recording states, each carrying an integer code from 0 to 3 that getState reads and forValue
 * maps back. entries caches the constants, and Companion holds a RecordingStateCompanion instance.
 */
package app.events2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecordingState {
    TRIM_CRASH(0),
    RECORDING(1),
    FULL(2),
    CRASH(3);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final RecordingStateCompanion Companion = new RecordingStateCompanion();

    private final int state;

    RecordingState(int state) {
        this.state = state;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getState() {
        return state;
    }

    /** The state stored under the given code (the replay store's session rows); an unknown code throws. */
    public static RecordingState forValue(int state) {
        // Linear scan over values(); for example, forValue(2) passes TRIM_CRASH and RECORDING and
        // then returns FULL.
        for (RecordingState value : values()) {
            if (value.state == state) {
                return value;
            }
        }
        throw new IllegalArgumentException("No recording state has the code " + state);
    }
}
