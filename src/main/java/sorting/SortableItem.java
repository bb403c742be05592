package sorting;

/** An item that ViewOrderComparator (mode 4) orders by its sort order, highest first. */
public class SortableItem {
    public int sortOrder;
}
