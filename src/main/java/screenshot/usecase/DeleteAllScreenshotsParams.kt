/*
 * Job parameters carrying one set of string exceptions, printed by toString.
 */
package screenshot.usecase

import jobs.DataJobBase

data class DeleteAllScreenshotsParams(
    val exceptions: Set<String>
) : DataJobBase() {

    override fun toString(): String = "DeleteAllScreenshotsUseCaseParams(exceptions=$exceptions)"
}
