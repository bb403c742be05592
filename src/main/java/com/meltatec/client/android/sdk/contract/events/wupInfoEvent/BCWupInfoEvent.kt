/*
 * Holds the request and response times, a BCWupInfoType, and an optional error text.
 */
package com.meltatec.client.android.sdk.contract.events.wupInfoEvent

import java.util.Date

data class BCWupInfoEvent(
    var timeBeforeRequest: Date,
    var timeAfterResponse: Date,
    var type: BCWupInfoType,
    var error: String?
)
