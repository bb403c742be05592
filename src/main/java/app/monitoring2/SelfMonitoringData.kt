/*
 * Holds one monitoring record: a visit id, a creation time, a data payload and a type. Equality
 * and hashing use only these four constructor values, so attempts and id never affect how records
 * compare.
 */
package app.monitoring2

class SelfMonitoringData(
    val visitId: String?,
    val creationTime: Long,
    val data: String?,
    val type: MonitoringType
) {

    /**
     * Mutable counter starting at 0, left out of equals, hashCode and toString.
     */
    var attempts: Int = 0

    /** The stored row's id, set when read back from the store. */
    var id: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfMonitoringData) return false

        if (visitId != other.visitId) return false
        if (creationTime != other.creationTime) return false
        if (data != other.data) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Combines the same four fields as equals, each null field counting as 0, so equal records
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = visitId?.hashCode() ?: 0
        result = 31 * result + creationTime.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints only the four compared fields, under the label SelfMonitoringSerializedData.
        return "SelfMonitoringSerializedData(visitId=$visitId, creationTime=$creationTime, data=$data, type=$type)"
    }
}
