/*
 * Wraps one ApplicationLocation as the input item for the application events collector.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.applicationEvents

import com.meltatec.client.android.sdk.collection.collectors.application.ApplicationLocation

data class ApplicationEventModelEx(val applicationLocation: ApplicationLocation)
