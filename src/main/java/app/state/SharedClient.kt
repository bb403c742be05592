package app.state

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.camera.core.ImageProxy
import app.ui.tracking.RadioGroupDelayedRunnable
import app.ui.tracking.RadioGroupTracker
import app.ui.tracking.TrackingDispatcher
import java.util.ArrayDeque
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
/*
import buffer.RemovalListener
import bundles.BundleReader
import callback.CallbackExecutor
import collection.IntKeyedArray
import collection.ValueIterator
import com.google.android.material.datepicker.a_2
import com.google.android.material.datepicker.b0_2
import com.google.android.material.datepicker.c_2
import com.google.android.material.datepicker.e0_2
import com.google.android.material.datepicker.s_2
import com.google.android.material.datepicker.u_2
import core.BundleFactory
import nav.Destination
import nav.DestinationGraph
import nav.DestinationMatch
import nav.WorkflowStep
import resources.ChipStringResources
import savedstate.StateErrors
import tasks.PendingResult
import threads.LabeledThreadFactory
import tuples.KeyValue
*/

/**
 * Each constructor gives the four fields different types, and each method casts them, so a method
 * works only on an instance built by its matching constructor.
 */
open class SharedClient : TrackingDispatcher {
    val context: Any?
    var queue: Any? = null
    var extra: Any? = null
    var maxCapacity: Int = 0

    /* Not compiled (README, trackers heading, R8 kind classes): the messaging IPC client (its companion and constructor: IpcConnection, threads.LabeledThreadFactory) and the navigation back-stack entry and graph (nav.WorkflowStep, DestinationGraph, core.BundleFactory, tuples.KeyValue, collection.IntKeyedArray), in neither the tree nor a served package.
    companion object {
        var sSingleton: SharedClient? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SharedClient {
            if (sSingleton == null) {
                sSingleton = SharedClient(
                    context,
                    Executors.newSingleThreadScheduledExecutor(LabeledThreadFactory("MessengerIpcClient"))
                )
            }

            return sSingleton!!
        }
    }

    constructor(context: Context, executor: ScheduledExecutorService) {
        extra = IpcConnection(this)
        maxCapacity = 1
        this.queue = executor
        // The application context is kept so the long-lived singleton does not retain the caller's
        // context.
        this.context = context.applicationContext
    }

    constructor(entry: WorkflowStep, visited: Int) {
        this.context = entry.id
        this.maxCapacity = visited
        this.queue = entry.stateHolder.arguments()

        val source = entry.stateHolder
        val bundle = BundleFactory.bundleOf(*arrayOf<KeyValue>())
        this.extra = bundle

        // The bundle starts empty and is filled by the saved-state controller.
        source.savedStateController.save(bundle)
    }

    constructor(graph: DestinationGraph) {
        this.context = graph
        this.queue = IntKeyedArray(0)
    }
    */

    constructor(context: RadioButton, executor: RadioGroupTracker, bar: RadioGroup, group: Int) {
        this.context = context
        this.queue = executor
        this.extra = bar
        this.maxCapacity = group
    }
    /* Not compiled (README, trackers heading, R8 kind classes): the saved back-stack entry (savedstate.StateErrors, bundles.BundleReader), the image ring buffer (buffer.RemovalListener) and the date picker's builder (Material's shrunk datepicker b0_2), in neither the tree nor a served package.

    /**
     * A missing id, args or saved-state entry goes to StateErrors.keyNotFound.
     */
    constructor(saved: Bundle) {
        this.context = saved.getString("nav-entry-state:id")
            ?: StateErrors.keyNotFound("nav-entry-state:id")
        this.maxCapacity = BundleReader.requireInt("nav-entry-state:destination-id", saved)
        this.queue = saved.getBundle("nav-entry-state:args")
            ?: StateErrors.keyNotFound("nav-entry-state:args")
        this.extra = saved.getBundle("nav-entry-state:saved-state")
            ?: StateErrors.keyNotFound("nav-entry-state:saved-state")
    }

    /**
     * queue serves only as the lock, and context is the bounded deque.
     */
    constructor(capacity: Int, listener: RemovalListener?) {
        queue = Object()
        this.maxCapacity = capacity
        this.context = ArrayDeque<ImageProxy>(capacity)
        this.extra = listener
    }

    constructor(material: b0_2) {
        this.maxCapacity = 0
        this.extra = null
        this.context = material
    }
    */

    override fun dispatch() {
        val runnable = RadioGroupDelayedRunnable(queue as RadioGroupTracker, extra as RadioGroup, maxCapacity, 1)
        (context as RadioButton).post(runnable)
    }

