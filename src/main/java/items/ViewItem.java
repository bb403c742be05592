package items;

/** A view item that ViewOrderComparator (mode 2) orders by its position. */
public class ViewItem {
    public int position;
}
