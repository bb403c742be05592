package com.meltatec.client.android.sdk.backend.events

import com.meltatec.client.android.sdk.common.events.IEvent
import java.util.Date

/** Published after each upload attempt; error is null on success. */
class WupInfoEvent(
    val timeBeforeRequest: Date,
    val timeAfterResponse: Date,
    val messageType: MessageType,
    val error: Throwable?
) : IEvent
