package com.meltatec.client.android.sdk.backend.communication.messaging

import java.util.Date

/** One upload: the formatted body, whether it must go out even while stopping, and its result handler. */
class Message(val formatted: String, val isMandatory: Boolean, val resultHandler: ResultHandler) {
    interface ResultHandler {
        fun onSuccess(timeBeforeRequest: Date, timeAfterResponse: Date, body: String?)

        fun onFailAttempt(error: Exception, timeBeforeRequest: Date, timeAfterResponse: Date)
    }
}
