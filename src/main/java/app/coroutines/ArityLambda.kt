/*
 * Pairs a continuation base with a fixed arity and prints itself as a lambda whenever completion
 * is null; here arity and toString stay overridable.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class ArityLambda(override val arity: Int, completion: Continuation<Any?>?) : Null(completion),
    FunctionBase<Any?> {
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else super.toString()
}
