package com.meltatec.client.android.sdk.common.events

/** Marker of the events carried by the SDK's event bus. */
interface IEvent
