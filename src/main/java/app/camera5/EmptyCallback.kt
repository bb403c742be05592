/*
 * A reusable zero-argument callback that does nothing and returns Unit.
 */
package app.camera5

import kotlin.jvm.internal.Lambda

class EmptyCallback(arity: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke(): Any = Unit
    companion object {
        @JvmField
        val instance = EmptyCallback(0)
    }
}
