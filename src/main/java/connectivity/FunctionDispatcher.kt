/*
 * Bundles many small, unrelated one-argument functions into one class. Each instance fixes caseId
 * when it is constructed. invoke casts its argument to the type that case expects, so passing the
 * wrong type throws ClassCastException. The cases format strings, look up serializers, step one
 * link up a context, view or navigation chain, create view models, or fill a descriptor builder.
 * Case 8 reaches into global runtime objects to stop tracking and send a stop command. Any caseId
 * outside 0 to 28 falls through to formatting a map entry.
 */
package connectivity

import android.content.Context
import android.content.ContextWrapper
import android.view.View

import androidx.lifecycle.t0_2

import app.command.AgentCommand
import app.command.CommandMessage
import app.intercept.TrackingState
import app.logging2.Logger
import app.prefs2.AnalyticsSender
import app.session3.VisitParams
import app.viewmodel.CreationExtras

import com.dynatrace.agent.events.k_2
import com.dynatrace.agent.storage.db.e_2
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

import coroutines.Dispatcher

import crash.CrashListeners

import descriptors.ClassDescriptorBuilder

import java.lang.ref.WeakReference

import jsonsupport.DeferredDescriptor

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted
import kotlinx.serialization.serializerOrNull

import models.DefaultViewModel

import nav.Controller
import nav.ControllerViewModel
import nav.Destination
import nav.Graph
import nav.NavViewTags

import platform.Platform

import savedstate.SavedStateViewModel

import session.SdkRuntime

import support.ValueHolder

import threading.MainThreadRunner

import tracking.TrackingLayer

import transition.LogTag

import unnamed.DescriptorProvider
import unnamed.FailureCause

