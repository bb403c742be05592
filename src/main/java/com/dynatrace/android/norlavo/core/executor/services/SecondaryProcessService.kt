package com.dynatrace.android.norlavo.core.executor.services

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import androidx.localbroadcastmanager.content.a_2
import app.command.AgentCommand
import app.dispatch.TaskDispatcher
import app.sync.ActionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import app.logging2.Logger
import app.prefs2.AnalyticsSender

/**
 * A service that runs in a secondary process.
 *
 * This service receives messages through its Messenger and sends messages back to the main process.
 */
class SecondaryProcessService : Service() {

    /**
     * Stays null until assigned from outside this class. While null, sendToMainProcess only logs
     * an error. Reset on unbind and destroy.
     */
    var remoteMessenger: Messenger? = null
    val localMessenger: Messenger
    val handledCommands = hashSetOf(
        AgentCommand.FLOW_STOP,
        AgentCommand.SAVE_SERVER_CONFIG,
        AgentCommand.SAVE_AGENT_CONFIG,
        AgentCommand.SAVE_TRANSMISSION_MODE,
    )

    /**
     * SupervisorJob keeps one failing child from cancelling the others in this scope. Work runs on
     * the IO dispatcher.
     */
    val replayScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val replayFlag = Mutex()
    /**
     * Both lateinit fields are assigned in onCreate. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionManager: TaskDispatcher
    lateinit var sessionStopHandler: ActionHolder

    init {
        // Incoming messages are handled on the main looper.
        localMessenger = Messenger(a_2(this, Looper.getMainLooper(), 2))
    }

    /**
     * Called when the service is bound to a client.
     * @param intent The intent that was used to bind to this service.
     * @return An IBinder through which clients can call on to the service.
     */
    override fun onBind(intent: Intent?): IBinder {
        Logger.info("---- SecondaryProcessService-> CONNECTED", "ℹ️")
        // The stop handler holds this service only while a client is bound. onUnbind and onDestroy
        // set it back to null.
        sessionStopHandler.value = this
        return localMessenger.binder
    }

    /**
     * Called when the service is first created.
     * Initializes the SDK components and resolves the session manager and the session stop handler.
     */
    override fun onCreate() {
        super.onCreate()
        // Initialization must come before the components() lookups below.
        AnalyticsSender.initialize(applicationContext)
        // These casts throw ClassCastException if the components have other types.
        sessionManager = AnalyticsSender.components().sessionManager as TaskDispatcher
        sessionStopHandler = AnalyticsSender.components().processStopHandler as ActionHolder
    }

    /**
     * Called each time a client starts the service.
     * @param intent The Intent supplied to startService(Intent), or null if the service is being restarted.
     * @param flags Additional data about this start request.
     * @param startId A unique integer representing this specific request to start.
     * @return The return value indicates what semantics the system should use for the service's current started state.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed, redelivering
        // onStartCommand with a null intent.
        return START_STICKY
    }

    /**
     * Called when the service is no longer in use and is being destroyed.
     * Clears the session stop handler's reference to this service and the main process Messenger.
     */
    override fun onDestroy() {
        Logger.info("---- SecondaryProcessService-> DESTROYED", "ℹ️")
        sessionStopHandler.value = null
        remoteMessenger = null
        super.onDestroy()
    }

    /**
     * Called when all clients have unbound from the service.
     * @param intent The Intent that was used to bind to the service.
     * @return true if you would like to have the service's onRebind(Intent) method later called when new clients bind to it.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        Logger.info("---- SecondaryProcessService-> DISCONNECTED", "ℹ️")
        sessionStopHandler.value = null
        remoteMessenger = null
        return super.onUnbind(intent)
    }

    /**
     * Sends a message to the main process.
     * @param category The category of the message to send.
     * @param data The data to send to the main process as a Bundle.
     */
    fun sendToMainProcess(category: b_2, data: Bundle) {
        // Messages come from Message's pool. A RemoteException means the other process is
        // unreachable; that message is then dropped after logging.
        remoteMessenger?.apply {
            try {
                val message = Message.obtain()
                message.what = category.code
                message.data = data
                send(message)
            } catch (e: RemoteException) {
                Logger.error("---- SecondaryProcessService-> Failed to send message to main process $e", "❌")
            }
        } ?: Logger.error("---- SecondaryProcessService-> Main process Messenger is not available.", "❌")
    }

    companion object {
        /**
         * Shared by all instances in the process. Nothing in this class writes it.
         */
        var connected = false
    }
}
