package app.actions

import android.view.View
import app.network.TraceHelper
import java.util.ArrayList

/**
 * first and second are cast per branch: branch 0 takes the welcome fragment and its carousel
 * items.
 */
public class ClickRouter(
    val first: Any,
    val branch: Int,
    val second: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        val arg = second
        val owner = first
        // Every click is reported to the tracing agent on entry and on exit.
        TraceHelper.onClickEnter(view)
        // The finally block ensures the exit report runs on every return path and on exceptions.
        try {
            when (branch) {
                0 -> {
                    val fragment = owner as P2PWelcomeFragment
                    val list = arg as ArrayList<*>
                    // Advance the pager, wrapping back to the first page after the last one.
                    val currentItem = fragment.binding.vpP2pWelcome.currentItem
                    // For example, with 3 pages, item 2 wraps to 0 and item 0 moves to 1. With an
                    // empty list, size - 1 is -1, so the pager always advances by one.
                    val nextItem = if (currentItem != list.size - 1) currentItem + 1 else 0
                    fragment.binding.vpP2pWelcome.currentItem = nextItem

                    return
                }

                else -> return
            }
        } finally {
            TraceHelper.onClickExit()
        }
    }
}
