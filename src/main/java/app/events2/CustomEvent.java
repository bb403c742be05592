/*
 * Event for a named custom occurrence. The constructor passes the screenshot id, date, view path
 * and size up to Event, with null as the last argument, and fixes the type to CUSTOM. toString
 * shows only the name and screenshot fields.
 */
package app.events2;

import java.util.Date;

/**
 * Holder of data for custom events.
 */
public final class CustomEvent extends Event {
    private final String name;
    private final EventType type;

    public CustomEvent(String name, String screenshotId, Date date, String viewPath, long size) {
        super(screenshotId, date, viewPath, size, null);
        this.name = name;
        this.type = EventType.CUSTOM;
    }

    @Override
    public final EventType getType() {
        return type;
    }

    public final String getName() {
        return name;
    }

    @Override
    public final String toString() {
        return "CustomEvent(name='" + name + "', screenshotId=" + getScreenshotId() + ", screenshotSize=" + getScreenshotSize() + ")";
    }
}
