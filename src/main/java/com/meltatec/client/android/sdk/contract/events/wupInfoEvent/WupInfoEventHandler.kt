/*
 * Turns each backend WupInfoEvent into a BCWupInfoEvent and republishes it through the injected
 * ClientEventService. Both timestamps pass through unchanged.
 */
package com.meltatec.client.android.sdk.contract.events.wupInfoEvent

import com.meltatec.client.android.sdk.backend.events.MessageType
import com.meltatec.client.android.sdk.backend.events.WupInfoEvent
import com.meltatec.client.android.sdk.common.technicalServices.events.Subscribe
import com.meltatec.client.android.sdk.common.technicalServices.events.ThreadMode
import com.meltatec.client.android.sdk.techicalServices.events.ClientEventService

class WupInfoEventHandler(private val clientEventService: ClientEventService) {

    /**
     * The Subscribe annotation asks for this to be delivered on ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(event: WupInfoEvent) {
        // Only MessageType.Wup maps to DATA and every other type maps to LOG. The error keeps only
        // its message, which is null when there is no error.
        val bcWupInfoEvent = BCWupInfoEvent(event.timeBeforeRequest,
            event.timeAfterResponse,
            if (event.messageType == MessageType.Wup) BCWupInfoType.DATA else BCWupInfoType.LOG,
            event.error?.message)

        clientEventService.publishWupInfo(bcWupInfoEvent)
    }
}
