package app.ui.ordering;

/** An item that ViewOrderComparator (mode 0) orders by its position. */
public class OrderedItem {
    public int position;
}
