package app.events2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The type of application lifecycle state transition that an event represents.
 */
public enum AppLifecycleTransition {
    /**
     * The application went into background mode.
     */
    TO_BACKGROUND(0),
    /**
     * The application went into foreground mode.
     */
    TO_FOREGROUND(1);

    /**
     * Built once from values() when the enum class loads.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * Stable numeric code, independent of ordinal: TO_BACKGROUND is 0 and TO_FOREGROUND is 1.
     */
    private final int value;

    AppLifecycleTransition(int value) {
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
