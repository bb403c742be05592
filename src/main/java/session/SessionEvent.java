package session;

import app.enums.EnumEntries;
import app.session.ColorUtils;

/**
 * Declaration order fixes the ordinals and the order of entries.
 */
public enum SessionEvent {
    NEW_SESSION,
    STATUS_CHANGED;

    private static final EnumEntries<SessionEvent> entries = ColorUtils.entriesOf(values());

    public static EnumEntries<SessionEvent> getEntries() {
        return entries;
    }
}
