/*
 * Handles fragment-change events on the main thread and passes each event's fragment to the
 * ElementsService for processing.
 */
package com.meltatec.client.android.sdk.events

import com.meltatec.client.android.sdk.collection.collectors.elements.ElementsService
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.common.technicalServices.events.Subscribe
import com.meltatec.client.android.sdk.common.technicalServices.events.ThreadMode

class FragmentChangedEventHandler
{
    private val elementsService: ElementsService

    constructor(elementsService: ElementsService)
    {
        this.elementsService = elementsService
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(event: FragmentChangedEvent)
    {
        Log.logger.debug("Fragment has changed")
        // Throwable is caught, not just Exception, so errors from fragment processing are also
        // logged here instead of escaping the handler.
        try
        {
            elementsService.processFragment(event.fragment)
        }
        catch (t: Throwable)
        {
            Log.logger.error("An error occurred while processing fragment elements.", t)
        }
    }
}
