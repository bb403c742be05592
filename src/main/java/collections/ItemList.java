/*
 * Untyped ArrayList subclass that adds no members of its own.
 */
package collections;

import java.util.ArrayList;

public final class ItemList extends ArrayList {}
