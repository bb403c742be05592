package com.meltatec.client.android.sdk.common.logging

/** Internal log levels, from the most verbose to the most severe. */
enum class ELogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR, CRITICAL
}