    /* Not compiled (README, trackers heading, R8 kind classes): the date picker's builder (on Material's shrunk datepicker a_2, b0_2, c_2, e0_2, s_2, u_2 and resources.ChipStringResources), the image ring buffer (buffer.RemovalListener), the navigation graph's node search and matching (nav.Destination, DestinationGraph, DestinationMatch, collection.IntKeyedArray, ValueIterator, callback.CallbackExecutor) and the messaging IPC client's enqueue (IpcRequest, IpcConnection, tasks.PendingResult), in neither the tree nor a served package.
    fun createPicker(): s_2<*> {
        if (queue == null) {
            queue = a_2().a()
        }

        val user = context as b0_2
        if (maxCapacity == 0) {
            maxCapacity = ChipStringResources.mtrl_picker_date_header_title
        }

        val unavailable = extra as Long?
        if (unavailable != null) {
            user.b = e0_2.a(unavailable)
        }

        val date = queue as c_2
        // A date.d that is already set is kept.
        if (date.d == null) {
            var selected: u_2? = null
            val inRange: Boolean

            // The first entry of user.b() is used only if it lies between constraints.a and
            // constraints.b inclusive; otherwise e0_2.d() is tried, then constraints.a.
            if (!user.b().isEmpty()) {
                selected = u_2.d(user.b().first() as Long)
                val constraints = queue as c_2
                inRange = selected.b(constraints.a) >= 0 && selected.b(constraints.b) <= 0
            } else {
                inRange = false
            }

            if (!inRange) {
                selected = u_2(e0_2.d())
                val constraints = queue as c_2
                if (selected.b(constraints.a) < 0 || selected.b(constraints.b) > 0) {
                    selected = (queue as c_2).a
                }
            }

            date.d = selected
        }

        val picker = s_2<Any?>()
        val args = Bundle()
        args.putInt("OVERRIDE_THEME_RES_ID", 0)
        args.putParcelable("DATE_SELECTOR_KEY", user)
        args.putParcelable("CALENDAR_CONSTRAINTS_KEY", queue as c_2)
        args.putParcelable("DAY_VIEW_DECORATOR_KEY", null)
        args.putInt("TITLE_TEXT_RES_ID_KEY", maxCapacity)
        args.putCharSequence("TITLE_TEXT_KEY", null)
        args.putInt("INPUT_MODE_KEY", 0)
        args.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0)
        args.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null)
        args.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0)
        args.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null)
        picker.Y(args)
        return picker
    }

    /**
     * New items are added at the front, so the last element is the oldest.
     */
    fun pollOldest(): Any? = synchronized(queue!!) { (context as ArrayDeque<*>).removeLast() }

    fun push(pixel: Any) {
        var removed: Any? = null
        val deque: ArrayDeque<Any> = context as ArrayDeque<Any>

        synchronized(queue!!) {
            // With maxCapacity 2 and two items held, a third push evicts the oldest, leaving size
            // 2.
            if (deque.size >= maxCapacity) removed = pollOldest()
            deque.addFirst(pixel)
        }

        // The evicted image is closed outside the lock, and only when a listener was supplied.
        if ((extra as RemovalListener?) != null && removed != null) {
            (removed as ImageProxy).close()
        }
    }

    fun findNode(id: Int, visited: Destination?, parent: Destination?, step: Boolean): Destination? {
        var node: Destination? = (queue as IntKeyedArray).get(id) as Destination?

        if (parent != null) {
            // With a parent given, a direct hit counts only if it equals parent and shares its
            // parent; otherwise the search continues.
            if (node == parent && node!!.parent == parent.parent) return node
            node = null
        } else if (node != null) {
            return node
        }

        val graph = context as DestinationGraph

        if (step) {
            val candidates = kotlin.sequences.j_2.f0(ValueIterator(0, queue as IntKeyedArray)).iterator()

            while (candidates.hasNext()) {
                val child = candidates.next()

                // This graph is passed down as visited so the child does not search back up into
                // it.
                node = if (child !is DestinationGraph || child == visited) null
                else child.nodes.findNode(id, graph, parent, true)

                if (node != null) break
            }
        }

        // The enclosing graph is searched last, unless it is the one that called here.
        return node ?: graph.parent?.let { if (it != visited) it.nodes.findNode(id, graph, parent, step) else null }
    }

    fun isQueueEmpty(): Boolean = synchronized(queue!!) { (context as ArrayDeque<*>).isEmpty() }

    fun collectStates(
        s: DestinationMatch?, executor: CallbackExecutor?, visited: Boolean, visit: Destination
    ): DestinationMatch? {
        val list = arrayListOf<DestinationMatch?>()
        val graph: DestinationGraph = context as DestinationGraph
        val i = graph.iterator()
        var state: DestinationMatch? = null

        while (i.hasNext()) {
            val t = i.next() as Destination
            state = if (t != visit) t.match(executor) else null

            if (state != null) list.add(state)
        }

        val first = kotlin.collections.k_2.O(arrayOf(s, kotlin.collections.m_2.n0(list) as DestinationMatch?, graph.parent?.let {
            // The parent is consulted only when visited is true and it is not visit.
            if (visited && it != visit) it.matchFrom(executor, graph) else null
        }))

        return kotlin.collections.m_2.n0(first) as DestinationMatch?
    }

    @Synchronized
    fun enqueue(i: IpcRequest): PendingResult {
        // sized for a debug message that is never written
        if (Log.isLoggable("MessengerIpcClient", 3)) StringBuilder(i.toString().length + 9)
        // If sending fails, the connection is replaced and the request sent once more; that
        // retry's result is not checked.
        if (!(extra as IpcConnection).send(i)) {
            val connection = IpcConnection(this)
            extra = connection
            connection.send(i)
        }

        return i.completion.result
    }
    */
}
