/*
 * Forwards the backend's configuration-loaded callback to the event bus. Each
 * onConfigurationLoaded call is wrapped in a ConfigurationLoadedEvent carrying the success flag
 * and the same JSONObject, then published, so bus subscribers get it without registering with the
 * backend.
 */
package com.meltatec.client.android.sdk.common.configuration

import com.meltatec.client.android.sdk.common.backend.IConfigurationLoadedEventListener
import com.meltatec.client.android.sdk.common.events.ConfigurationLoadedEvent
import com.meltatec.client.android.sdk.common.technicalServices.events.IEventBusService
import org.json.JSONObject

internal class ConfigurationLoadedListener(private val eventBusService: IEventBusService) :
    IConfigurationLoadedEventListener {
    override fun onConfigurationLoaded(success: Boolean, response: JSONObject) {
        eventBusService.publish(ConfigurationLoadedEvent(success, response))
    }
}
