/*
 * Singleton holding one current FocusElement in an AtomicReference, so each get or set from any
 * thread sees a whole value; FocusElement(-1, "") is both the start and cleared state.
 */
package com.meltatec.client.android.sdk.common.collection.focusManager

import java.util.concurrent.atomic.AtomicReference

internal object FocusManagerImpl: IFocusManager {
    private val currentFocus = AtomicReference(FocusElement(-1, ""))

    override fun clearCurrentFocus() {
        currentFocus.set(FocusElement(-1, ""))
    }

    override fun getCurrentFocus(): FocusElement {
        return currentFocus.get()
    }

    override fun setCurrentFocus(focusElement: FocusElement) {
        currentFocus.set(focusElement)
    }
}
