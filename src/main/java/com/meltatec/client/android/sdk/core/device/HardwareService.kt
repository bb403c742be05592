package com.meltatec.client.android.sdk.core.device

/** The device's processor facts. */
class HardwareService {
    fun numberOfCores(): Int = Runtime.getRuntime().availableProcessors()
}
