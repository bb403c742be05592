/*
 * Adapts LogClient for subclasses: each incoming log callback has its level converted by
 * LogLevelMapper.revert into LogLevel and is passed to onDispatchLog with the message, stack trace
 * and thread unchanged.
 */
package com.meltatec.client.android.sdk.contract

import com.meltatec.client.android.sdk.common.logging.ELogLevel
import com.meltatec.client.android.sdk.common.logging.LogClient
import com.meltatec.client.android.sdk.techicalServices.mappers.LogLevelMapper

abstract class LogClientEx: LogClient()
{
    override fun onLogMessage(
        level: ELogLevel,
        message: String,
        stackTrace: String,
        thread: String?
    )
    {
        onDispatchLog(LogLevelMapper.revert(level), message, stackTrace, thread)
    }

    abstract fun onDispatchLog(
        level: LogLevel,
        message: String,
        stacktrace: String,
        thread: String?
    )
}
