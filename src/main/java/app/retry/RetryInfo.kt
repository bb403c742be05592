/*
 * Carries a retry count and an optional reason as a value type that is compared on both fields.
 */
package app.retry

class RetryInfo(val count: Int, val reason: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RetryInfo) return false

        if (count != other.count) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count.hashCode()
        // A null reason hashes as 0, so count 2 with no reason gives 31*2 = 62.
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RetryInfo(count=$count, reason=$reason)"
    }
}
