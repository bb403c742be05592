package com.meltatec.client.android.sdk.common.moduleFeature

/** An optional module that registers its collectors when the SDK starts. */
interface IBCFeature {
    fun onCreateModule()
}
