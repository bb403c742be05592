/*
 * Flattens a view tree into a list by an iterative depth-first walk, using an explicit stack
 * instead of recursion.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

import android.view.View
import android.view.ViewGroup
import java.util.Stack

internal class DFSViewEnumerator {
    fun getAllChildren(parent: View): MutableList<View> {
        val list = mutableListOf<View>()
        val stack = Stack<View>()
        var tmp: View
        stack.push(parent)
        while (!stack.isEmpty()){
            tmp = stack.pop()
            list.add(tmp)
            if (tmp is ViewGroup) {
                for (i in 0 until tmp.childCount) {
                    // Children are pushed in index order, so the last child is popped first and
                    // the list comes out pre-order, right to left, with the parent at index 0.
                    // Null children are skipped.
                    if (tmp.getChildAt(i) != null) stack.push(tmp.getChildAt(i))
                }
            }
        }
        return list
    }
}
