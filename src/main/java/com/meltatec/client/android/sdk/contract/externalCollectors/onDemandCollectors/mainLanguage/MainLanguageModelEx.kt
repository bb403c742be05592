package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.mainLanguage

// Model containing the device's main language
data class MainLanguageModelEx(
    val mainLanguage : String
)
