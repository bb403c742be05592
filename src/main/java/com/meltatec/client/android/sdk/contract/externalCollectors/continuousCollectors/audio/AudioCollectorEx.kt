/*
 * Turns raw audio snapshots from a subclass into queued AudioModel records for the AudioInfo
 * collector. A subclass passes an AudioModelEx to onCollectedData, which maps device type codes to
 * DeviceTypes names and stamps the record with the cached context ID and the current event ID
 * before adding it to the queue. The started flag guards start, which calls onStart before setting
 * the flag, while stop clears the flag before calling onStop.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.audio

import com.meltatec.client.android.sdk.collection.collectors.device.audio.AudioModel
import com.meltatec.client.android.sdk.collection.collectors.device.audio.DeviceTypes
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.meltatec.client.android.sdk.di.getSdkInjector
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

internal abstract class AudioCollectorEx : ContinuousCollectorEx<AudioModelEx>() {
    /**
     * Version checker from the SDK injector. Every device lookup below is gated on its check
     * against 23; when that check fails, the device list is empty and the selected device is
     * UNKNOWN.
     */
    private val utils = getSdkInjector().provideUtils()

    override fun getCollectorID() = CollectorID.AudioInfo
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableAudioInfoFeature
    override fun getFriendlyName() = "audioInfo"

    override fun onCollectedData(collectionItem: AudioModelEx) {
        // Keeps only devices whose type code matches some DeviceTypes entry, then replaces each
        // one with that entry's name. For example, connected types [2, 999] where only 2 is listed
        // yield one name. Duplicate devices stay duplicated.
        val connectedDevices = if (utils.isVersionGreaterOrEqualTo(23)) {
            collectionItem.connectedDevices.filter { deviceInfo ->
                deviceInfo.type in DeviceTypes.values().map { it.type }
            }.map { filteredDeviceInfo -> getDeviceTypeName(filteredDeviceInfo.type) }
        } else {
            emptyList()
        }

        val selectedDevice = if (utils.isVersionGreaterOrEqualTo(23)) {
            // A null selected device, or one whose type matches no DeviceTypes entry, becomes the
            // string UNKNOWN.
            collectionItem.currentlySelectedDevice?.let { getDeviceTypeName(it.type) } ?: "UNKNOWN"
        } else {
            "UNKNOWN"
        }

        addToQueue(
                AudioModel(
                        contextId = getContextIDCache().get(),
                        eventId = getCurrentEventId(),
                        timestamp = collectionItem.timestamp,
                        isSpeakerPhoneActive = collectionItem.isSpeakerPhoneActive,
                        currentlySelectedDevice = selectedDevice,
                        connectedDevices = connectedDevices,
                        isMicrophoneMute = collectionItem.isMicrophoneMute,
                        isMusicActive = collectionItem.isMusicActive,
                        ringerMode = collectionItem.ringerMode
                )
        )
    }

    /**
     * Returns the enum name of the first DeviceTypes entry whose code matches. An unmatched code
     * or a failed version check gives UNKNOWN.
     */
    private fun getDeviceTypeName(deviceType: Int): String {
        if (utils.isVersionGreaterOrEqualTo(23)) {
            return DeviceTypes.values().firstOrNull { it.type == deviceType }?.name ?: "UNKNOWN"
        }
        return "UNKNOWN"
    }

    override fun start() {
        // Starting twice throws. onStart runs before the flag is set, so if onStart throws, the
        // collector stays marked as stopped and start can be called again.
        if (isStarted()) {
            throw PaymentTextUtils.logErrorAndCreate(Log.Companion,
                    "Audio collector is already started. Aborting the start operation.",
                    "Audio collector is already started. Aborting the start operation.")
        }
        onStart()
        setStarted(true)
    }

    override fun stop() {
        // The flag is cleared first, so the collector reads as stopped even if onStop throws.
        setStarted(false)
        onStop()
    }
}
