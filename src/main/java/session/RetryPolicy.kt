/*
 * Allows three retries; the fourth call resets the count to zero and runs maxRetriesLambda
 * instead.
 */
package session

class RetryPolicy {
    var retryCount = 0

    fun retry(maxRetriesLambda: () -> Unit, retryLambda: () -> Unit) {
        if (retryCount < 3) {
            retryCount++
            retryLambda()
        } else {
            retryCount = 0
            maxRetriesLambda()
        }
    }
}
