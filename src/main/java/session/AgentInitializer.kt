/*
 * Runs one of several two-argument operations chosen by kind. Kind 0 starts the session replay
 * agent: it stores the application context, sends the saved configuration, initializes
 * AnalyticsSender, hooks activity lifecycle callbacks and wires the frame recorder observer. On
 * first use it builds the tracking object graph, keeps it in a static holder, registers an
 * activity tracker and a state receiver once each, and marks SessionTracking initialized. Kinds 1
 * to 7 combine coroutine contexts or fold counters and elements, while kind 8 and every other kind
 * pass a class reference and a type list through SerializersKt.
 */
package session

import activity.ActivityTracker
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.camera.core.impl.k3_2
import broadcast.StateReceiver
import com.welriren.mobilebanking.controllers.adapter.Payments.LogFormatter
import common.ObjectTriple
import components.ComponentHolder
import compose.ComposeSupport
import app.config.ConfigParams
import contexts.ThreadBoundElement
import coordination.Coordinator
import app.prefs2.AnalyticsSender
import dispatch.DispatchQueue
import dispatch.Dispatcher
import app.context.AbstractComponentBase
import groups.ObjectGroup
import handlers.EventHandler
import holders.ObjectQuad
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import app.logging2.Logger
import masking.MaskingLevelConfig
import app.command.AgentCommand
import message.AgentMessage
import transition.LogTag
import observers.RecorderBridge
import pipeline.Processor
import providers.ValueProvider
import queueing.QueueTask
import receivers.ReceiverHolder
import recording.FrameRecorder
import recording.SessionRecorder
import reflection.ClassReference
import scheduling.Scheduler
import screens.ScreenHandler
import serialmodules.SerializerModules
import configuration.ConfigurationWrapper
import stages.FinalStage
import stages.ProcessingStage
import tasks.AppTask
import tasks.ViewPredicate
import threads.FoldState
import tracking.SessionTracking
import tracking.TrackingConfiguration
import tracking.TrackingController

/**
 * Two-argument function whose behaviour is selected by [kind].
 *
 * Kind 0 initializes the session replay agent for an [Application] with a [ConfigurationWrapper];
 * the other kinds fold coroutine context elements or look up serializers.
 */
