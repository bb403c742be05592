@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The base of the decompiled continuations (written from InterceptedContinuation and its subclasses): resuming runs
 * invokeSuspend with the result as the decompiled code reads it (a value, or kotlin's failure box), and when that
 * completes, hands its outcome on to the completion.
 */
abstract class BaseContinuation(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {

    abstract fun invokeSuspend(result: Any?): Any?

    protected open fun releaseIntercepted() {
    }

    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param: Any? = result.exceptionOrNull()?.let { createFailure(it) } ?: result.getOrNull()
        while (true) {
            val completion = current.completion!!
            param = try {
                val outcome = current.invokeSuspend(param)
                if (outcome === COROUTINE_SUSPENDED) return
                outcome
            } catch (e: Throwable) {
                createFailure(e)
            }
            current.releaseIntercepted()
            if (completion !is BaseContinuation) {
                completion.resumeWith((param as? Result.Failure)?.let { Result.failure(it.exception) } ?: Result.success(param))
                return
            }
            current = completion
        }
    }
}
