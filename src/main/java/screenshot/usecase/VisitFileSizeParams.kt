/*
 * Job parameters pairing a visit id with a Long file size.
 */
package screenshot.usecase

import jobs.DataJobBase

data class VisitFileSizeParams(
    val visitId: String,
    val fileSize: Long
) : DataJobBase() {

    override fun toString(): String = "Params(visitId=$visitId, fileSize=$fileSize)"
}
