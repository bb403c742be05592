package app.params

import app.monitoring2.SelfMonitoringData
import jobs.DataJobBase

/**
 * Equality and hash rest only on removeList, so instances holding equal lists compare equal.
 */
class RemoveListParams(val removeList: List<SelfMonitoringData>) : DataJobBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveListParams) return false

        if (removeList != other.removeList) return false

        return true
    }

    override fun hashCode(): Int {
        return removeList.hashCode()
    }

    override fun toString(): String {
        return "Params(removeList=$removeList)"
    }
}
