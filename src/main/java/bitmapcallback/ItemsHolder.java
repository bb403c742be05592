/*
 * Holds a MaskDrawer source and a reassignable items list that starts as EmptyList.INSTANCE. Both
 * constructor branches set identical values, so i does not change the result.
 */
package bitmapcallback;

import java.util.List;

import screen.mask.MaskDrawer;

import kotlin.collections.EmptyList;

public final class ItemsHolder {

  public List items;

  public final MaskDrawer source;

  public ItemsHolder(MaskDrawer path, int i) {
    switch (i) {
      case 1:
        this.source = path;
        this.items = EmptyList.INSTANCE;
        break;
      default:
        this.source = path;
        this.items = EmptyList.INSTANCE;
        break;
    }
  }
}
