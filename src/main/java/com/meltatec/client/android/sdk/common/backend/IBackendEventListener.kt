package com.meltatec.client.android.sdk.common.backend

/** Marker of the listeners a backend service tells about its work. */
interface IBackendEventListener
