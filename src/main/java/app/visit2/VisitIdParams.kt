/*
 * Job parameters naming a single visit by its id.
 */
package app.visit2

import jobs.DataJobBase

class VisitIdParams(val visitId: String) : DataJobBase()
