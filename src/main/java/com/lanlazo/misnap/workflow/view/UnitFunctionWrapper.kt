/*
 * Wraps a no-argument function and forwards each invoke call to it.
 */
package com.lanlazo.misnap.workflow.view

class UnitFunctionWrapper(private val function: () -> Unit) : () -> Unit {

    override fun invoke() {
        function()
    }

}
