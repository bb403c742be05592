/*
 * Classifies a text context-menu action as copy, paste, cut or unknown, based on the item's id.
 */
package com.meltatec.client.android.sdk.collection.collectors.clipboard

import android.view.MenuItem

enum class ClipEventType {
    COPY, PASTE, CUT, UNKNOWN;

    companion object {
        fun getEventType(item: MenuItem): ClipEventType {
            // Only the framework cut, copy and paste ids are matched; any other menu item maps to
            // UNKNOWN.
            return when (item.itemId) {
                android.R.id.cut -> CUT
                android.R.id.copy -> COPY
                android.R.id.paste -> PASTE
                else -> UNKNOWN
            }
        }
    }
}
