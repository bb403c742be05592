package com.meltatec.client.android.sdk.common.logging

import java.util.concurrent.CopyOnWriteArrayList

/** The SDK's logger: writes to logcat and hands each entry to the registered log clients. */
class Log {
    @Volatile
    var level: ELogLevel = ELogLevel.INFO

    private val clients = CopyOnWriteArrayList<LogClient>()

    fun addLogClient(client: LogClient) {
        clients.addIfAbsent(client)
    }

    fun removeLogClient(client: LogClient) {
        clients.remove(client)
    }

    fun isLoggable(level: ELogLevel): Boolean = level >= this.level

    @JvmOverloads
    fun verbose(message: String, t: Throwable? = null) = write(ELogLevel.VERBOSE, message, t)

    @JvmOverloads
    fun debug(message: String, t: Throwable? = null) = write(ELogLevel.DEBUG, message, t)

    @JvmOverloads
    fun info(message: String, t: Throwable? = null) = write(ELogLevel.INFO, message, t)

    @JvmOverloads
    fun warning(message: String, t: Throwable? = null) = write(ELogLevel.WARNING, message, t)

    @JvmOverloads
    fun error(message: String, t: Throwable? = null) = write(ELogLevel.ERROR, message, t)

    fun error(t: Throwable) = write(ELogLevel.ERROR, t.message ?: t.toString(), t)

    @JvmOverloads
    fun critical(message: String, t: Throwable? = null) = write(ELogLevel.CRITICAL, message, t)

    private fun write(level: ELogLevel, message: String, t: Throwable?) {
        if (!isLoggable(level)) return
        val stackTrace = if (t != null) android.util.Log.getStackTraceString(t) else ""
        val priority = when (level) {
            ELogLevel.VERBOSE -> android.util.Log.VERBOSE
            ELogLevel.DEBUG -> android.util.Log.DEBUG
            ELogLevel.INFO -> android.util.Log.INFO
            ELogLevel.WARNING -> android.util.Log.WARN
            ELogLevel.ERROR, ELogLevel.CRITICAL -> android.util.Log.ERROR
        }
        android.util.Log.println(priority, TAG, if (stackTrace.isEmpty()) message else "$message\n$stackTrace")
        val thread = Thread.currentThread().name
        clients.forEach { it.onLogMessage(level, message, stackTrace, thread) }
    }

    companion object {
        private const val TAG = "MeltaTec"

        @get:JvmName("getLoggerInstance")
        val logger: Log = Log()

        fun getLogger(): Log = logger
    }
}
