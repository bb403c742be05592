package app.p2p.ui2;

/**
 * Type code plus payload. RecipientFilter uses 1 for a header, 3 for a contact and 4 for the
 * prompt.
 * The Zelle settings list (P2PSettingsView, P2PSettingsAdapter) reads the type as kind and the
 * payload as key or item, and gives each row a label ("Phone" or "Email").
 */
public final class ListItem {
    public final int type;
    public final Object value;
    public final int kind;
    public final Object key, item;
    public final String label;
    public ListItem(int i, Object obj) {
        this(i, obj, null);
    }

    public ListItem(int i, Object obj, String label) {
        this.type = i;
        this.value = obj;
        this.kind = i;
        this.key = this.item = obj;
        this.label = label;
    }
}
