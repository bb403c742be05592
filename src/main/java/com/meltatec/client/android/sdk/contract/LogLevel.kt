package com.meltatec.client.android.sdk.contract

/** Public log levels of the SDK. */
enum class LogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR, CRITICAL
}
