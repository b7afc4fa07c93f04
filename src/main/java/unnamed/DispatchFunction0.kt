/*
 * Runs one of several unrelated small actions chosen by caseId, each reading its two inputs from
 * first and second and casting them to the types that case expects. Callers must pair each caseId
 * with arguments of matching types, because a mismatch fails with ClassCastException at the cast.
 * Cases that produce a value return it directly, and the others end by returning Unit. Nothing is
 * kept between calls beyond the objects passed in, and cases 1 and 10 hand back their result by
 * writing into a Ref holder.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.textclassifier.TextClassification
import android.widget.FrameLayout
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.SlotTableKt
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.PinnableContainerKt
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntOffsetKt
import androidx.compose.ui.unit.IntSize
import androidx.core.view.WindowInsetsControllerCompat
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.layout.WindowInfoTrackerImpl
import com.lorretec.LogUtils
import com.lorretec.media.MediaStoreItem
import com.lorretec.utils.ToastUtil
import com.garvelia.gif.feature.batch.BatchCompressCallbacks
import com.garvelia.gif.feature.main.files.GIFsFragment
import com.garvelia.gifmaker.ads.AdAppNativeAd
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.JsonNamesMapKt

class DispatchFunction0(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                // Detaches the ad view from whatever parent holds it before dropping the
                // reference, so the view is not left attached in the hierarchy after the ad is
                // cleared.
                val ad = first as AdAppNativeAd
                val container = second as FrameLayout
                ad.adView?.let { adView ->
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    ad.adView = null
                }
                ad.app = null
                container.visibility = View.GONE
                LogUtils.log("AdAppNativeAd: ad removed by user")
            }
            // Runs the supplied function and stores its result in the shared holder, so the caller
            // reads the result from the Ref rather than from the return value.
            1 -> (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?)()
            2 -> (first as Channel<Any?>).J(second)
            3 -> {
                val value = first as TextFieldValue
                val state = second as MutableState<TextFieldValue>
                // Writes the state only when field b differs by TextRange.c or field c differs, so
                // passing an unchanged value does not trigger a state write.
                if (!TextRange.c(value.b, state.value.b) || value.c != state.value.c) {
                    state.value = value
                }
            }
            4 -> {
                val callbacks = first as BatchCompressCallbacks
                val state = second as MutableState<String>
                // Text that is not a number counts as 0; for example "25" calls onConfirm(25) and
                // then onDismiss, while "abc" or "7" only dismisses.
                val progress = state.value.toIntOrNull() ?: 0
                if (progress >= 10) callbacks.onConfirm.invoke(progress)
                // Dismiss runs in every path, after any confirm.
                callbacks.onDismiss.invoke()
            }
            5 -> {
                val composer = first as ComposerImpl
                val ref = second as MovableContentStateReference
                composer.f0(ref.a, ref.g, ref.b)
            }
            6 -> {
                // Locate the group or slot holding the target, then build its stack trace
                val context = first as CompositionErrorContextImpl
                val composerImpl = context.a
                val slots = composerImpl.c
                val target = second
                var location: ObjectLocation? = null
                val reader = slots.m()
                try {
                    var group = 0
                    while (group < slots.b) {
                        if (reader.l(group)) {
                            val obj = reader.n(group)
                            // A match is either the target itself or a RememberObserverHolder
                            // wrapping it, so remembered objects are found through their holder.
                            if (obj === target || (obj as? RememberObserverHolder)?.a === target) {
                                // A null slot index marks a match on the group's own object rather
                                // than on one of its slots.
                                location = ObjectLocation(group, null)
                                break
                            }
                        }
                        val slotStart = SlotTableKt.d(reader.b, group)
                        // groups are stored as five ints each; the fifth is where the next group's slots begin
                        val slotEnd = if (group + 1 < reader.c) reader.b[(group + 1) * 5 + 4] else reader.e
                        var slotOffset = slotStart
                        var found = false
                        while (slotOffset < slotEnd) {
                            val obj = reader.h(group, slotOffset - slotStart)
                            if (obj === target || (obj as? RememberObserverHolder)?.a === target) {
                                // The stored slot index is relative to the group's first slot, not
                                // an absolute position in the slot array.
                                location = ObjectLocation(group, slotOffset - slotStart)
                                found = true
                                break
                            }
                            slotOffset++
                        }
                        if (found) break
                        group++
                    }
                } finally {
                    // The reader is closed in finally so it is released even when a lookup throws.
                    reader.c()
                }
                // An object that is in no group or slot yields an empty stack trace rather than an
                // error.
                if (location == null) return ComposeStackTrace(emptyList())
                val reader2 = slots.m()
                val frames = try {
                    ComposeStackTraceBuilderKt.c(reader2, location.a, location.b)
                } finally {
                    reader2.c()
                }
                // Frames found in the slot table come first, followed by the frames returned by
                // composerImpl.h0().
                return ComposeStackTrace(frames + composerImpl.h0())
            }
            7 -> {
                val provider = first as TextContextMenuDataProvider
                val layoutCoordinates = second as () -> Any?
                return IntOffset(IntOffsetKt.b(provider.P1(layoutCoordinates() as LayoutCoordinates)))
            }
            8 -> {
                val item = first as TextContextMenuItem
                val session = second as TextContextMenuSession
                item.d.k(session)
            }
            9 -> {
                val serializer = first as EnumSerializer<*>
                val serialName = second as String
                // Sizes the descriptor by the number of enum constants, then adds each constant's
                // name in declaration order with false as the second argument.
                val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(serialName, serializer.a.size)
                serializer.a.forEach { descriptor.l(it.name, false) }
                return descriptor
            }
            10 -> {
                val focusNode = second as FocusableNode
                (first as Ref.ObjectRef<Any?>).element =
                    CompositionLocalConsumerModifierNodeKt.a(focusNode, PinnableContainerKt.a)
            }
            11 -> {
                val fragment = first as GIFsFragment
                val media = second as MediaStoreItem
                fragment.adapter?.let { gifAdapter ->
                    val position = gifAdapter.items.indexOf(media)
                    if (position != -1) {
                        gifAdapter.items.removeAt(position)
                        gifAdapter.r(position)
                        if (position < gifAdapter.items.size) {
                            // Only the items that moved up are reported, from the removed position
                            // to the end; removing index 3 from 10 items leaves 9 and reports o(3,
                            // 6).
                            gifAdapter.o(position, gifAdapter.items.size - position)
                        }
                    }
                }
                // The toast is shown even when the adapter is null or the item was not in the
                // list.
                ToastUtil.show(fragment.d0(), 0, fragment.A(2131820729))
            }
            12 -> {
                val descriptor = first as SerialDescriptor
                val json = second as Json
                val builder = mutableMapOf<String, Int>()
                // Called before the names are collected, and its result is not used here.
                JsonNamesMapKt.f(descriptor, json)
                repeat(descriptor.f()) { index ->
                    descriptor.i(index).filterIsInstance<JsonNames>().singleOrNull()?.names?.forEach { name ->
                        val strategy = if (descriptor.e() == SerialKind.ENUM) "enum value" else "property"
                        val conflict = builder.getOrElse(name) { index }
                        // A name already taken by an earlier element fails; if element 0 and
                        // element 2 both list "x", the message names element 2 and then element 0
                        // as the conflict.
                        if (name in builder) {
                            throw JsonException(
                                "The suggested name '$name' for $strategy ${descriptor.g(index)}" +
                                    " is already one of the names for $strategy ${descriptor.g(conflict)} in $descriptor"
                            )
                        }
                        builder[name] = index
                    }
                }
                // Returns emptyMap when no element supplied any names.
                return builder.ifEmpty { emptyMap<String, Int>() }
            }
            13 -> {
                val view = first as View
                val colorScheme = second as ColorScheme
                // The view's context must be an Activity, otherwise the cast throws.
                val window = (view.context as Activity).window
                // The status bar and the navigation bar get the same color, taken from
                // colorScheme.p.
                window.statusBarColor = ColorKt.j(colorScheme.p)
                window.navigationBarColor = ColorKt.j(colorScheme.p)
                WindowInsetsControllerCompat(window, view).d(false)
                WindowInsetsControllerCompat(window, view).c(false)
            }
            14 -> {
                val queue = first as NextFrameEndCallbackQueue
                val callback = second as FrameEndCallback
                // The callback runs immediately only while the queue's counter is zero; otherwise
                // this call does nothing with it.
                if (queue.a.get() == 0) callback.invoke()
            }
            15 -> {
                val index = first as MutableIntState
                val images = second as Array<*>
                // Wraps to the first image after the last; with 3 images, index 2 becomes 0. The
                // array must not be empty, or the remainder throws ArithmeticException.
                index.intValue = (index.intValue + 1) % images.size
            }
            16 -> {
                // Walk the set's control bytes and record every element that is present
                val change = first as MutableScatterSet<Any?>
                val composition = second as ControlledComposition
                val elements = change.b
                val metadata = change.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // For every word except the last this yields 8 slots; for the last
                            // word, i - lastIndex is 0, its inverse is -1, ushr 31 gives 1, so
                            // only 7 slots are read.
                            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until bitCount) {
                                // Only control bytes below 128 mark an occupied slot whose element
                                // is passed to composition.q.
                                if ((slot and 0xffL) < 128L) {
                                    // Each word covers 8 elements, so byte j of word i maps to
                                    // element i * 8 + j; byte 3 of word 2 is element 19.
                                    composition.q(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // A word with fewer than 8 slots is the last one, so the walk ends
                            // there.
                            if (bitCount != 8) return Unit
                        }
                        if (i == lastIndex) return Unit
                        i++
                    }
                }
            }
            17 -> {
                val clazz = first as Class<*>
                val method = second as Method
                // getMethod throws NoSuchMethodException when the class has no method with this
                // name and these parameter types.
                val clientMethod = clazz.getMethod(method.name, *method.parameterTypes)
                // True only when the matching method is public and returns exactly the same type
                // as the given method.
                return Modifier.isPublic(clientMethod.modifiers) &&
                    clientMethod.returnType == method.returnType
            }
            18 -> {
                val regex = first as Regex
                return regex.a(second as String)
            }
            19 -> {
                val provider = second as SafeWindowAreaComponentProvider
                // Looks the method up on the runtime class of first, so first must not be null.
                val extensionMethod = first!!.javaClass.getMethod("getWindowAreaComponent")
                return Modifier.isPublic(extensionMethod.modifiers) &&
                    extensionMethod.returnType == provider.a.loadClass("androidx.window.extensions.area.WindowAreaComponent")
            }
            20 -> {
                val context = first as Context
                val classification = second as TextClassification
                val text = classification.text
                // The request code comes from the text's hash, or 0 when there is no text;
                // FLAG_UPDATE_CURRENT makes a pending intent with the same request code take this
                // intent's extras.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    text?.hashCode() ?: 0,
                    classification.intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                TextClassificationHelperApi28.a(pendingIntent)
            }
            21 -> {
                val state = first as TextFieldSelectionState
                val node = second as TextFieldDecoratorModifierNode
                if (!state.a) {
                    val focusNode = node.B
                    // Runs only when state.a is false and the node's n flag is set, and then calls
                    // O(7).
                    if (focusNode.n) focusNode.v.O(7)
                }
            }
            22 -> {
                // Magnifier center for the dragged handle, clamped to its line
                val manager = first as TextFieldSelectionManager
                val size = ((second as MutableState<*>).value as IntSize).a
                // both coordinates NaN: no position
                var center = 9205357640488583168L
                val currentPosition = manager.h()
                if (currentPosition != null) {
                    val position = currentPosition.a
                    val text = manager.l()
                    if (text != null && text.b.length != 0) {
                        val handle = manager.s.value as Handle?
                        if (handle != null) {
                            val offset = when (handle) {
                                Handle.values()[0],
                                Handle.values()[1] -> manager.m().b shr 32
                                Handle.values()[2] -> manager.m().b and 0xffffffffL
                                else -> {
                                    WhenFallback.unmatched()
                                    return null
                                }
                            }.toInt()
                            val fieldState = manager.d
                            if (fieldState != null) {
                                val textLayoutResult = fieldState.d()
                                if (textLayoutResult != null) {
                                    val rawText = manager.d?.a?.a
                                    if (rawText != null) {
                                        // The offset is mapped through manager.b.b and then kept
                                        // within 0 and the raw text length.
                                        val offsetInClient = manager.b.b(offset).coerceIn(0, rawText.b.length)
                                        val horizontalPosition =
                                            Float.fromBits((textLayoutResult.d(position) shr 32).toInt())
                                        val layoutResult = textLayoutResult.a
                                        val paragraph = layoutResult.b
                                        val line = paragraph.d(offsetInClient)
                                        val lineStart = layoutResult.e(line)
                                        val lineEnd = layoutResult.f(line)
                                        // The x position is kept within the line's horizontal
                                        // extent; lineStart and lineEnd may come in either order,
                                        // so min and max set the bounds.
                                        val clampedPosition = horizontalPosition.coerceIn(
                                            min(lineStart, lineEnd),
                                            max(lineStart, lineEnd)
                                        )
                                        // With a zero size, or when the clamp moved x by no more
                                        // than half the width, a center is produced; for width
                                        // 100, x 260 clamped to 200 moves 60, which is over 50, so
                                        // no position is set.
                                        if (IntSize.b(size, 0L) ||
                                            !(abs(horizontalPosition - clampedPosition) > (size shr 32).toInt() / 2)
                                        ) {
                                            val lineTop = paragraph.f(line)
                                            val lineBottom = paragraph.b(line)
                                            // The y coordinate is the line's vertical midpoint; a
                                            // line from 10 to 30 gives 20.
                                            val desiredY = (lineBottom - lineTop) / 2f + lineTop
                                            // Packs the x bits into the upper 32 bits and the y
                                            // bits into the lower 32 bits of the offset value.
                                            center = (clampedPosition.toRawBits().toLong() shl 32) or
                                                (desiredY.toRawBits().toLong() and 0xffffffffL)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Offset(center)
            }
            else -> {
                val tracker = first as WindowInfoTrackerImpl
                val consumer = second as WindowLayoutConsumer
                // Passes the consumer to tracker.b.a.
                tracker.b.a(consumer)
            }
        }
        // Cases that do not return a value of their own return Unit here.
        return Unit
    }
}
