package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable

/**
 * Top level structure
 * @mibiVersion current mibi version
 * @platform current platform
 * @deviceInfo @see DeviceInfo
 * @platformPrivate @see PlatformPrivate
 * @sessionInfo @see SessionInfo
 */
@Serializable
data class Mibi(
        val mibiVersion: String,
        val platform: String,
        val deviceInfo: DeviceInfo,
        val sdkInfo: SdkInfo,
        val platformPrivate: PlatformPrivate,
        val sessionInfo: List<SessionInfo>

) {
    /**
     * Fixes mibiVersion to "2.3" and platform to "Android". The ArrayList is stored as the List
     * property.
     */
    constructor(
            deviceInfo: DeviceInfo,
            sdkInfo: SdkInfo,
            platformPrivate: PlatformPrivate,
            sessionInfo: ArrayList<SessionInfo>
    ): this("2.3",
            "Android",
            deviceInfo,
            sdkInfo,
            platformPrivate,
            sessionInfo)
}
