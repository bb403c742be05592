/*
 * Base for continuous collectors that get AccessibilityEventModelEx items from a subclass and
 * queue them as AccessibilityEventModel records. Each record carries the cached context id, the
 * event id and the current time. start runs onStart once and refuses a second start until stop
 * clears isStarted.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.accessibilityEvents

import com.meltatec.client.android.sdk.collection.collectors.accessibility.AccessibilityEventModel
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

abstract class AccessibilityEventsCollectorEx : ContinuousCollectorEx<AccessibilityEventModelEx>() {
    override fun onCollectedData(collectionItem: AccessibilityEventModelEx) {
        // Reads the inherited currentEventId once, so the record holds a single value.
        val currentEventId = currentEventId
        addToQueue(AccessibilityEventModel(
            contextIDCache.get(), currentEventId, System.currentTimeMillis(), collectionItem.isAccesibility, collectionItem.isTouchExploration
        ))
    }

    override fun getFriendlyName(): String {
        return "accessibilityEvents"
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.isAccessibilityEvents
    }

    override fun getCollectorID(): CollectorID {
        return CollectorID.AccessibilityEvents
    }

    override fun start() {
        if (isStarted) {
            // A second start without an intervening stop throws what logErrorAndCreate returns.
            throw PaymentTextUtils.logErrorAndCreate(
                Log.Companion,
                "Accessibility events collector is already started. Aborting the start operation.",
                "Accessibility events collector is already started. Aborting the start operation."
            )
        }
        // onStart runs before the flag is set, so if it throws, isStarted stays false and start
        // can be retried.
        onStart()
        isStarted = true
    }

    override fun stop() {
        // Only clears the flag, so a later start passes the guard and calls onStart again.
        isStarted = false
    }
}
