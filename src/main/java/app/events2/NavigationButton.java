package app.events2;

/**
 * Represents the navigation button being interacted on.
 */
public enum NavigationButton {
    /**
     * Back button
     */
    BACK(0),
    /**
     * Home button
     */
    HOME(1),
    /**
     * Recents button
     */
    RECENTS(2);

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * Stable code independent of ordinal: BACK 0, HOME 1, RECENTS 2. Without a toString override,
     * the constant name prints.
     */
    private final int value;

    NavigationButton(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    public final int getValue() {
        return value;
    }
}
