/*
 * A continuation that is also a function object with a fixed arity; toString renders it as a
 * lambda when it has no completion, else defers to the continuation.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class ArityContinuationLambda(final override val arity: Int, completion: Continuation<Any?>?) :
    InterceptedContinuation(completion),
    FunctionBase<Any?> {

    public final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else super.toString()
}
