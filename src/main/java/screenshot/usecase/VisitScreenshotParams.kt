/*
 * Job parameters linking a visit id to a screenshot id, both strings.
 */
package screenshot.usecase

import jobs.DataJobBase

data class VisitScreenshotParams(
    val visitId: String,
    val screenshotId: String
) : DataJobBase() {

    override fun toString(): String = "Params(visitId=$visitId, screenshotId=$screenshotId)"
}
