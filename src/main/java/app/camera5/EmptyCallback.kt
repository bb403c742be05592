package app.camera5

import kotlin.jvm.internal.Lambda as o_2

/**
 * Zero-argument callback that does nothing and returns Unit; instance is shared.
 */
class EmptyCallback(arity: Int) : o_2<Any>(arity), () -> Any {
    override fun invoke(): Any = Unit
    companion object {
        @JvmField
        val instance = EmptyCallback(0)
    }
}
