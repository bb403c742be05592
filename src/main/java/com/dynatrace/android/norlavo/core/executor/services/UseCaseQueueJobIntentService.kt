/*
 * Sets up the SDK for a queued-job service and ties this service's lifetime to a stop handler.
 * onCreate initializes the SDK first, registers a session database, then reads two dispatchers
 * from the SDK components and hands the stop handler this service plus a new connection object.
 * onDestroy undoes that in reverse: it clears the service reference, unbinds through the weakly
 * held context when the connection's a field is true, and drops the connection.
 */
package com.dynatrace.android.norlavo.core.executor.services

import android.app.Service
import android.content.Context
import android.content.Intent
import service.connection.BoundServiceConnection
import app.command.AgentCommand
import db.SessionDatabase
import app.dispatch.TaskDispatcher
import jobs.QueueJobService
import app.logging2.Logger
import app.prefs2.AnalyticsSender
import registry.Registry
import java.lang.ref.WeakReference

class UseCaseQueueJobIntentService() : QueueJobService() {

    lateinit var connectionHolder: TaskDispatcher
    lateinit var sessionStopHandler: TaskDispatcher
    val handledCommands = hashSetOf(
        AgentCommand.FLOW_STOP,
        AgentCommand.SAVE_SERVER_CONFIG,
        AgentCommand.SAVE_AGENT_CONFIG,
        AgentCommand.SAVE_TRANSMISSION_MODE
    )

    init {
        Logger.info("UseCaseQueueJobIntentService initialized", "ℹ️")
    }

    override fun onCreate() {
        Logger.info("onHandleWork onCreate() is called")
        Logger.info("onHandleWork inject() is called")

        if (this.applicationContext != null) {
            Logger.info("onHandleWork has applicationContext")
        }

        // This must run before components() is read below, and both lateinit dispatchers are only
        // usable once onCreate has assigned them.
        AnalyticsSender.initialize(applicationContext)
        Registry.register(SessionDatabase(this, 1))
        connectionHolder = AnalyticsSender.components().sessionManager as TaskDispatcher
        sessionStopHandler = AnalyticsSender.components().jobStopHandler as TaskDispatcher
        super.onCreate()
        val stopHandler = sessionStopHandler
        val context = applicationContext
        stopHandler.service = this
        // Keep a weak reference to the application context so the connection can be unbound later.
        val connection = a_2()
        if (!connection.a) {
            connection.c = WeakReference(context)
        }
        stopHandler.connection = connection
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.info("onStartCommand is called", "ℹ️")
        // With START_NOT_STICKY, the system does not recreate this service after its process is
        // killed unless start intents are still pending.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        Logger.info("onHandleWork onDestroy() is called", "ℹ️")
        val stopHandler = sessionStopHandler
        // The stop handler stops pointing at this service, which is being destroyed.
        stopHandler.service = null
        // Unbind the service connection if it is still bound.
        val connection = stopHandler.connection as a_2?
        if (connection != null && connection.a) {
            val contextRef = connection.c as WeakReference<*>?
            if (contextRef != null) {
                // If the context has already been garbage-collected, the unbind is skipped but a
                // is still reset below.
                val context = contextRef.get() as Context?
                if (context != null) {
                    context.unbindService(connection.e as BoundServiceConnection)
                }
            }
            // Because a is reset, a later run of this block on the same connection does not call
            // unbindService a second time.
            connection.a = false
        }
        stopHandler.connection = null
        super.onDestroy()
    }

    companion object {
        var connected = false
    }
}
