/*
 * Maps external collector IDs to internal CollectorIDs and keeps only those whose enum name is not
 * in collectorsKeys. A warning is logged for each ID that is dropped.
 */
package com.meltatec.client.android.sdk.core;

import com.meltatec.client.android.sdk.collection.CollectorIDMapperKt;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.contract.BCCollectorID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SystemBootstrapperKt {

  static final List<CollectorID> filterNotOverlapping(List<? extends BCCollectorID> externalIds,List<String> collectorsKeys) {
    Iterable internalIds = CollectorIDMapperKt.mapExternalToInternalCollectorsIds(externalIds);
    Collection filtered = new ArrayList();
    Iterator iterator = internalIds.iterator();

    // The outer loop runs just once, because the return after the inner loop always leaves the
    // method.
    while(true) {
      while(iterator.hasNext()) {
        Object element = iterator.next();
        CollectorID it = (CollectorID)element;
        // Matching uses the enum constant name, so keys must match declared names exactly, such as
        // "SimExtData". Each occurrence in the input is checked on its own, so duplicates are all
        // kept or all dropped. An empty input returns an empty list.
        boolean overlapping = collectorsKeys.contains(it.name());
        if (overlapping) {
          Log.Companion.getLogger().warning("Ignoring an attempt to disable an external collector: " + it.name());
        }

        if (!overlapping) {
          filtered.add(element);
        }
      }

      return (List)filtered;
    }
  }
}
