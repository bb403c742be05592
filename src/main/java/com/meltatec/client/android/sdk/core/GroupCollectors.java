/*
 * Singleton that holds a fixed list of five collector group IDs for the elements group (elements,
 * element, touch, key and clipboard events) and returns it through getElementsGroupIds.
 */
package com.meltatec.client.android.sdk.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A simple object for grouping collectors
 */
public final class GroupCollectors {

  public static final GroupCollectors INSTANCE = new GroupCollectors();
  private static final List<String> elementsGroupIds = CollectionsKt.listOf(new String[]{"elements", "element_events",
          "touch_events", "key_events", "clipboard_events"});

  public final List<String> getElementsGroupIds() {
    return elementsGroupIds;
  }

  private GroupCollectors() {
  }
}
