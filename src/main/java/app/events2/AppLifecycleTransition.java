package app.events2;

import app.session.ColorUtils;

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
    private static final rf.a_2 entries = ColorUtils.enumEntries(values());
    /**
     * Stable numeric code, independent of ordinal: TO_BACKGROUND is 0 and TO_FOREGROUND is 1.
     */
    private final int value;

    AppLifecycleTransition(int value) {
        this.value = value;
    }

    public static rf.a_2 getEntries() {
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
