package kotlin.support;

import enums.EnumEntries;

import app.session.ColorUtils;

public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final EnumEntries $ENTRIES = ColorUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
