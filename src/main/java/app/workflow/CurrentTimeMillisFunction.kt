/*
 * Returns wall-clock time in epoch milliseconds as a plain function.
 */
package app.workflow

object CurrentTimeMillisFunction: () -> Long{
    override fun invoke() = System.currentTimeMillis()
}
