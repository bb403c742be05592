package com.welriren.mobilebanking.controllers.activities.deposit

import androidx.recyclerview.widget.RecyclerView
import app.camera4.CameraBinder
import app.camera4.CameraState
import app.camera4.CaptureMode
import app.preview.PreviewScheduler
import app.preview.StartPreviewRunnable
import app.scroll.ScrollDeltaDispatcher
import app.scroll.ScrollSettleTask
import app.semaphore.ReplayFlag
import app.semaphore.ReplayToken
import kotlin.support.UnitValue
import com.lanlazo.misnap.core.t0_2
import connectivity.SwitchFunction1
import nav.LifecycleHelper
import nav.NavHostState
import nav.NavNode
import nav.NavNodeGroup
import nav.NavigateOptions
import nav.NavigationHost
import nav.WorkflowStep

/**
 * One function object whose behaviour is picked by selector. Each branch casts target, arg and p1
 * to the types that selector expects, so a mismatched pairing throws ClassCastException.
 */
class DepositCallbackDispatcher(val target: Any?, val selector: Int, val arg: Any?): (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (this.selector) {
            // Only a CameraState replaces the stored primary state; any other mode still binds.
            // This branch returns null rather than unit.
            0 -> {
                val mode = p1 as CaptureMode?
                val activity = target as MCDActivity
                if (mode is CameraState) {
                    activity.primaryCameraState = mode
                }
                // The front-camera result comes back through DepositFunctionDispatcher selector 0.
                val frontCameraCallback = DepositFunctionDispatcher(0, activity)
                CameraBinder.bind(activity, activity, arg as t0_2?, frontCameraCallback)
                return null
            }
            1 -> {
                p1 as Throwable?
                (target as PreviewScheduler).handler.removeCallbacks(arg as StartPreviewRunnable)
                return unit
            }
            2 -> {
                val builder = p1 as NavHostState
                val options = builder.optionsBuilder
                // The animations are set before the ancestor check so they apply on every return
                // path below.
                options.enterAnim = 0
                options.exitAnim = 0
                options.popEnterAnim = -1
                options.popExitAnim = -1
                val node = target as NavNode?
                if (node is NavNodeGroup) {
                    val host = arg as NavigationHost
                    // If any element of this chain equals the current node's parent, no pop-up is
                    // set. When currentNode() is null the parent is null and no element matches.
                    for (ancestor in generateSequence<Any>(node, SwitchFunction1(16) as (Any) -> Any?)) {
                        if ((ancestor as NavNode) == host.controller.currentNode()?.parent) {
                            return unit
                        }
                    }
                    // No ancestor matches the current node's parent: pop up to the last node of the graph chain, inclusive
                    val last = generateSequence<Any>(host.controller.graph(), SwitchFunction1(17) as (Any) -> Any?).last()
                    // If graph() yields null the sequence is empty and last() throws
                    // NoSuchElementException.
                    builder.popUpToId = (last as NavNode).identity.id
                    // Inclusive, so the last node itself is popped as well.
                    builder.popUpToInclusive = true
                    return unit
                }
                return unit
            }
            3 -> {
                val step = p1 as WorkflowStep
                var result: WorkflowStep? = null
                val node = step.node
                if (node != null) {
                    val argumentsHolder = step.argumentsHolder
                    val bundle = argumentsHolder.arguments()
                    val options = arg as NavigateOptions?
                    val navigator = target as LifecycleHelper
                    // A null result means nothing was navigated and the branch returns null.
                    val resolved = navigator.navigate(node, bundle, options)
                    if (resolved != null) {
                        // Reuses the incoming step when the node is unchanged. Otherwise it builds
                        // a new entry with arguments merged from a fresh arguments() call.
                        result = if (resolved == node) step else navigator.state().createEntry(resolved, resolved.mergeArguments(argumentsHolder.arguments()))
                    }
                }
                return result
            }
            4 -> {
                p1 as Throwable?
                arg as ReplayToken
                (target as ReplayFlag).resolve(null)
                return unit
            }
            else -> {
                val settled = p1 as Boolean
                val dispatcher = target as ScrollDeltaDispatcher
                // This branch only ever sets settled to true. When not settled, the check runs
                // again after 200 ms on the RecyclerView's queue.
                if (settled) {
                    dispatcher.settled = true
                } else {
                    val task = ScrollSettleTask(0, dispatcher)
                    (arg as RecyclerView).postDelayed(task, 200L)
                }
                return unit
            }
        }
    }
}
