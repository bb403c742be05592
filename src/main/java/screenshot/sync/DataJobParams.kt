/*
 * Wraps one DataJob as a DataJobBase parameter, printed as Params(dataJob=...).
 */
package screenshot.sync

import app.events2.DataJob
import jobs.DataJobBase

data class DataJobParams(
    val dataJob: DataJob
) : DataJobBase() {
    override fun toString(): String {
        return "Params(dataJob=$dataJob)"
    }
}
