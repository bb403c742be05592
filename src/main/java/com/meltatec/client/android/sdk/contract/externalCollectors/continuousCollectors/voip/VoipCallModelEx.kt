package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.voip

/** The audio mode the host app observed (AudioManager.MODE_*). */
data class VoipCallModelEx(val mode: Int)
