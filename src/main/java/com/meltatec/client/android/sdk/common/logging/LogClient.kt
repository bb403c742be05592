package com.meltatec.client.android.sdk.common.logging

/** A sink that receives every log entry at or above the logger's level. */
abstract class LogClient {
    abstract fun onLogMessage(level: ELogLevel, message: String, stackTrace: String, thread: String?)
}
