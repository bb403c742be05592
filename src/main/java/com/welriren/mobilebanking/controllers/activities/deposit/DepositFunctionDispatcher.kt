package com.welriren.mobilebanking.controllers.activities.deposit

import android.view.View
import android.widget.Toast
import androidx.fragment.app.f_2
import app.camera4.CameraFailure
import app.camera4.CameraState
import app.camera4.CaptureMode
import core.AppContext
import app.descriptor.Descriptor
import app.descriptor.DescriptorBuilder
import app.descriptor.ElementKind
import app.descriptor.IndexedDescriptor
import app.entry.EntryTask
import formatting.CurrencyFormatter
import app.input.MaskedOverlay
import app.navigator.NavigatorHost
import app.state.ConfigCache
import kotlin.support.ScaleEntry
import kotlin.support.UnitValue
import com.mtb.mbanking.sc.retail.prod.R
import com.squareup.wire.Message
import com.squareup.wire.WireField
import com.squareup.wire.internal.FieldBinding
import com.tealium.library.t_2
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.collections.m_2
import kotlin.collections.x
import kotlin.jvm.internal.g
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.internal.r_2
import nav.WorkflowStep
import serialization.AnnotatedObject
import serialization.GeneratedDescriptor
import serialization.TripleElementSerializer
import norlavo.ObserverTask

/**
 * Selector-based function object, as in DepositCallbackDispatcher. target and arg must match the
 * selector's casts or a ClassCastException is thrown.
 */
class DepositFunctionDispatcher(val selector: Int, val target: Any?): (Any?) -> Any?{
    override fun invoke(arg: Any?): Any? {
        // The same empty annotation list is shared by every element added below.
        val emptyAnnotations = x.a
        val unit = UnitValue.INSTANCE
        when (this.selector) {
            0 -> {
                val mode = arg as CaptureMode?
                val activity = target as MCDActivity
                // CameraState is stored and CameraFailure shows a long toast (1 is
                // Toast.LENGTH_LONG). Other modes are ignored. This branch returns null.
                if (mode is CameraState) {
                    activity.frontCameraState = mode
                } else if (mode is CameraFailure) {
                    Toast.makeText(activity, activity.getString(R.string.misnapAppUtilFrontCameraErrorMessage), 1)
                        .show()
                }
                return null
            }
            1 -> return FieldBinding.b(target as WireField, arg as Message.Builder<*, *>)
            2 -> return FieldBinding.e(target as Field, arg as Message.Builder<*, *>)
            3 -> return FieldBinding.d(target as Method, arg as Message<*, *>)
            4 -> return FieldBinding.g(target as FieldBinding<*, *>, arg as Message<*, *>)
            5 -> {
                val builder = arg as DescriptorBuilder
                // Adding "type" before "value" makes their element indices 0 and 1.
                builder.addElement("type", kotlin.jvm.internal.b0_2.a.serializer().descriptor, emptyAnnotations, false)
                builder.addElement(
                    "value",
                    CurrencyFormatter.buildDescriptor(
                        "kotlinx.serialization.Polymorphic<" + ((target as kotlinx.serialization.c_2).a as g).c() + ">",
                        ElementKind.DYNAMIC,
                        arrayOf<Descriptor>()
                    ),
                    emptyAnnotations,
                    false
                )
                builder.annotations = emptyAnnotations
                return unit
            }
            6 -> {
                val node = arg as kotlinx.serialization.json.b_2
                val encoder = target as r_2
                // The key must be a String or the cast throws.
                encoder.N(m_2.l0(encoder.a) as String, node)
                return unit
            }
            7 -> {
                val element = arg as kotlinx.serialization.json.b_2
                (target as kotlin.jvm.internal.x<Any?>).element = element
                return unit
            }
            8 -> {
                val index = arg as Int
                val descriptor = target as IndexedDescriptor
                // index must be inside the element range or the array access throws. For example,
                // name "id" with a descriptor named "kotlin.Int" gives "id: kotlin.Int".
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].name()
            }
            9 -> {
                val entry = arg as WorkflowStep
                return EntryTask(target as NavigatorHost?, 1, entry)
            }
            10 -> {
                val entry = arg as ScaleEntry
                // True only when the key equals target. A null target matches only a null key.
                return entry.key() == target as String?
            }
            11 -> {
                val builder = arg as DescriptorBuilder
                builder.annotations = (target as AnnotatedObject).annotations
                return unit
            }
            12 -> {
                val index = arg as Int
                val descriptor = target as GeneratedDescriptor
                return descriptor.names[index] + ": " + descriptor.elementDescriptor(index).name()
            }
            13 -> {
                val builder = arg as DescriptorBuilder
                val serializer = target as TripleElementSerializer
                // The order sets the indices first=0, second=1 and third=2.
                builder.addElement("first", serializer.firstSerializer.descriptor, emptyAnnotations, false)
                builder.addElement("second", serializer.secondSerializer.descriptor, emptyAnnotations, false)
                builder.addElement("third", serializer.thirdSerializer.descriptor, emptyAnnotations, false)
                return unit
            }
            else -> {
                val view = arg as View
                // owner must be a ConfigCache. With no tracker, nothing is registered.
                val tracker = ((target as AppContext).owner as ConfigCache).maskingTracker()
                if (tracker != null) {
                    val overlay: f_2 = MaskedOverlay(view, null, 6)
                    val overlayView = overlay.n()
                    // Registration happens only when the overlay yields a view.
                    if (overlayView != null) {
                        val metadata = t_2.n(overlayView)
                        val task = ObserverTask(tracker, metadata, overlayView, 3)
                        tracker.observers.register(overlay, task)
                    }
                }
                return unit
            }
        }
    }
}
