/*
 * Exception with an optional message and a cause that defaults to null.
 */
package com.meltatec.client.android.sdk.common.contract.exceptions

class InvalidOperationException(message: String?, cause: Throwable? = null) :
    Exception(message, cause)
