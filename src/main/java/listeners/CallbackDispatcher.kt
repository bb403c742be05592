package listeners

import app.dispatch.TaskDispatcher
import java.util.ArrayList

/**
 * Passes an accepted value on according to its type: to a task dispatcher, to all listeners
 * waiting on a key, or to a single listener.
 */
class CallbackDispatcher(val type: Int, var target: Any?) : consumers.ConsumerHolder {

    /**
     * Type 2 with no listener: accept throws until target is set.
     */
    constructor() : this(type = 2, target = null)

    override fun accept(data: Any?) {
        when (type) {
            1 -> previous(data)
            0 -> dispatchEvents(data)
            else -> next(data)
        }
    }

    private fun next(data: Any?) {
        if (target == null) {
            throw NullPointerException("Listener is not set.")
        }
        (target as consumers.ConsumerHolder).accept(data)
    }

    // A missing result is replaced by one with code -3
    private fun dispatchEvents(data: Any?) {
        val safeData = data as ExecuteTask? ?: ExecuteTask(-3)
        (target as TaskDispatcher).dispatchMessage(safeData)
    }

    // Takes the listeners registered under the key out of the shared map and notifies each of them
    private fun previous(data: Any?) {
        val result = data as ExecuteTask?
        var safeData: ArrayList<*>? = null
        synchronized(CalendarPageView.viewModel) {
            // The lookup and removal share one lock, so each listener list is handed out at most
            // once, even when two results race.
            if (CalendarPageView.fragment.get(target as String).also { safeData = it as ArrayList<*>? } == null) {
                return
            }
            CalendarPageView.fragment.remove(target as String)
        }
        // Listeners run after the lock is released, so slow listeners do not block other threads
        // using the map.
        for (i in safeData!!.indices) {
            (safeData!![i] as consumers.ConsumerHolder).accept(result)
        }
    }
}
