package com.meltatec.client.android.sdk.techicalServices.mappers

import com.meltatec.client.android.sdk.common.logging.ELogLevel
import com.meltatec.client.android.sdk.contract.LogLevel

/** Maps the public log levels to the internal ones and back, by name. */
object LogLevelMapper {
    fun map(level: LogLevel): ELogLevel = ELogLevel.valueOf(level.name)

    fun revert(level: ELogLevel): LogLevel = LogLevel.valueOf(level.name)
}
