/*
 * Exception type that carries only a caller-supplied message and no cause.
 */
package com.meltatec.client.android.sdk.common.collection.exceptions

class CollectorNotFoundException(message: String):Exception(message)