/** Single function object whose behaviour is selected by [caseId]. */
class FunctionDispatcher(
    @JvmField val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * The branches that run for their effect (8, 20, 21, 28) return Unit, and the rest return a
     * value or null.
     */
    override fun invoke(p0: Any?): Any? {
        when (caseId) {
            // A null argument gives the string "null", because toString is called on the nullable
            // class name.
            0 -> return (p0?.javaClass?.name).toString()
            1 -> {
                val event = p0 as k_2
                // Joins fields c and a with a colon; case 2 below does the same with c and b.
                return "${event.c}:${event.a}"
            }
            2 -> {
                val event = p0 as k_2
                return "${event.c}:${event.b}"
            }
            3 -> {
                val context = p0 as Context
                return com.dynatrace.agent.util.b_2.c(context)
            }
            // Passes only a String or null through; any other type throws ClassCastException.
            4 -> return p0 as String?
            5 -> {
                // The argument is cast only to check its type and is otherwise ignored; case 10
                // does the same.
                p0 as androidx.datastore.core.a_2
                return AnalyticsSender.emptyData()
            }
            6 -> {
                val match = p0 as MatchResult
                return match.value
            }
            7 -> {
                val cause = p0 as FailureCause
                return cause.describe()
            }
            8 -> {
                val booleanValue = p0 as Boolean
                // If tracking was never initialized, only an error is logged; otherwise the
                // tracking layer's connection is cleared. In both paths the crash listener is
                // removed and the flow is stopped below.
                if (!TrackingState.initialized) {
                    if (Logger.instance != null) {
                        // Each log here removes characters outside the allowed set and adds a note
                        // when that changed the text. These fixed messages use only allowed
                        // characters, so the sanitized text equals the input and the note is
                        // skipped.
                        val sanitized = PaymentTextUtils.replacePattern("[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                                "TrackingManager not initialized.", "")
                        if ("TrackingManager not initialized." != sanitized && Logger.instance != null) {
                            Logger.add("Log msg was sanitized as it contains invalid characters")
                        }
                        val message = "\u274c Error -> " + sanitized
                        PaymentTextUtils.logError(message, "msg", message)
                    }
                } else {
                    // Throws if the injection holder was never set, even when tracking reports
                    // being initialized.
                    val injection = e_2.h
                            ?: throw IllegalStateException("You should initialize injection before using it!")
                    (injection.e as TrackingLayer).connection = null
                    if (Logger.instance != null) {
                        val sanitized = PaymentTextUtils.replacePattern("[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                                "Tracking layer disconnected", "")
                        if ("Tracking layer disconnected" != sanitized && Logger.instance != null) {
                            Logger.add("Log msg was sanitized as it contains invalid characters")
                        }
                        val message = "\u2139\ufe0f Info -> " + sanitized
                        PaymentTextUtils.logInfo(message, "msg", message)
                    }
                }
                // The runtime's crash listener is removed from the shared list whether or not
                // tracking was initialized.
                val crashListener = SdkRuntime.crashListener
                CrashListeners.listeners.remove(crashListener)
                val cache = SdkRuntime.configCache
                val flowId = cache.flowId
                // With no active flow id nothing is sent; otherwise the boolean argument goes into
                // the stop command together with the flow id.
                if (flowId != null) {
                    val command = CommandMessage(AgentCommand.FLOW_STOP, VisitParams(flowId, booleanValue))
                    val context = SdkRuntime.appContext
                    if (context != null) {
                        LogTag.send(context, command)
                    }
                    // The flow id is cleared even when no app context was available to send the
                    // command, so a later call sends no stop for it.
                    cache.flowId = null
                }
                if (Logger.instance != null) {
                    val sanitized = PaymentTextUtils.replacePattern("[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                            "Session replay agent stopped.", "")
                    if ("Session replay agent stopped." != sanitized && Logger.instance != null) {
                        Logger.add("Log msg was sanitized as it contains invalid characters")
                    }
                    val message = "\u2139\ufe0f Info -> " + sanitized
                    PaymentTextUtils.logInfo(message, "msg", message)
                }
                return Unit
            }
            9 -> {
                // Returns the element only if it is a Dispatcher, and null for any other element
                // or a null input.
                val element = p0 as CoroutineContext.Element?
                return element as? Dispatcher
            }
            10 -> {
                p0 as androidx.datastore.core.a_2
                return AnalyticsSender.emptyData()
            }
            11 -> {
                val kClass = p0 as KClass<Any>
                val serializer = kClass.serializerOrNull()
                // Falls back to a polymorphic serializer only for interface classes; a concrete
                // class with no serializer yields null.
                return serializer ?: if (Platform.isInterface(kClass)) PolymorphicSerializer(kClass) else null
            }
            12 -> {
                val kClass = p0 as KClass<Any>
                var serializer: KSerializer<Any>? = kClass.serializerOrNull()
                if (serializer == null) {
                    serializer = if (Platform.isInterface(kClass)) {
                        PolymorphicSerializer(kClass)
                    } else {
                        null
                    }
                }
                // Uses the same lookup as case 11, but a found serializer is wrapped as nullable;
                // a null result stays null.
                return serializer?.nullable
            }
            13 -> {
                val context = p0 as Context
                // Unwraps one ContextWrapper layer; a plain Context yields null, which ends any
                // step-by-step walk toward the base context. Case 14 is identical.
                return if (context is ContextWrapper) context.baseContext else null
            }
            14 -> {
                val context = p0 as Context
                return if (context is ContextWrapper) context.baseContext else null
            }
            15 -> {
                // The extras are ignored and a new ControllerViewModel is made on each call; case
                // 23 does the same with DefaultViewModel.
                p0 as CreationExtras
                return ControllerViewModel()
            }
            16 -> {
                val destination = p0 as Destination
                return destination.parent
            }
            17 -> {
                val destination = p0 as Destination
                var result: Any? = null
                if (destination is Graph) {
                    // Only a Graph has a start destination to look up; any other destination gives
                    // null.
                    result = destination.findNode(destination.graphImpl.startDestId)
                }
                return result
            }
            18 -> {
                val view = p0 as View
                // Returns the parent only when it is itself a View, so the root's non-View parent
                // yields null.
                return view.parent as? View
            }
            19 -> {
                val view = p0 as View
                val tag = view.getTag(NavViewTags.nav_controller_view_tag)
                var controller: Controller? = null
                // The controller tag may hold the controller directly or through a WeakReference;
                // a cleared reference or any other tag yields null.
                if (tag is WeakReference<*>) {
                    controller = tag.get() as Controller?
                } else if (tag is Controller) {
                    controller = tag
                }
                return controller
            }
            20 -> {
                val view = p0 as View
                // Posts the task to the main-thread runner and returns at once, without waiting
                // for it to run.
                val task = androidx.activity.b_2(13, view)
                MainThreadRunner.instance.post(task)
                return Unit
            }
            21 -> {
                // Adds nothing to the builder; the cast only checks the argument's type.
                p0 as ClassDescriptorBuilder
                return Unit
            }
            22 -> {
                val holder = p0 as ValueHolder
                // Throws ClassCastException if the held value is not a String.
                return holder.value() as String
            }
            23 -> {
                p0 as CreationExtras
                return DefaultViewModel()
            }
            24 -> {
                val extras = p0 as CreationExtras
                // Unlike cases 15 and 23, this view model is built from data taken from the
                // extras.
                return SavedStateViewModel(t0_2.c(extras))
            }
            25 -> {
                val destination = p0 as Destination
                val parent = destination.parent
                // Yields the parent graph only when this destination is that graph's start
                // destination. For example, a parent start id of 5 with own id 5 gives the parent,
                // and own id 6 gives null. Case 26 is identical.
                return if (parent != null && parent.graphImpl.startDestId == destination.impl.id) parent else null
            }
            26 -> {
                val destination = p0 as Destination
                val parent = destination.parent
                return if (parent != null && parent.graphImpl.startDestId == destination.impl.id) parent else null
            }
            27 -> {
                val destination = p0 as Destination
                return destination.impl.id
            }
            28 -> {
                val builder = p0 as ClassDescriptorBuilder
                val primitiveDescriptor = DeferredDescriptor(DescriptorProvider(7))
                val annotations = emptyList<Annotation>()
                // Registers five element names in this order. Each gets its own deferred
                // descriptor built from a numbered provider, no annotations and a false last
                // argument. Provider numbers 7 to 11 pair one-to-one with the names.
                builder.element("JsonPrimitive", primitiveDescriptor, annotations, false)
                builder.element("JsonNull", DeferredDescriptor(DescriptorProvider(8)), annotations, false)
                builder.element("JsonLiteral", DeferredDescriptor(DescriptorProvider(9)), annotations, false)
                builder.element("JsonObject", DeferredDescriptor(DescriptorProvider(10)), annotations, false)
                builder.element("JsonArray", DeferredDescriptor(DescriptorProvider(11)), annotations, false)
                return Unit
            }
            else -> {
                // Reached by any caseId other than 0 to 28, including negative ones; the entry
                // must have a String key and a JsonElement value.
                val entry = p0 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                // printQuoted wraps the key in double quotes and escapes it, so key id with
                // primitive value 5 becomes "id":5.
                builder.printQuoted(key)
                return builder.append(':').append(value).toString()
            }
        }
    }
}
