/*
 * Holds one compile-time int constant named view_tree_lifecycle_owner.
 */
package viewtree;

public abstract class ViewTreeIds {
    public static final int view_tree_lifecycle_owner = 2131364069;
}
