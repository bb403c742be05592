package com.meltatec.client.android.sdk.events

import com.meltatec.client.android.sdk.common.backend.CollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.events.IEvent

/** Carries an item collected by the given collector. */
class BcTrackerEvent(val collectorID: CollectorID, val data: CollectionItem) : IEvent
{
}
