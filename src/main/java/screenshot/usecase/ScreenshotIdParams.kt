/*
 * Job parameters carrying a single screenshot id, printed by toString.
 */
package screenshot.usecase

import jobs.DataJobBase

data class ScreenshotIdParams(
    val screenshotId: String
) : DataJobBase() {

    override fun toString(): String = "Params(screenshotId=$screenshotId)"
}
