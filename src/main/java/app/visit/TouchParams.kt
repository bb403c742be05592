/*
 * Job parameters that carry a list of touch events, printed under the label Params.
 */
package app.visit

import app.events2.Event
import jobs.DataJobBase

data class TouchParams(
    val touches: List<Event>,
) : DataJobBase() {

    override fun toString(): String = "Params(touches=$touches)"
}
