/*
 * Compares pairs of objects by one of eight rules chosen by the mode passed to the constructor, so
 * a single class can sort ordered items, views, sizes or map entries. Each rule casts both
 * arguments to the type it expects, so a mode paired with the wrong element type throws
 * ClassCastException.
 */
package app.ui.ordering

import android.util.Size
import android.view.View

import items.ViewItem

import sorting.SortableItem

import viewutil.ViewUtils

/**
 * Ordering items.
 */
internal class ViewOrderComparator : Comparator<Any> {
    private val mode: Int

    @Suppress("UNCHECKED_CAST")
    override fun compare(first: Any, second: Any): Int = when (mode) {
        ORDERED_ITEM -> (first as OrderedItem).position - (second as OrderedItem).position
        LAYOUT_PARAMS -> {
            val firstParams = (first as View).layoutParams as ItemLayoutParams
            val secondParams = (second as View).layoutParams as ItemLayoutParams
            // Pinned views go after the others; otherwise by position.
            if (firstParams.pinned != secondParams.pinned) {
                if (firstParams.pinned) 1 else -1
            } else {
                firstParams.position - secondParams.position
            }
        }
        VIEW_POSITION -> (first as ViewItem).position - (second as ViewItem).position
        SORT_BY_TOP -> (first as View).top - (second as View).top
        // Operands are swapped, so a higher sortOrder comes first: 7 sorts before 3.
        SORTABLE_ITEM -> (second as SortableItem).sortOrder - (first as SortableItem).sortOrder
        // Larger area first: 100x50 (5000) against 40x40 (1600) gives Integer.compare(1600, 5000)
        // = -1.
        SIZE_HIGH_TO_LOW -> Integer.compare(
            (second as Size).width * second.height,
            (first as Size).width * first.height
        )
        Z_ORDER_DESC -> {
            val firstZ = ViewUtils.getZ(first as View)
            val secondZ = ViewUtils.getZ(second as View)
            if (firstZ > secondZ) -1 else if (firstZ < secondZ) 1 else 0
        }
        else -> Integer.compare(
            (second as Map.Entry<*, Int>).value as Int,
            (first as Map.Entry<*, Int>).value as Int
        )
    }


    constructor(comparatorMode: Int) {
        this.mode = comparatorMode
    }

    companion object {
        private const val ORDERED_ITEM = 0
        private const val LAYOUT_PARAMS = 1
        private const val VIEW_POSITION = 2
        private const val SORT_BY_TOP = 3
        private const val SORTABLE_ITEM = 4
        private const val SIZE_HIGH_TO_LOW = 5
        private const val Z_ORDER_DESC = 6
    }
}
