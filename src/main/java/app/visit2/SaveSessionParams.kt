/*
 * Job parameters wrapping one session snapshot to be saved.
 */
package app.visit2

import app.events2.SessionSnapshot
import jobs.DataJobBase

data class SaveSessionParams(
        val session: SessionSnapshot
) : DataJobBase()