class AgentInitializer(
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * A wrong argument type for the chosen kind fails with ClassCastException; kind 0 returns
     * Unit.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? =
        when (kind) {
            0 -> {
                val app = arg0 as Application
                val config = arg1 as ConfigurationWrapper
                // This must come first: the send below runs only when the field is non-null, and
                // AnalyticsSender.initialize throws UninitializedPropertyAccessException when it
                // is null.
                ReplayAgent.appContext = app.applicationContext
                Logger.sink = null

                val params = ConfigParams(appId = config.appId, beaconUrl = config.beaconUrl, config.certificateValidation)
                val saveConfigMessage = AgentMessage(AgentCommand.SAVE_AGENT_CONFIG, params)

                ReplayAgent.appContext?.let { appContext ->
                    LogTag.send(appContext, saveConfigMessage)
                }
                AnalyticsSender.initialize(ReplayAgent.appContext ?: throw UninitializedPropertyAccessException("appContext"))
                AbstractComponentBase.execute(AppTask(app, 1))
                // The listener joins the dispatcher's list before the dispatcher is registered
                // with the app, so it sees the first lifecycle callback.
                val activityListener = ActivityListener(0)
                ReplayAgent.lifecycleDispatcher.listeners.add(activityListener)
                app.registerActivityLifecycleCallbacks(ReplayAgent.lifecycleDispatcher)

                val viewPredicate = ViewPredicate(ViewPredicate(18))
                // Throws ClassCastException if the current components object is not a
                // ComponentHolder.
                val frameRecorder = (AnalyticsSender.current().components as ComponentHolder).frameRecorder as FrameRecorder
                val observer = com.dynatrace.android.norlavo.core.observer.c_2(viewPredicate, RecorderBridge(frameRecorder))
                ReplayAgent.multiTypeHandler.observer = observer
                ReplayAgent.screenHandler = ScreenHandler(ReplayAgent.eventHandler)

                // Guards the graph lookup and both registrations so that repeated kind 0 calls
                // neither rebuild nor register twice.
                if (!SessionTracking.initialized) {
                    val trackingConfiguration = SessionTracking.configuration.tracking as TrackingConfiguration
                    // Build the injection graph only once
                    if (com.dynatrace.agent.storage.db.e_2.h == null) {
                        // processor and cameraConfig are single instances shared by both stages,
                        // the dispatcher triple and the coordinators.
                        val bindings = ObjectGroup(12)
                        val valueProvider = ValueProvider(1)
                        val processor = Processor(trackingConfiguration, valueProvider)
                        val cameraConfig = k3_2(4)
                        val stages = listOf(ProcessingStage(processor, cameraConfig), FinalStage(processor, cameraConfig))
                        val pipeline = Processor(stages, emptyList<Any>())
                        val configTriple = ObjectTriple(trackingConfiguration, processor, cameraConfig)
                        val dispatcher = Dispatcher(configTriple)
                        val dispatchQueue = DispatchQueue()
                        val coordinator = Coordinator(pipeline, cameraConfig, dispatcher, dispatchQueue)
                        // Both queue tasks wrap the same dispatchQueue, which the inner
                        // coordinator and the storage object also receive.
                        val firstQueueTask = QueueTask(dispatchQueue, 0)
                        val storage = com.dynatrace.agent.storage.db.e_2(pipeline, cameraConfig, dispatcher, dispatchQueue)
                        val secondQueueTask = QueueTask(dispatchQueue, 1)
                        val scheduler = Scheduler(9)
                        // The outer coordinator combines the tracking configuration, storage, both
                        // queue tasks, the inner coordinator and a scheduler.
                        val mainCoordinator = Coordinator(trackingConfiguration, storage, secondQueueTask, coordinator, firstQueueTask, scheduler)
                        val store = ObjectQuad(bindings, mainCoordinator, processor)
                        val eventHandler = EventHandler(17, mainCoordinator)
                        val componentHolder = ComponentHolder(0)
                        componentHolder.first = store
                        componentHolder.second = processor
                        componentHolder.third = valueProvider
                        val activityQuad = ObjectQuad(store, bindings, componentHolder)
                        val receiverHolder = ReceiverHolder(store)
                        val registrations = ObjectGroup(activityQuad, receiverHolder, 11, false)
                        val recorder = SessionRecorder(store, eventHandler)
                        val controller = TrackingController(componentHolder, 0)
                        // Storing the graph in the static field makes the null check above skip
                        // the build on later calls.
                        com.dynatrace.agent.storage.db.e_2.h = com.dynatrace.agent.storage.db.e_2(recorder, controller, registrations,
                            store, eventHandler, 9)
                    }
                    // Each read repeats the null check and throws IllegalStateException if the
                    // holder was never set; the casts give the recorder, controller and
                    // registration group.
                    SessionTracking.recorder = (com.dynatrace.agent.storage.db.e_2.h
                        ?: throw IllegalStateException("You should initialize injection before using it!")).b as SessionRecorder
                    SessionTracking.controller = (com.dynatrace.agent.storage.db.e_2.h
                        ?: throw IllegalStateException("You should initialize injection before using it!")).c as TrackingController
                    val lifecycleBindings = (com.dynatrace.agent.storage.db.e_2.h
                        ?: throw IllegalStateException("You should initialize injection before using it!")).d as ObjectGroup

                    val activityQuad = lifecycleBindings.second as ObjectQuad
                    // An empty fourth slot means no tracker yet; storing it before registering
                    // keeps the registration to one.
                    if (activityQuad.fourth == null) {
                        val tracker = ActivityTracker(
                            activityQuad.first as ObjectQuad,
                            activityQuad.second as ObjectGroup,
                            activityQuad.third as ComponentHolder
                        )
                        activityQuad.fourth = tracker
                        app.registerActivityLifecycleCallbacks(tracker)
                    }
                    val receiverHolder = lifecycleBindings.third as ReceiverHolder
                    // The same once-only pattern as the tracker: the holder's receiver field
                    // records that registration already happened.
                    if (receiverHolder.receiver == null) {
                        val receiver = StateReceiver(receiverHolder.owner as ObjectQuad)
                        receiverHolder.receiver = receiver
                        val filter = receiverHolder.filter as IntentFilter
                        // The overload taking RECEIVER_NOT_EXPORTED exists from API 33; older
                        // versions use the two-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
                        } else {
                            app.registerReceiver(receiver, filter)
                        }
                    }
                    // Set only after both registrations, so an exception earlier leaves it false
                    // and the next kind 0 call runs the block again.
                    SessionTracking.initialized = true
                }
                // These settings are applied on every kind 0 call, whether or not the tracking
                // setup ran.
                ComposeSupport.enabled = config.composeEnabled
                (SessionTracking.configuration.tracking as TrackingConfiguration).maskingLevel = MaskingLevelConfig.DEFAULT
                // For this fixed message every character is in the allowed set, so sanitized
                // equals it and no warning is logged.
                if (Logger.sink != null) {
                    // Strip characters that are not allowed in log output
                    val sanitized = LogFormatter.replaceMatches("[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                        "Session replay agent started.", "")
                    if ("Session replay agent started." != sanitized && Logger.sink != null) {
                        Logger.warn("Log msg was sanitized as it contains invalid characters")
                    }
                    val line = "\u2139\ufe0f Info -> " + sanitized
                    LogFormatter.emit(line, "msg", line)
                }
                Unit
            }
            // Kinds 1 and 2 do the same thing: plus adds the element, replacing any element with
            // the same key.
            1 -> (arg0 as CoroutineContext) + (arg1 as CoroutineContext.Element)
            2 -> (arg0 as CoroutineContext) + (arg1 as CoroutineContext.Element)
            3 -> {
                // Kind 3 ignores arg1 and returns arg0, throwing if it is not a Boolean.
                arg0 as Boolean
            }
            4 -> {
                // Kind 4 counts ThreadBoundElements: a null accumulator with an element gives 1 +
                // 1 = 2, an accumulator of 3 gives 4, an accumulator of 0 returns the element
                // itself, and any other arg1 leaves arg0 unchanged.
                if (arg1 is ThreadBoundElement) {
                    ((arg0 as? Int) ?: 1).let { if (it == 0) arg1 else it + 1 }
                } else {
                    arg0
                }
            }
            // Kind 5 keeps the first element found: a non-null arg0 wins, otherwise arg1 if it is
            // a ThreadBoundElement, otherwise null; a non-null arg0 of another type throws.
            5 -> (arg0 as ThreadBoundElement?) ?: (arg1 as? ThreadBoundElement)
            6 -> {
                // Kind 6 ignores arg1 and returns arg0 as a FoldState.
                arg0 as FoldState
            }
            7 -> {
                (arg0 as Int) + 1
            }
            8 -> {
                val clazz = arg0 as ClassReference
                val types = arg1 as List<*>
                // The !! turns a null result into NullPointerException; kind 8 passes index 0 to
                // h_2 and returns the SerializersKt.a result as is.
                val serializers = SerializersKt.d(SerializerModules.empty, types, true)!!
                SerializersKt.a(clazz, serializers, kotlinx.serialization.h_2(types, 0))
            }
            else -> {
                val clazz = arg0 as ClassReference
                val types = arg1 as List<*>
                val serializers = SerializersKt.d(SerializerModules.empty, types, true)!!
                // Every other kind passes index 1 instead, and only a non-null result goes through
                // BuiltinSerializersKt.b, otherwise null is returned.
                SerializersKt.a(clazz, serializers, kotlinx.serialization.h_2(types, 1))?.let { BuiltinSerializersKt.b(it) }
            }
        }

}
