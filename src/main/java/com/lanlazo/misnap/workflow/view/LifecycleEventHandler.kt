package com.lanlazo.misnap.workflow.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.network2.SavedStateRestarter

class LifecycleEventHandler(private val kind: Int, private val target: Any?) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // kind fixes the type of target: 0 is TorchView, 1 is WorkflowViewModel, 2 is StateHolder,
        // and others are SavedStateRestarter. A mismatch throws ClassCastException.
        when (kind) {
            /* Not compiled (README, Stand-ins, capscreens): kind 0 needs TorchView.updateTorchState, which the SDK's torch
               view (a plain image view stand-in here) has in no file; kinds 1 and 2 are Navigation's own observers
               (the fragment navigator's and the nav controller's, on Fragment's shrunk z_3, NavigatorState's
               transitions, the controller's back stack and its entries' host state), private to the library,
               whose classes nav.WorkflowStep, navhost.WorkflowViewModel and navstate.StateHolder are in no file.
            0 -> {
                val view = target as TorchView
                if (event == Lifecycle.Event.ON_RESUME) {
                    view.updateTorchState()
                }
            }
            1 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val fragment = owner as z_2
                    val navigator = target as WorkflowViewModel
                    // Completes the last transitioning entry whose id matches the destroyed owner.
                    var match: WorkflowStep? = null
                    // The loop does not break, so the last matching step wins.
                    for (step in (navigator.navigatorState().transitions.a as c1_2).f() as Iterable<*>) {
                        if ((step as WorkflowStep).id == fragment.z_3) {
                            match = step
                        }
                    }
                    if (match != null) {
                        if (WorkflowViewModel.isLoggable()) {
                            // These results are discarded, and the calls have no effect on state.
                            match.toString()
                            owner.toString()
                        }
                        navigator.navigatorState().markComplete(match)
                    }
                }
            }
            2 -> {
                val state = event.targetState
                (target as StateHolder).run {
                    this.lifecycleState = state
                    // lifecycleState is always recorded, but back stack entries are updated only
                    // once a graph is set.
                    if (graph != null) {
                        // Iterating a copy means changes to backStack during the updates don't
                        // affect this pass.
                        ArrayList(backStack).forEach { backStackEntry ->
                            backStackEntry.lifecycleHandler.run {
                                entry.hostState = event.targetState
                                hostState = event.targetState
                                updateState()
                            }
                        }
                    }
                }
            }
            */
            else -> {
                val restarter = target as SavedStateRestarter
                // The restarter is enabled only between ON_START and ON_STOP.
                if (event == Lifecycle.Event.ON_START) {
                    restarter.enabled = true
                }
                else if (event == Lifecycle.Event.ON_STOP) {
                    restarter.enabled = false
                }
            }
        }
    }

}
