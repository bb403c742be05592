package com.meltatec.client.android.sdk.common.configuration

import com.meltatec.client.android.sdk.common.backend.IBackendService
import com.meltatec.client.android.sdk.common.technicalServices.events.IEventBusService

/**
 * Keeps no reference to either service; its only effect is the listener registered during
 * construction.
 */
class ConfigurationService(
    backendService: IBackendService,
    eventBusService: IEventBusService
) {
    init {
        //Listen to configuration loaded event and pass it via the event bus.
        backendService.addEventListener(ConfigurationLoadedListener(eventBusService))
    }
}
