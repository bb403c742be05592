/*
 * Sorts a list in place via java.util.Collections.sort; a null comparator uses natural order.
 */
package com.meltatec.client.android.sdk.techicalServices

import java.util.Comparator

internal class Collections {
    fun <T> sort(
        list: List<T>,
        comparator: Comparator<T>?
    ) {
        java.util.Collections.sort(list, comparator)
    }
}
