package com.meltatec.client.android.sdk.contract.events.wupInfoEvent

/** Which upload a BCWupInfoEvent reports: collected data or the SDK's log. */
enum class BCWupInfoType {
    DATA, LOG
}
