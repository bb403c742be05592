package com.meltatec.client.android.sdk.contract.events.wupInfoEvent

/** Told after each upload attempt. */
interface IWupInfoEventListener {
    fun onWupInfo(wupInfoEvent: BCWupInfoEvent)
}
