package lorbero;

import java.util.ArrayList;

/** The welcome widget's rows to show. */
public final class ListEvent extends EventMessage {
    public final ArrayList items;

    public ListEvent(ArrayList items) {
        this.items = items;
    }
}
