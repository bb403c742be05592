/*
 * Carries a visit id and a clean flag as a serializable value, and prints both fields in a
 * Params(...) form.
 */
package app.session3

import java.io.Serializable

data class VisitParams constructor(val currentVisitId: String, val forceClean: Boolean) :
    Serializable {
    override fun toString(): String {
        return StringBuilder().apply {
            append("Params(currentVisitId=")
            append(currentVisitId)
            append(", forceClean=")
            append(forceClean)
            append(')')
        }.toString()
    }
}
