package app.input;

import app.enums.EntryList;
import app.util.CollectionHelpers;

public enum ToggleState {
    UNDEFINED,
    OFF,
    ON;

    /**
     * Built once from values(), so entries follow the declaration order.
     */
    private static final EntryList $ENTRIES = CollectionHelpers.entriesOf(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
