/*
 * Queues a CallInfoModel for each call state that a subclass reports to onCollectedData. Each
 * record is stamped with the cached context ID, the current event ID and the time it was queued.
 * start refuses a second start and sets the started flag only after onStart returns; stop only
 * clears the flag.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.callInfo

import com.meltatec.client.android.sdk.collection.collectors.callInfo.CallInfoModel
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

internal abstract class CallInfoCollectorEx : ContinuousCollectorEx<CallInfoModelEx>() {

    override fun getCollectorID() = CollectorID.CallInfo
    override fun getConfigKey(): ConfigKeys = ConfigKeys.isCallInfo
    override fun getFriendlyName() = "call_info"

    override fun onCollectedData(collectionItem: CallInfoModelEx) {
        // The timestamp comes from the clock at queuing, because CallInfoModelEx carries only the
        // state.
        val currentEventId = getCurrentEventId()
        addToQueue(
                CallInfoModel(
                        contextID = getContextIDCache().get(),
                        eventID = currentEventId,
                        timestamp = System.currentTimeMillis(),
                        state = collectionItem.state
                )
        )
    }

    override fun start() {
        // A repeated start throws. If onStart throws, the flag stays false, so start can be tried
        // again.
        if (isStarted()) {
            throw PaymentTextUtils.logErrorAndCreate(Log.Companion,
                    "Call Info collector is already started. Aborting the start operation.",
                    "Call Info collector is already started. Aborting the start operation.")
        }
        onStart()
        setStarted(true)
    }

    override fun stop() {
        setStarted(false)
    }
}
