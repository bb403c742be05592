/*
 * Exposes Kotlin's COROUTINE_SUSPENDED marker as a static field; a suspend call returns it to
 * signal that it has suspended.
 */
package kotlin.support;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineIntrinsics {

    public static final CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
}
