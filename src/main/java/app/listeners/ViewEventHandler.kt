package app.listeners

import android.view.View
import android.view.ViewGroup
import app.input.MaskedOverlay
import app.intercept.ViewInterceptor
import com.tealium.library.t_2
import core.AppContext
import scheduling.DelayedCallback
import norlavo.CaptureCallback
import norlavo.MaskedViewTracker
import norlavo.ObserverTask

/**
 * [Function2] handling text changes (id 0), added views (id 1) and loaded urls (other ids) of [View]s.
 */
class ViewEventHandler(
    val owner: AppContext,
    val id: Int,
) : Function2<View, Any?, Any> {

    override fun invoke(view: View, value: Any?): Any {

        return when (id) {
            // Each id expects a String value; anything else makes the cast throw.
            0 -> onTextChanged(view, value as String)
            1 -> {
                val name = value as String
                val configCache = owner.configCache

                // The interceptor is created once, cached on owner, and reused for later
                // ViewGroups.
                if (view is ViewGroup) {
                    val interceptor = owner.viewInterceptor ?: ViewInterceptor(owner, 1)
                    owner.viewInterceptor = interceptor
                    interceptor.interceptView(view)
                }

                val factory = configCache.dependencyFactory
                // No dependency factory means no tracker, so nothing is captured for this view.
                val maskedViewTracker = factory?.let { MaskedViewTracker(it.observer, it.scheduler, it.stateProvider, 2) }

                maskedViewTracker?.let { tracker ->
                    val input = MaskedOverlay(view)
                    val viewMap = input.n()
                    // If n() yields null there is nothing to schedule and the event is dropped.
                    viewMap?.let {
                        val viewObj = t_2.n(viewMap)
                        tracker.scheduler.runWhenReady(input, CaptureCallback(tracker, viewObj, viewMap, name, 1))
                    }
                }
                Unit
            }

            else -> {
                val url = value as String
                val configCache = owner.configCache

                val factory = configCache.dependencyFactory
                val maskedViewTracker = factory?.let { MaskedViewTracker(it.observer, it.scheduler, it.stateProvider, 8) }

                maskedViewTracker?.let { tracker ->
                    val input = MaskedOverlay(view)
                    val viewMap = input.n()
                    viewMap?.let {
                        val viewObj = t_2.n(viewMap)
                        tracker.scheduler.runWhenReady(input, CaptureCallback(tracker, viewObj, viewMap, url, 2))
                    }
                }
                Unit
            }
        }
    }

    private fun onTextChanged(view: View, content: String) {
        val configCache = owner.configCache
        var maskState = configCache.inputCapture()
        if (maskState == null) return
        val input = MaskedOverlay(view)
        // Text changes count only for an unmasked input with a pending start from InputTracker.
        if (!maskState.masked && maskState.options != null) {
            val callback = maskState.maskText(content)
            val signature = ObserverTask(maskState, input, callback, 1)
            // When updating is set the task runs at once; otherwise it is posted 10 ms later.
            if (maskState.updating) {
                signature(null)
            } else {
                val delay = 10L
                // With no view to post on, the task runs at once.
                val viewMap = input.n() ?: run {
                    signature(null)
                    return
                }
                viewMap.postDelayed(DelayedCallback(maskState.executor, input, signature, 0), delay)
            }
        }
    }

}
