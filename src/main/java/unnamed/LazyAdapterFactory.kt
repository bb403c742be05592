/*
 * Acts as a lazy factory keyed by an integer: invoking it picks one branch by fetcherId and
 * returns what that branch builds, such as Wire map adapters keyed by UINT32, serializer
 * descriptors or a collection serializer. One branch runs side effects instead. It stores a
 * TrackingLayer in shared components when tracking is enabled, registers a crash listener and
 * writes log lines, then returns Unit. Nothing is cached here, so every invoke repeats the work of
 * its branch.
 */
package unnamed

import androidx.camera.core.impl.k3_2
import androidx.lifecycle.w0_2
import com.dynatrace.agent.storage.db.e_2
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ReverseProtoWriter
import crash.CrashMonitor
import initializer.ModelInitializer
import json.ArrayElementSerializer
import json.LiteralElementSerializer
import json.NullElementSerializer
import json.ObjectElementSerializer
import json.PrimitiveElementSerializer
import kotlinx.serialization.g
import logging.SdkLog
import model.AppModel
import serialization.CollectionSerializer
import serialization.ElementSerializer
import session.SdkRuntime
import settings.TrackingSettings
import tracking.TrackingLayer

class LazyAdapterFactory(@JvmField val fetcherId: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    // Example: fetcherId 9 returns LiteralElementSerializer.descriptor, while 13 or -1 fall
    // through to the else branch and return Unit.
    return when(fetcherId) {
      0 -> {
        ProtoAdapter.newMapAdapter(
            ProtoAdapter.UINT32,
            MapKeyAdapters.valueAdapter
        )
      }

      1 -> {
        ProtoAdapter.newMapAdapter(
            ProtoAdapter.UINT32,
            MapKeyAdapters.valueAdapter
        )
      }

      2 -> {
        ReverseProtoWriter.a()
      }

      3 -> {
        val trackingEnabled = TrackingSettings.enabled
        val trackingObserver = SdkRuntime.instance.trackingObserver
        // When tracking is off, only an error line is logged and no TrackingLayer is created; the
        // crash listener below is still registered on both paths.
        if (!TrackingSettings.enabled) {
          if (SdkLog.delegate != null) {
            // Strip characters the log pipeline does not accept
            val sanitized = PaymentTextUtils.replaceAll("[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                "TrackingManager not initialized.", "")
            // The extra note is logged only when the regex removed at least one character, so
            // altered messages are flagged before the message itself is written.
            if ("TrackingManager not initialized." != sanitized && SdkLog.delegate != null) {
              SdkLog.log("Log msg was sanitized as it contains invalid characters")
            }
            val message = "\u274c Error -> " + sanitized
            PaymentTextUtils.logError(message, "msg", message)
          }
        } else {
          // Components come from the injection holder, which must be set before this branch runs;
          // if it is null, IllegalStateException is thrown before any TrackingLayer is stored.
          val injection = e_2.h
              ?: throw IllegalStateException("You should initialize injection before using it!")
          val components = injection.e
          val sessionStore = components.sessionStore
          val stateProvider = components.stateProvider
          val eventDispatcher = components.eventDispatcher
          // The assignment replaces any layer already held by components, so each invoke builds a
          // new layer from the same observer, dispatcher, store and provider.
          components.trackingLayer = TrackingLayer(trackingObserver, eventDispatcher, sessionStore, stateProvider)
          val currentInjection = e_2.h
              ?: throw IllegalStateException("You should initialize injection before using it!")
          currentInjection.f.value
          if (SdkLog.delegate != null) {
            val sanitized = PaymentTextUtils.replaceAll("[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                "Tracking layer connected", "")
            if ("Tracking layer connected" != sanitized && SdkLog.delegate != null) {
              SdkLog.log("Log msg was sanitized as it contains invalid characters")
            }
            val message = "\u2139\ufe0f Info -> " + sanitized
            PaymentTextUtils.logInfo(message, "msg", message)
          }
        }
        val crashListener = SdkRuntime.crashListener
        // Runs after either tracking path, so SdkRuntime.crashListener is added to
        // CrashMonitor.listeners on every invoke of this branch.
        CrashMonitor.listeners.add(crashListener)
        if (SdkLog.delegate != null) {
          val sanitized = PaymentTextUtils.replaceAll("[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
              "Session replay agent working.", "")
          if ("Session replay agent working." != sanitized && SdkLog.delegate != null) {
            SdkLog.log("Log msg was sanitized as it contains invalid characters")
          }
          val message = "\u2139\ufe0f Info -> " + sanitized
          PaymentTextUtils.logInfo(message, "msg", message)
        }
        Unit
      }

      4 -> {
        // Id 4 never returns a value; callers get this exception, whose text points them to KType
        // or the ArraySerializer factory.
        throw g("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory")
      }

      5 -> {
        w0_2()
      }

      6 -> {
        val builder = k3_2(2)
        val initializer = ModelInitializer(24)
        // AppModel is registered with its initializer before b() is called, and the result of b()
        // is what this branch returns.
        builder.a(AppModel::class, initializer)
        builder.b()
      }

      7 -> {
        return PrimitiveElementSerializer.descriptor
      }

      8 -> return NullElementSerializer.descriptor

      9 -> return LiteralElementSerializer.descriptor

      10 -> return ObjectElementSerializer.descriptor
      11 -> return ArrayElementSerializer.descriptor

      12 -> {
        val element = ElementSerializer
        return CollectionSerializer(element, 0)
      }
      else -> {
        return Unit
      }
    }
  }
}
