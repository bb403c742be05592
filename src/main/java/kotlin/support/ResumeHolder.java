/*
 * A Continuation that runs with the empty coroutine context and stores what it is resumed with in
 * result, clearing continuation at the same time. receiver and value are plain public slots with
 * no logic here.
 */
package kotlin.support;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ResumeHolder implements Continuation<Object> {
    public Object receiver;
    public UnitValue value;
    public Continuation continuation;
    public Object result;

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContext getContext() {
        // EmptyCoroutineContext carries no elements, so anything reading this context finds no
        // dispatcher or job.
        return EmptyCoroutineContext.INSTANCE;
    }

    // Drops the pending continuation and keeps the delivered result.
    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object obj) {
        this.continuation = null;
        this.result = obj;
    }
}
