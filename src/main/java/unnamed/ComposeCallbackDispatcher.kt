/*
 * Runs one of many unrelated single-argument callbacks, chosen by the caseIndex fixed at
 * construction. The cases look up serializers for a class, and turn a text field's cursor and a
 * target position into a DeleteSurroundingTextCommand. Others rebuild scroller, text field value
 * and top app bar state from saved lists, apply text styles through AddTextBridge, or build
 * AnimationVector1D values. Each case casts param to the type it needs, so a caller must pair the
 * index with a matching argument or get a ClassCastException. Several cases ignore param and just
 * return Unit.
 */
package unnamed

import android.content.res.Resources
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.e
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.emoji2.text.EmojiCompat
import com.garvelia.common.addtext.AddTextBridge
import com.garvelia.common.addtext.template.QuickStyle
import com.garvelia.common.addtext.template.QuickStyleFactory
import com.garvelia.common.addtext.template.TextTemplateStyle
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.JsonBuilder

/**
 * Shared body of several single-argument callbacks; [caseIndex] selects which one runs.
 */
class ComposeCallbackDispatcher(private val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * The extra argument is accepted and dropped, so the instance behaves exactly like one built
     * with caseIndex alone.
     */
    constructor(caseIndex: Int, extra: Any?) : this(caseIndex)

    override fun invoke(param: Any?): Any? {
        // Only cases 20 and 21 use the bridge.
        val bridge = AddTextBridge
        when (caseIndex) {
            0 -> {
                val c = param as KClass<Any>
                // Interfaces without a compiled serializer fall back to polymorphic serialization
                val kSerializer: KSerializer<out Any>? = kotlinx.serialization.b(c)
                    ?: if (c.java.isInterface) PolymorphicSerializer(c) else null
                // Yields null when no serializer is found for a class that is not an interface;
                // otherwise the serializer found is passed through builtins.a before being
                // returned.
                return if (kSerializer != null) kotlinx.serialization.builtins.a(kSerializer) else null
            }
            1 -> {
                // Cases 1, 5, 7, 8, 16 and 19 do nothing with param and return Unit.
                return Unit
            }
            2 -> {
                val arr = arrayOf(0f, 1f)
                val containsResult = arr.contains(0.5f)
                // 0.5 is neither 0 nor 1, so contains is false and this case returns true for any
                // param.
                return !containsResult
            }
            3 -> {
                val semantics = param as SemanticsPropertyReceiver
                // Cases 3 and 4 run the same call e on the receiver.
                semantics.e()
                return Unit
            }
            4 -> {
                val semanticsReceiver = param as SemanticsPropertyReceiver
                semanticsReceiver.e()
                return Unit
            }
            5 -> {
                return Unit
            }
            6 -> {
                val resources = param as Resources
                // Masks uiMode with the night-mode bits (48) and returns true only when they equal
                // the night value 32, so a dark configuration gives true.
                val mode = resources.getConfiguration().uiMode and 48
                return mode == 32
            }
            7 -> {
                return Unit
            }
            8 -> {
                return Unit
            }
            9 -> {
                val state = param as TextFieldPreparedSelection
                val text = state.g.b
                // Only the low 32 bits of f are kept and read as the cursor offset; the high bits
                // are dropped.
                val cursor = (state.f and 4294967295L).toInt()
                // Step back over a whole emoji when EmojiCompat is loaded, else over one code point
                val prevCursor = if (cursor > 0) {
                    val emojiCompat: EmojiCompat? = androidx.compose.foundation.text.c()
                    // A missing EmojiCompat or a negative result from c both leave -1, which falls
                    // back to stepping back one code point. For a cursor at 5 just after a
                    // surrogate pair at 3 and 4, that gives 3.
                    val emojiStart = emojiCompat?.c(text, cursor - 1) ?: -1
                    if (emojiStart < 0) Character.offsetByCodePoints(text, cursor, -1) else emojiStart
                } else {
                    -1
                }
                // With the cursor at 0 there is nothing before it, so prevCursor stays -1 and no
                // command is returned.
                if (prevCursor != -1) {
                    // The delete length is the distance back to prevCursor. For example, cursor 5
                    // and prevCursor 3 delete 2 characters before the cursor and none after.
                    val lengthBeforeCursor = (state.f and 4294967295L).toInt() - prevCursor
                    return DeleteSurroundingTextCommand(lengthBeforeCursor, 0)
                }
                return null
            }
            10 -> {
                val state = param as TextFieldPreparedSelection
                val text = state.g.b
                val cursor = (state.f and 4294967295L).toInt()
                // A result of -1 from a makes this case return null; otherwise the span from the
                // cursor up to that position is deleted forward.
                val nextCursor = androidx.compose.foundation.text.a(cursor, text)
                if (nextCursor != -1) {
                    val lengthAfterCursor = nextCursor - (state.f and 4294967295L).toInt()
                    return DeleteSurroundingTextCommand(0, lengthAfterCursor)
                }
                return null
            }
            11 -> {
                val state = param as TextFieldPreparedSelection
                // Cases 11 to 14 share one pattern. A position from d, c, b or a is compared with
                // the cursor, and the gap on that side is deleted; a null position yields no
                // command.
                val mark = state.d()
                if (mark != null) {
                    val markInt = mark
                    // With the cursor at 10 and mark 4, this deletes 6 characters before the
                    // cursor.
                    val lengthBeforeCursor = (state.f and 4294967295L).toInt() - markInt
                    return DeleteSurroundingTextCommand(lengthBeforeCursor, 0)
                }
                return null
            }
            12 -> {
                val state = param as TextFieldPreparedSelection
                val mark = state.c()
                if (mark != null) {
                    val markInt = mark
                    // With the cursor at 4 and mark 9, this deletes 5 characters after it.
                    val lengthAfterCursor = markInt - (state.f and 4294967295L).toInt()
                    return DeleteSurroundingTextCommand(0, lengthAfterCursor)
                }
                return null
            }
            13 -> {
                val state = param as TextFieldPreparedSelection
                val wordStart = state.b()
                if (wordStart != null) {
                    val wordStartInt = wordStart
                    val lengthBeforeCursor = (state.f and 4294967295L).toInt() - wordStartInt
                    return DeleteSurroundingTextCommand(lengthBeforeCursor, 0)
                }
                return null
            }
            14 -> {
                val state = param as TextFieldPreparedSelection
                val wordEnd = state.a()
                if (wordEnd != null) {
                    val wordEndInt = wordEnd
                    val lengthAfterCursor = wordEndInt - (state.f and 4294967295L).toInt()
                    return DeleteSurroundingTextCommand(0, lengthAfterCursor)
                }
                return null
            }
            15 -> {
                val list = param as List<*>
                // The list is read by position: index 0 must be a Float offset, and index 1 a
                // Boolean that picks vertical over horizontal orientation.
                val offset: Float = list[0] as Float
                val vertical: Boolean = list[1] as Boolean
                return TextFieldScrollerPosition(
                    if (vertical) Orientation.Vertical else Orientation.Horizontal,
                    offset
                )
            }
            16 -> {
                return Unit
            }
            17 -> {
                // Returns true only when param is null.
                val rect = param as Rect?
                return rect == null
            }
            18 -> {
                val it = param as List<*>
                val textValue = it[0]
                val textSaver = androidx.compose.ui.text.a
                // Index 0 holds the saved text and index 1 the saved range. A null entry, or false
                // for a saver that is not a NonNullValueClassSaver, gives null, and the !! then
                // throws a NullPointerException.
                val annotatedString = (
                    if ((textValue == false && textSaver !is NonNullValueClassSaver<*, *>) || textValue == null) {
                        null
                    } else {
                        textSaver.restore(textValue) as AnnotatedString?
                    }
                )!!
                val rangeValue = it[1]
                val rangeSaver = androidx.compose.ui.text.p
                val textRange = (
                    if ((rangeValue == false && rangeSaver !is NonNullValueClassSaver<*, *>) || rangeValue == null) {
                        null
                    } else {
                        rangeSaver.restore(rangeValue) as TextRange?
                    }
                )!!
                // Built from the restored text and range, with null passed as the third argument.
                return TextFieldValue(annotatedString, textRange, null)
            }
            19 -> {
                return Unit
            }
            20 -> {
                val quickStyle = param as QuickStyle
                // With no current properties the style is dropped silently and nothing is
                // refreshed.
                val properties = bridge.getCurrentProperties()
                if (properties != null) {
                    val textProperties = QuickStyleFactory.createTextProperties(quickStyle)
                    val id = quickStyle.id
                    // Wraps the quick style in a TextTemplateStyle under the quick style's own id,
                    // so it goes through the same applyTo path as case 21.
                    val templateStyle = TextTemplateStyle(id, "", 0L, textProperties)
                    templateStyle.applyTo(properties)
                    // Refresh runs after applyTo so that it sees the updated properties.
                    bridge.refresh()
                }
                return Unit
            }
            21 -> {
                val templateStyle = param as TextTemplateStyle
                val properties = bridge.getCurrentProperties()
                if (properties != null) {
                    // Uses the same apply-then-refresh order as case 20, but with a template style
                    // that is passed in directly.
                    templateStyle.applyTo(properties)
                    bridge.refresh()
                }
                return Unit
            }
            22 -> {
                val builder = param as JsonBuilder
                builder.c = true
                builder.a = true
                return Unit
            }
            23 -> {
                val semantics = param as SemanticsPropertyReceiver
                semantics.set(SemanticsProperties.e, Unit)
                return Unit
            }
            24 -> {
                val arr = param as List<*>
                // Values go through Number, so Int, Long or Double entries are accepted. The order
                // is height, scroll offset, then offset limit.
                val heightPx = (arr[0] as Number).toFloat()
                val scrollOffset = (arr[1] as Number).toFloat()
                val scrollOffsetLimit = (arr[2] as Number).toFloat()
                return TopAppBarState(heightPx, scrollOffset, scrollOffsetLimit)
            }
            25 -> {
                val transitionState = param as SeekableTransitionState<*>
                val value = androidx.compose.animation.core.b.value as SnapshotStateObserver
                value.e(transitionState, androidx.compose.animation.core.a, null)
                return Unit
            }
            26 -> {
                // The block's own result is discarded; this case always returns Unit.
                val block = param as () -> Any?
                block()
                return Unit
            }
            27 -> {
                // Returns the constant string "*" whatever param is.
                return "*"
            }
            28 -> {
                val value = param as Float
                return AnimationVector1D(value)
            }
            else -> {
                // Every index other than 0 to 28 lands here and needs an Int param; a Float, as
                // taken by case 28, throws a ClassCastException here.
                val value = param as Int
                return AnimationVector1D(value.toFloat())
            }
        }
    }
}
