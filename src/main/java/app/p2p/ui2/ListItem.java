package app.p2p.ui2;

/**
 * Type code plus payload. RecipientFilter uses 1 for a header, 3 for a contact and 4 for the
 * prompt.
 */
public final class ListItem {
    public final int type;
    public final Object value;
    public ListItem(int i, Object obj) {
        this.type = i;
        this.value = obj;
    }
}
