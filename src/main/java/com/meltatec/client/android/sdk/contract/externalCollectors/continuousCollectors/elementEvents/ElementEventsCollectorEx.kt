/*
 * Turns raw element events into masked ElementEventModel entries on a queue, and tracks the last
 * focused element. start calls onStart once and sets isStarted; calling start again before stop
 * throws. stop only clears the flag. onCollectedData gets the focus manager and masking service
 * from sdkInjector on every event, and if any step fails it logs the error and drops that event.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.elementEvents

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.elements.ElementEventModel
import com.meltatec.client.android.sdk.common.collection.collectors.elements.ElementEventType
import com.meltatec.client.android.sdk.common.collection.focusManager.FocusElement
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.meltatec.client.android.sdk.di.sdkInjector
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

abstract class ElementEventsCollectorEx : ContinuousCollectorEx<ElementEventsModelEx>() {

    override fun start() {
        if (isStarted) {
            throw PaymentTextUtils.logErrorAndCreate(Log,
                "Element events collector is already started. Aborting the start operation.",
                "Element events collector is already started. Aborting the start operation."
            )
        }
        // onStart runs before the flag is set, so if it throws, the collector stays unstarted and
        // start can be called again.
        onStart()
        isStarted = true
    }

    override fun stop() {
        // This clears the flag only and undoes nothing that onStart did.
        isStarted = false
    }

    override fun onCollectedData(collectionItem: ElementEventsModelEx) = try {
        val focusManager = sdkInjector.provideFocusManager()
        val textMaskingService = sdkInjector.provideTextMaskingService()
        // Only FOCUS events change the current focus; events of other types are just queued.
        if (collectionItem.type == ElementEventType.FOCUS) {
            focusManager.currentFocus = FocusElement(collectionItem.hash, collectionItem.elementID)
        }
        // elementValueLen is measured on the unmasked value, so input "abc" records 3 whatever the
        // masking returns.
        addToQueue(ElementEventModel(
            contextID = contextIDCache.get(),
            id = currentEventId,
            time = System.currentTimeMillis(),
            type = collectionItem.type,
            hash = collectionItem.hash,
            elementValueLen = collectionItem.elementValue.length,
            elementValue = textMaskingService.maskInputs(
                collectionItem.elementID,
                collectionItem.elementValue
            )))
    } catch (e: Throwable) {
        // Catching Throwable means a failure in injection, masking or queueing drops only this
        // event.
        Log.logger.error("Element event masking failed, disregarding the element event", e)
    }

    override fun getCollectorID(): CollectorID = CollectorID.ElementEvents

    override fun getConfigKey(): ConfigKeys = ConfigKeys.isElementsEvents

    override fun getFriendlyName(): String = "elementEvents"
}
