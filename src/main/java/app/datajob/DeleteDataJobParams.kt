package app.datajob

import jobs.DataJobBase

/**
 * Params for deleting a datajob
 * @property dataJobId the id of the datajob to delete
 */
data class DeleteDataJobParams(val dataJobId: String) : DataJobBase()
