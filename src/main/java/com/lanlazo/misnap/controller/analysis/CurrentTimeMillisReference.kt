/*
 * Supplies the wall-clock time in milliseconds as a plain () -> Long function object.
 */
package com.lanlazo.misnap.controller.analysis

object CurrentTimeMillisReference : () -> Long {
    override fun invoke() = System.currentTimeMillis()
}
