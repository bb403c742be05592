/*
 * Routes several unrelated callbacks through one function object. The selector chosen at
 * construction picks the branch, and target and arg are cast to whatever that branch needs. The
 * branches bind the deposit cameras, cancel a posted Handler runnable, set navigation options,
 * navigate to a back-stack entry, release a Mutex and poll a RecyclerView until it stops
 * scrolling. Each branch casts without checking, so a selector paired with the wrong target or arg
 * fails with a ClassCastException.
 */
package com.welriren.mobilebanking.controllers.activities.deposit

import androidx.recyclerview.widget.RecyclerView
import app.camera4.CameraBinder
import app.camera4.CameraState
import app.camera4.CaptureMode
import android.os.Handler
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex
import com.lanlazo.misnap.core.MiSnapSettings
import androidx.navigation.Navigator as LifecycleHelper
import androidx.navigation.NavigatorState
import androidx.navigation.NavOptionsBuilder as NavHostState
import androidx.navigation.NavDestination as NavNode
import androidx.navigation.NavGraph as NavNodeGroup
import androidx.navigation.NavOptions as NavigateOptions
import androidx.navigation.NavHost as NavigationHost
import androidx.navigation.NavBackStackEntry as WorkflowStep

class DepositCallbackDispatcher(val target: Any?, val selector: Int, val arg: Any?): (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (this.selector) {
            0 -> {
                val mode = p1 as CaptureMode?
                val activity = target as MCDActivity
                // Only a CameraState is stored as the back capture callback, and any other mode is
                // dropped. The front camera is bound in every case, and DepositFunctionDispatcher
                // branch 0 handles its result. The branch returns null, not Unit.
                if (mode is CameraState) {
                    activity.backCaptureCallback = mode
                }
                val frontCameraCallback = DepositFunctionDispatcher(0, activity)
                CameraBinder.bindCamera(activity, activity, arg as MiSnapSettings.Camera?, frontCameraCallback)
                return null
            }
            1 -> {
                // The throwable is only cast, never inspected, so the runnable is removed whatever
                // the cause.
                p1 as Throwable?
                (target as Handler).removeCallbacks(arg as Runnable)
                return unit
            }
            2 -> {
                val builder = p1 as NavHostState
                builder.anim {
                enter = 0
                exit = 0
                popEnter = -1
                popExit = -1
                }
                val node = target as NavNode?
                if (node is NavNodeGroup) {
                    val host = arg as NavigationHost
                    // Walks from the node up through its parents. If any of them is the current
                    // destination's parent, the branch returns without adding popUpTo.
                    for (ancestor in generateSequence<Any>(node, { (it as NavNode).parent })) {
                        if ((ancestor as NavNode) == host.navController.currentDestination?.parent) {
                            return unit
                        }
                    }
                    // No ancestor matches the current node's parent: pop up to the last node of the graph chain, inclusive
                    val last = generateSequence<Any>(host.navController.graph, { (it as? NavNodeGroup)?.findNode(it.startDestinationId) }).last()
                    builder.popUpTo((last as NavNode).id) {
                    inclusive = true
                    }
                    return unit
                }
                return unit
            }
            3 -> {
                val step = p1 as WorkflowStep
                var result: WorkflowStep? = null
                val node = step.destination
                if (node != null) {
                    val argumentsHolder = step
                    val bundle = argumentsHolder.arguments
                    val options = arg as NavigateOptions?
                    val (navigator, state) = target as Pair<LifecycleHelper<NavNode>, NavigatorState>
                    // A null result from the navigator yields null. If the navigator resolved the
                    // same node, the given entry is reused. Any other node gets a new entry whose
                    // arguments include that node's defaults.
                    val resolved = navigator.navigate(node, bundle, options, null)
                    if (resolved != null) {
                        result = if (resolved == node) step else state.createBackStackEntry(resolved, resolved.addInDefaultArgs(argumentsHolder.arguments))
                    }
                }
                return result
            }
            4 -> {
                p1 as Throwable?
                arg as Any?
                (target as Mutex).unlock(null)
                return unit
            }
            else -> {
                val settled = p1 as Boolean
                val dispatcher = target as AtomicBoolean
                if (settled) {
                    dispatcher.set(true)
                } else {
                    // On false, the same dispatcher is posted again after 200 ms, carrying whether
                    // the list is idle. It keeps re-polling every 200 ms until scrolling stops,
                    // and then it sets the AtomicBoolean.
                    val task = Runnable { this.invoke((arg as RecyclerView).scrollState == RecyclerView.SCROLL_STATE_IDLE) }
                    (arg as RecyclerView).postDelayed(task, 200L)
                }
                return unit
            }
        }
    }
}
