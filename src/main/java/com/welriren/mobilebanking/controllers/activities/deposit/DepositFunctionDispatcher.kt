/*
 * Dispatches unrelated callbacks through one function object selected by an integer. The branches
 * handle the front-camera bind result for the deposit screen, read Wire message and builder
 * fields, build kotlinx.serialization descriptors, write JSON elements and render descriptor
 * elements as text. They also defer a navigator push and match map entries by key. The target
 * fixed at construction supplies each branch's context, and invoke's argument is the value the
 * caller passes in. Casts are unchecked, so a mismatched target fails at call time.
 */
package com.welriren.mobilebanking.controllers.activities.deposit

import android.view.View
import android.widget.Toast
import app.camera4.CaptureModeBase as CameraFailure
import app.camera4.CameraState
import app.camera4.CaptureMode
import kotlinx.serialization.descriptors.SerialDescriptor as Descriptor
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as DescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind as ElementKind
import kotlinx.serialization.descriptors.SerialDescriptor as IndexedDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import androidx.navigation.NavigatorState as NavigatorHost
import kotlin.collections.Map.Entry as ScaleEntry
import com.mtb.mbanking.sc.retail.prod.R
import com.squareup.wire.Message
import com.squareup.wire.WireField
import com.squareup.wire.internal.FieldBinding
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObjectBuilder
import androidx.navigation.NavBackStackEntry as WorkflowStep
import kotlinx.serialization.descriptors.SerialDescriptor as AnnotatedObject
import kotlinx.serialization.descriptors.SerialDescriptor as GeneratedDescriptor

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
class DepositFunctionDispatcher(val selector: Int, val target: Any?): (Any?) -> Any?{
    override fun invoke(arg: Any?): Any? {
        val emptyAnnotations = emptyList<Annotation>()
        val unit = Unit
        when (this.selector) {
            0 -> {
                val mode = arg as CaptureMode?
                val activity = target as MCDActivity
                // A CameraState becomes the face capture callback, and a failure shows a long
                // toast (duration 1). Other modes are ignored, and null is always returned.
                if (mode is CameraState) {
                    activity.faceCaptureCallback = mode
                } else if (mode is CameraFailure) {
                    Toast.makeText(activity, activity.getString(R.string.misnapAppUtilFrontCameraErrorMessage), 1)
                        .show()
                }
                return null
            }
            // Looks up the public field named by the annotation's declaredName on the builder's
            // runtime class. A null builder throws at the non-null assertion.
            1 -> return arg!!.javaClass.getField((target as WireField).declaredName).get(arg as Message.Builder<*, *>)
            // The field and method branches below read one value from a builder or message. They
            // return whatever the reflected member yields, including null.
            2 -> return (target as Field).get(arg as Message.Builder<*, *>)
            3 -> return (target as Method).invoke(arg as Message<*, *>)
            4 -> return (target as com.squareup.wire.internal.FieldOrOneOfBinding<Any, Any>).get(arg as Message<*, *>)
            5 -> {
                val builder = arg as DescriptorBuilder
                builder.element("type", String.serializer().descriptor, emptyAnnotations, false)
                // The value element is a contextual descriptor whose serial name embeds the base
                // class's simple name. A base class Foo gives
                // kotlinx.serialization.Polymorphic<Foo>.
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (target as PolymorphicSerializer<*>).baseClass.simpleName + ">",
                        ElementKind.CONTEXTUAL,
                        *arrayOf<Descriptor>()
                    ),
                    emptyAnnotations,
                    false
                )
                builder.annotations = emptyAnnotations
                return unit
            }
            6 -> {
                val node = arg as JsonElement
                val encoder = target as Pair<List<String>, JsonObjectBuilder>
                // Stores the element under the last key of the path list. An empty list throws
                // NoSuchElementException.
                encoder.second.put(encoder.first.last() as String, node)
                return unit
            }
            7 -> {
                val element = arg as JsonElement
                (target as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = element
                return unit
            }
            8 -> {
                val index = arg as Int
                val descriptor = target as IndexedDescriptor
                // Renders one element as "name: serialName". An element named id with an Int
                // descriptor gives "id: kotlin.Int".
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            9 -> {
                val entry = arg as WorkflowStep
                // Returns a deferred action rather than pushing now. With a null host the action
                // does nothing and yields null.
                return { (target as NavigatorHost?)?.push(entry) }
            }
            10 -> {
                val entry = arg as ScaleEntry<*, *>
                // A null target matches entries whose key is null.
                return entry.key == target as String?
            }
            11 -> {
                val builder = arg as DescriptorBuilder
                builder.annotations = (target as AnnotatedObject).annotations
                return unit
            }
            12 -> {
                val index = arg as Int
                val descriptor = target as GeneratedDescriptor
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            13 -> {
                val builder = arg as DescriptorBuilder
                val serializer = target as Triple<KSerializer<*>, KSerializer<*>, KSerializer<*>>
                // Elements are added in the order first, second, third, so their indices are 0, 1
                // and 2.
                builder.element("first", serializer.first.descriptor, emptyAnnotations, false)
                builder.element("second", serializer.second.descriptor, emptyAnnotations, false)
                builder.element("third", serializer.third.descriptor, emptyAnnotations, false)
                return unit
            }
            // The session-replay masking of the shrunk build registers a masked overlay with a telemetry SDK's
            // tracker, which neither the tree nor a registry holds; it has no public counterpart.
            else -> {
                val view = arg as View
                return unit
            }
        }
    }
}
