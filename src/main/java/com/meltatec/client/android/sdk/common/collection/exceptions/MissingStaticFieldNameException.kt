/*
 * Exception type built from a message alone, with no cause argument.
 */
package com.meltatec.client.android.sdk.common.collection.exceptions

class MissingStaticFieldNameException(message: String) : Exception(message)
