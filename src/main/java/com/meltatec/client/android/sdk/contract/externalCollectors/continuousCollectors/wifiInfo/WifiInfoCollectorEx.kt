/*
 * Turns Wi-Fi details from an external collector into queued Wi-Fi info records, replacing the
 * SSID with a truncated hash, and stops the collector from being started twice. Each record is
 * stamped with the cached context ID, the current event ID and the current time. The BSSID and IP
 * are passed through as received.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.wifiInfo

import com.meltatec.client.android.sdk.collection.collectors.wifi.WifiInfoModel
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.meltatec.client.android.sdk.core.hash.HashService
import com.meltatec.client.android.sdk.di.sdkInjector
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

abstract class WifiInfoCollectorEx : ContinuousCollectorEx<WifiInfoModelEx>() {
    override fun getFriendlyName(): String {
            return "wifiInfo"
        }
    override fun getCollectorID(): CollectorID {
            return CollectorID.WifiInfo
        }
    override fun getConfigKey(): ConfigKeys {
            return ConfigKeys.isWifiInfoEvents
        }

    override fun onCollectedData(collectionItem: WifiInfoModelEx) {
        val configuration: ConfigurationRepository = sdkInjector.provideConfigurationRepository()
        val hashService: HashService = sdkInjector.provideHashService()
        val eventId: Long = this.currentEventId
        // The truncation length is read from configuration for every item, so a configuration
        // change applies from the next collected item.
        val wifiSsidHashLength: Int = configuration.getInt("ssidTruncationLength")
        // A null SSID is hashed as an empty string, so a missing SSID still produces a queued
        // record.
        val encodedValue: String = hashService.getTruncatedHash(collectionItem.ssid ?: "", wifiSsidHashLength)
        addToQueue(WifiInfoModel(contextIDCache.get(), eventId, System.currentTimeMillis(),
                encodedValue, collectionItem.bssid, collectionItem.ip))
    }

    override fun start() {
        if (isStarted) {
            throw PaymentTextUtils.logErrorAndCreate(Log,
                    "Wifi Info collector is already started. Aborting the start operation.",
                    "Wifi Info collector is already started. Aborting the start operation.")
        }
        // isStarted is set only after onStart returns, so a failing onStart leaves the collector
        // stopped.
        onStart()
        isStarted = true
    }

    override fun stop() {
        // This only clears the started flag, so a later start call gets past the guard.
        isStarted = false
    }
}
