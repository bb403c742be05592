/*
 * Plain holder pairing a title with an untyped list of items.
 */
package app.push2;

import java.util.ArrayList;

@SuppressWarnings({"PublicField", "SpellCheckingInspection"})
public final class ItemList
{
    public String title;
    public ArrayList items;
}
