/*
 * A continuation base that keeps its coroutine context and caches the continuation produced by the
 * context's interceptor.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class InterceptedContinuation : BaseContinuation {
    /**
     * Takes the context from completion; with a null completion and no explicit context, reading
     * context throws NullPointerException through !!.
     */
    constructor(completion: Continuation<Any?>?) : super(completion) {
        _context = completion?.context
    }

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        _context = context
    }

    public override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null
    /**
     * Asks the interceptor once and caches its wrapper, or this when the context has no
     * interceptor.
     */
    public fun intercepted(): Continuation<Any?> {
        var intercepted = intercepted
        if (intercepted == null) {
            intercepted = context[ContinuationInterceptor]?.interceptContinuation(this)
                ?: this
            this.intercepted = intercepted
        }
        return intercepted
    }

    public override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // Once released the cache is no longer null, so a later intercepted() returns
        // AlertCategory rather than asking the interceptor again.
        this.intercepted = AlertCategory
    }

    private val _context: CoroutineContext?
}
