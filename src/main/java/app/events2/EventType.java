package app.events2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Describes type of this event.
 */
public enum EventType {
    /**
     * custom event
     */
    CUSTOM,
    GESTURE,
    INPUT_START,
    INPUT_END,
    INPUT_KEYSTROKE,
    /**
     * App went into foreground/background
     */
    LIFECYCLE,
    NAVIGATION,
    DISPLAY_VIEW,
    RESOLUTION,
    FRAGMENT,
    ALERTVIEW,
    SCROLL,
    TABLE_RELOAD,
    TOUCH,
    WEBVIEW_LOAD,
    GENERIC_START_SESSION,
    /**
     * Keyboard shown
     */
    KEYBOARD_SHOWN,
    /**
     * Keyboard hidden
     */
    KEYBOARD_HIDDEN,
    /**
     * Compound Button: checkbox or switch
     */
    COMPOUND_BUTTON,
    /**
     * Navigation Drawer View
     */
    NAVIGATION_DRAWER;

    /**
     * Unlike the sibling enums, no explicit code is stored here, so any numbering by ordinal
     * shifts when constants are inserted or reordered.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public String toString() {
        return name();
    }
}
