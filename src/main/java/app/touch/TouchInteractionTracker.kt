/*
 * Turns the most recent stored touch into a touch user-interaction event. It checks the server
 * configuration, then finds the view under the touch point. It resolves that view and an optional
 * ancestor view into elements and builds a JSON event from their names, components, ids and
 * positions. Session metrics decide whether the event goes to the event sender. The state between
 * calls is lastTouch, which must be set before trackTouch runs and which every call past the
 * configuration check clears.
 */
package app.touch

import android.view.View
import android.view.ViewGroup
import app.bridge.MultiAdapter
import app.coroutines.JobHandle
import app.dispatch.CallbackExecutor
import app.interaction.ComponentResolver
import app.interaction.TouchAction
import app.interaction.TouchGroup
import app.interaction.TouchPoint
import app.logging.Logger
import app.support.ZelleAlertType
import app.views.ViewFinder
import com.dynatrace.agent.storage.preference.f0_2
import com.dynatrace.android.agent.data.AgentSession
import heap.ReplayScope
import kotlin.math.hypot
import org.json.JSONArray
import org.json.JSONObject

internal class TouchInteractionTracker(
    val coroutineScope: ReplayScope,
    val elementInspector: ComponentResolver,
    val eventSender: CallbackExecutor,
    val touchHolder: MultiAdapter,
    val serverConfigurationDataSource: f0_2,
) {
    /**
     * Only cancelled here, at the start of each call that passes the configuration check.
     */
    var touchJob: JobHandle? = null
    /**
     * The single point trackTouch reports; while it is null, a call builds no event.
     */
    var lastTouch: TouchPoint? = null

    /**
     * Tracks a regular touch and reports it as a user interaction event.
     *
     * @param topViewGroup: ViewGroup in which the touched view is looked up
     * @param view: view that is reported as the ancestor of the touched element
     */
    fun trackTouch(topViewGroup: ViewGroup?, view: View?) {
        // Touches are tracked only when the configured list contains the literal "all"; returning
        // here also leaves lastTouch as it was.
        if ("all" !in (serverConfigurationDataSource.b.e as List<*>)) {
            Logger.log("Touch User Interaction cannot be tracked, userInteractions config disabled for touches")
            return
        }

        touchJob?.cancel(null)

        if (topViewGroup != null) {
            // With no stored touch there is nothing to report, and since lastTouch is already
            // null, skipping the reset below changes nothing.
            val lastTouch = lastTouch ?: return
            val touches = listOf(lastTouch)
            val resolver = touchHolder.resolver
            val touchGroup = touches.lastOrNull()?.let {
                val touchedView =
                    ViewFinder.findViewAt(topViewGroup, it.x.toInt(), it.y.toInt())
                // With a single stored point, a move is always kept: adjustSpeed keeps the first
                // point of its list, so filtered equals touches.
                val moves = touches.filter { it.action == TouchAction.MOVE }
                val sample = moves.adjustSpeed()
                touches.mapNotNull {
                    if (it.action != TouchAction.MOVE || it in sample) {
                        it
                    } else null
                }.let { filtered ->
                    TouchGroup(
                        filtered,
                        resolver.resolve(touchedView),
                        view?.let { resolver.resolve(it) },
                    )
                }
            }

            if (touchGroup != null) {
                // "NULL" stands in for the log line when there is no ancestor or describe returns
                // null.
                val ancestor = touchGroup.ancestor?.let { elementInspector.describe(it) } ?: "NULL"
                val element = elementInspector.describe(touchGroup.element) ?: "NULL"
                Logger.log("Ancestor view $ancestor\n\tElement view $element")
                // Coordinates are truncated toward zero by toInt, e.g. 12.9 becomes 12.
                val positions = touchGroup.touches
                    .map {
                        JSONObject().apply {
                            put("x", it.x.toInt())
                            put("y", it.y.toInt())
                        }
                    }
                val touchEvent = JSONObject().apply {
                    put("characteristics.has_user_interaction", true)
                    put("interaction.name", "touch")
                    touchGroup.ancestor?.let { ancestorElement ->
                        put("ui_element.ancestor.name", ancestorElement.name)
                        put("ui_element.ancestor.component", ancestorElement.component)
                        put("ui_element.ancestor.id", ancestorElement.id)
                    }
                    put("ui_element.name", touchGroup.element.name)
                    put("ui_element.component", touchGroup.element.component)
                    put("ui_element.id", touchGroup.element.id)
                    put("positions", JSONArray(positions))
                }
                val metrics = ZelleAlertType.sessionMetrics(AgentSession.DEFAULT)
                // Sending needs c, e and f all true; each failing flag logs its own reason, and
                // the event is dropped.
                if (!metrics.c) {
                    Logger.log("User Interaction cannot be tracked, isGrailEventsCanBeCaptured == false")
                } else if (!metrics.e) {
                    Logger.log("User Interaction cannot be tracked, session is disabled")
                } else if (metrics.f) {
                    eventSender.reporter.a(touchEvent, eventSender.clock.now(), 0L, metrics, false, null)
                } else {
                    Logger.log("User Interaction event shouldn't be collected, because of data collection is disabled")
                }
            }
        }
        // Clearing here means each stored touch is reported at most once, even when topViewGroup
        // is null.
        lastTouch = null

    }

    // Keeps only the move points that lie at least 100 px away from the previously kept one.
    private fun List<TouchPoint>.adjustSpeed(): List<TouchPoint> {
        if (isEmpty()) return emptyList()
        val result = toMutableList()
        var last = first()
        // Example: for (0,0), (30,40), (60,80), the point (30,40) is 50 px from (0,0) and is
        // dropped, while (60,80) is 100 px away, so it is kept and becomes the new reference.
        drop(1).forEach { tp ->
            if (hypot((last.x - tp.x).toDouble(), (last.y - tp.y).toDouble()) >= 100) {
                last = tp
            } else {
                result.remove(tp)
            }
        }
        return result
    }
}
