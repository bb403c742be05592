package com.meltatec.client.android.sdk.core.exceptions

/** A failure inside the SDK reported to its caller. */
class SDKException(message: String?, cause: Throwable? = null) : Exception(message, cause)
