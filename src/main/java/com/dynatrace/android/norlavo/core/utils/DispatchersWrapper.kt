/*
 * Pairs a main and an IO dispatcher so that classes can receive them injected.
 */
package com.dynatrace.android.norlavo.core.utils

import kotlinx.coroutines.CoroutineDispatcher

internal data class DispatchersWrapper(
    val mainDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher
)
