package lorbero;

/** An option tapped: the section of the option (itemId) and what it loads (widgetKey, with widgetValue). */
public final class ItemEvent extends EventMessage {
    public final String itemId;
    public final String widgetKey;
    public final String widgetValue;

    public ItemEvent(String itemId, String widgetKey, String widgetValue) {
        this.itemId = itemId;
        this.widgetKey = widgetKey;
        this.widgetValue = widgetValue;
    }
}
