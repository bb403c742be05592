/*
 * Tracks the system's accessibility and touch exploration flags and passes them to registered
 * AccessibilityEventsListener objects. Public calls and system callbacks only submit tasks to one
 * executor, so the manager field, the cached flags and isActive are read and written only inside
 * those tasks. The first registration attaches this object to the AccessibilityManager and seeds
 * the cached flags. Each newly added listener is told the current state at once, and removing the
 * last listener detaches this object again.
 */
package com.meltatec.client.android.sdk.core.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.core.ApplicationCache
import com.meltatec.client.android.sdk.techicalServices.SingleThreadExecutor
import java.util.concurrent.CopyOnWriteArrayList

class AccessibilityService(
    private val applicationCache: ApplicationCache
) :
    AccessibilityManager.AccessibilityStateChangeListener,
    AccessibilityManager.TouchExplorationStateChangeListener {

    /**
     * Started in init before the manager lookup is queued; every listener change and state update
     * runs as a task here.
     */
    private val executor = SingleThreadExecutor("AccessibilityServiceThread")
    private val listeners = CopyOnWriteArrayList<AccessibilityEventsListener>()
    private var accessibilityManager: AccessibilityManager? = null
    /**
     * Last values seen from the system, used to fill in whichever flag did not change; both stay
     * false until setupListeners runs with a non-null manager.
     */
    private var cachedIsTouchExplorationEnabled = false
    private var cachedIsAccessibilityEnabled = false
    /**
     * True while attached to the manager, so the add and remove calls happen once per attach
     * cycle.
     */
    private var isActive = false

    init {
        executor.start()
        initAccessibilityManager()
    }

    fun registerAccessibilityEventsListener(listener: AccessibilityEventsListener) {
        executor.submit { registerListenerOnThread(listener) }
    }

    fun unregisterAccessibilityEventsListener(listener: AccessibilityEventsListener) {
        executor.submit { unregisterListenerOnThread(listener) }
    }

    private fun initAccessibilityManager() {
        executor.submit { loadAccessibilityManager() }
    }

    private fun loadAccessibilityManager() {
        try {
            // A null or wrongly typed service makes the cast throw; the error is logged, the
            // manager stays null, and listeners are then told false for both flags.
            val service = applicationCache.get()
                .getSystemService(Context.ACCESSIBILITY_SERVICE)
            accessibilityManager = service as AccessibilityManager
        } catch (e: Exception) {
            Log.logger.error("Failed to get AccessibilityManager", e)
        }
    }

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        executor.submit { handleAccessibilityStateChanged(enabled) }
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        executor.submit { handleTouchExplorationStateChanged(enabled) }
    }

    private fun handleAccessibilityStateChanged(enabled: Boolean) {
        cachedIsAccessibilityEnabled = enabled
        // For example, with touch exploration cached as true and accessibility turning off, every
        // listener receives (false, true).
        notifyListeners(isListenerActive = enabled, isTouchExplorationEnabled = cachedIsTouchExplorationEnabled)
    }

    private fun handleTouchExplorationStateChanged(enabled: Boolean) {
        cachedIsTouchExplorationEnabled = enabled
        notifyListeners(isListenerActive = cachedIsAccessibilityEnabled, isTouchExplorationEnabled = enabled)
    }

    private fun registerListenerOnThread(listener: AccessibilityEventsListener) {
        // isActive becomes true even when the manager is null, so no later registration retries
        // the attach.
        if (!isActive) {
            setupListeners()
            isActive = true
        }

        // A listener that is already registered is ignored and gets no new notification.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            
            // Reads the manager's live values rather than the cached flags.
            val isEnabled = accessibilityManager?.isEnabled ?: false
            val isTouchEnabled = accessibilityManager?.isTouchExplorationEnabled ?: false

            notifyListener(listener, isEnabled, isTouchEnabled)
        }
    }

    private fun unregisterListenerOnThread(listener: AccessibilityEventsListener) {
        listeners.remove(listener)
        // Detaches only once no listeners remain.
        if (listeners.isEmpty() && isActive) {
            tearDownListeners()
            isActive = false
        }
    }

    private fun notifyListeners(isListenerActive: Boolean, isTouchExplorationEnabled: Boolean) {
        val currentListeners = ArrayList(listeners)
        for (listener in currentListeners) {
            notifyListener(listener, isListenerActive, isTouchExplorationEnabled)
        }
    }

    private fun notifyListener(listener: AccessibilityEventsListener, isListenerActive: Boolean, isTouchExplorationEnabled: Boolean) {
        // An exception from one listener is logged, so the remaining listeners are still notified.
        try {
            listener.onAccessibilityStateChange(isListenerActive, isTouchExplorationEnabled)
        } catch (e: Exception) {
            Log.logger.error("Error notifying accessibility listener", e)
        }
    }

    private fun setupListeners() {
        accessibilityManager?.run {
            addAccessibilityStateChangeListener(this@AccessibilityService)
            addTouchExplorationStateChangeListener(this@AccessibilityService)
            // Seeds the caches so the first change event can pair with the current value of the
            // other flag.
            cachedIsAccessibilityEnabled = isEnabled
            cachedIsTouchExplorationEnabled = isTouchExplorationEnabled
        }
    }

    private fun tearDownListeners() {
        accessibilityManager?.run {
            removeAccessibilityStateChangeListener(this@AccessibilityService)
            removeTouchExplorationStateChangeListener(this@AccessibilityService)
        }
    }
}
