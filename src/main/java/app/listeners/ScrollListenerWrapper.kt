package app.listeners

import android.widget.AbsListView
import screenshot.usecase.CheckedChangeHandlers

internal class ScrollListenerWrapper(

    private val owner: CheckedChangeHandlers,

    private val delegate: AbsListView.OnScrollListener?
) : AbsListView.OnScrollListener {

    /**
     * Starts at 0, the value of SCROLL_STATE_IDLE, so an idle report before any scrolling
     * dispatches nothing.
     */
    private var scrollState: Int = 0

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

        delegate?.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount)
    }

    override fun onScrollStateChanged(absListView: AbsListView, state: Int) {

        // Only a change into idle is dispatched; repeated reports of one state are ignored, and
        // the delegate is always told.
        if (scrollState == state)
        else if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            (owner.dispatcher as ViewEventDispatcher).invoke(absListView, 0 ,0)
        }
        scrollState = state
        delegate?.onScrollStateChanged(absListView, state)
    }
}
