/*
 * Job parameters linking a screenshot id to a visit id, both strings.
 */
package screenshot.usecase

import jobs.DataJobBase

data class ScreenshotVisitParams(
    val screenshotId: String,
    val visitId: String
) : DataJobBase() {

    override fun toString(): String = "Params(screenshotId=$screenshotId, visitId=$visitId)"
}
