/*
 * Turns VoIP call reports from an external collector into queued VoIP call records and stops the
 * collector from being started twice. Each report's mode is converted to a call state. Reports
 * whose mode maps to UNSUPPORTED are dropped. Every other report is stamped with the cached
 * context ID, the current event ID and the current time, then queued.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.voip

import com.meltatec.client.android.sdk.collection.collectors.voip.VoipCallModel
import com.meltatec.client.android.sdk.collection.collectors.voip.VoipCallState
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

abstract class VoipCollectorEx : ContinuousCollectorEx<VoipCallModelEx>() {
    override fun getFriendlyName(): String {
            return "voip"
        }
    override fun getCollectorID(): CollectorID {
            return CollectorID.Voip
        }
    override fun getConfigKey(): ConfigKeys {
            return ConfigKeys.isVoip
        }

    override fun onCollectedData(collectionItem: VoipCallModelEx) {
        val voipCallState: VoipCallState = VoipCallState.Companion.getMode(collectionItem.mode)
        if (voipCallState == VoipCallState.UNSUPPORTED) {
            return
        }
        addToQueue(VoipCallModel(contextIDCache.get(), this.currentEventId,
                System.currentTimeMillis(), voipCallState))
    }

    override fun start() {
        if (isStarted) {
            throw PaymentTextUtils.logErrorAndCreate(Log,
                    "Voip collector is already started. Aborting the start operation.",
                    "Voip collector is already started. Aborting the start operation.")
        }
        // isStarted is set only after onStart returns, so if onStart throws, the collector stays
        // stopped and start can be tried again.
        onStart()
        isStarted = true
    }

    override fun stop() {
        // Clearing the flag first lets start run again even if onStop throws.
        isStarted = false
        onStop()
    }
}
