package session;

import app.enums.EnumEntries;
import app.session.ColorUtils;

/**
 * Declaration order fixes the ordinals and the order of entries.
 */
public enum RecordingState {
    PENDING_START,
    STARTED,
    RECORDING,
    STOPPED;

    private static final EnumEntries<RecordingState> entries = ColorUtils.entriesOf(values());

    public static EnumEntries<RecordingState> getEntries() {
        return entries;
    }
}
