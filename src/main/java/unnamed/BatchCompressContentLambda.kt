/*
 * Dispatches on tag to one of six function bodies, and casts the three constructor fields to
 * whatever the chosen body needs. Tags 0 to 3 take a Composer and an Int as p1 and p2, and emit
 * layout content or a button, or else call only u(). Tag 4 forwards its fields to
 * CoreTextFieldKt.b. Tag 5 takes a Float, and every tag above 5 takes a PointerInputChange and an
 * Offset. Both of these mutate Ref holders passed in through the fields, so their totals persist
 * from call to call on the same instance. Tag 2 also turns a text state and a unit flag into a
 * size estimate.
 */
package unnamed

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.ContentAlphaKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import com.garvelia.gif.feature.batch.BatchCompressCallbacks
import com.garvelia.gif.feature.batch.BatchCompressScreenKt
import com.garvelia.gif.feature.batch.`ComposableSingletons$BatchCompressScreenKt`
import com.garvelia.gif.theme.app.SizeSegmentControlKt
import kotlin.jvm.internal.Ref

/**
 * Composable and gesture lambda bodies that share one class; [tag] selects the body to run.
 */
class BatchCompressContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    /** Identifies which lambda implementation this instance wraps. */
    @JvmField val tag: Int,
) : Function2<Any?, Any?, Any> {

    /** Always runs the core text field body; [flags] is not used. */
    constructor(modifier: Modifier, manager: TextFieldSelectionManager, content: ComposableLambdaImpl, flags: Int) :
        this(modifier as Any?, manager as Any?, content as Any?, 4)

    /**
     * Each cast is checked only when its branch runs, so a tag paired with fields of other types
     * fails with ClassCastException at its first cast. Any tag not matched by 0 to 5 falls into
     * the pointer body, and every branch ends with the same Unit return.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val value = Composer.a

        when (tag) {
            0 -> {
                val modifier = first as Modifier
                val measureData = second as MutableState<*>
                val scope = third as ComposableLambdaImpl
                val cursorChanged = p1 as Composer
                val cursorValue = p2 as Int
                // The test passes bit 0 of the Int and whether its two low bits differ from 2: for
                // 2 it passes 0 and false, and for 3 it passes 1 and true. When B returns false,
                // the whole body is replaced by the u() call.
                if (cursorChanged.B(cursorValue and 1, (cursorValue and 3) != 2)) {
                    var onGloballyPositioned = cursorChanged.g()
                    // A StateUpdateLambda over measureData is built only when g() returns the very
                    // object held in Composer.a, and it is handed to D before use. Any other
                    // result of g() is used as the callback as it stands.
                    if (onGloballyPositioned === value) {
                        onGloballyPositioned = StateUpdateLambda(measureData, 0)
                        cursorChanged.D(onGloballyPositioned)
                    }
                    // The callback is attached to the incoming modifier, and this result, rather
                    // than the plain modifier, is what ComposedModifierKt.c receives below.
                    val placer = OnGloballyPositionedModifierKt.a(modifier, onGloballyPositioned as (LayoutCoordinates) -> Unit)
                    val boxPlacer = BoxKt.c(Alignment.Companion.a, true)
                    val fixedData = cursorChanged.w().hashCode()
                    val compositionContext = cursorChanged.y()
                    val modifierReference = ComposedModifierKt.c(cursorChanged, placer)
                    val layoutNodeFactory = ComposeUiNode.Companion.b
                    if (cursorChanged.s() == null) {
                        ComposablesKt.a()
                    }
                    cursorChanged.r()
                    // m() picks between t, which receives the ComposeUiNode factory, and z. The
                    // five Updater calls that follow run in both cases and come after this choice.
                    if (cursorChanged.m()) {
                        cursorChanged.t(layoutNodeFactory)
                    } else {
                        cursorChanged.z()
                    }
                    Updater.c(cursorChanged, boxPlacer, ComposeUiNode.Companion.f)
                    Updater.c(cursorChanged, compositionContext, ComposeUiNode.Companion.e)
                    Updater.a(cursorChanged, fixedData, ComposeUiNode.Companion.g)
                    Updater.b(cursorChanged, ComposeUiNode.Companion.h)
                    Updater.c(cursorChanged, modifierReference, ComposeUiNode.Companion.d)
                    // The wrapped content is invoked with 0 between the node setup and the closing
                    // I(), so anything it emits comes after the five Updater calls.
                    scope.p(cursorChanged, 0)
                    cursorChanged.I()
                } else {
                    cursorChanged.u()
                }
            }
            1 -> {
                val callbacks = first as BatchCompressCallbacks
                val childWidth = second as MutableState<String>
                val availableWidth = third as MutableState<Boolean>
                val composer = p1 as Composer
                val changed = p2 as Int
                BatchCompressScreenKt.a
                // This is the same low-bit test as in tag 0; when it fails, only u() runs and no
                // button is emitted.
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    val dirtyValue = composer.J(callbacks)
                    var it = composer.g()
                    // Unlike tag 0, the click lambda is also rebuilt whenever J(callbacks) returns
                    // true, even if g() returned something other than Composer.a. The lambda
                    // captures callbacks together with both states.
                    if (dirtyValue || it === value) {
                        it = StateActionLambda(callbacks, childWidth, availableWidth, 1)
                        composer.D(it)
                    }
                    // The button receives the click lambda as its first argument, and its content
                    // is the shared singleton c rather than a lambda built here.
                    ButtonKt.c(
                        it as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        `ComposableSingletons$BatchCompressScreenKt`.c,
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    composer.u()
                }
            }
            2 -> {
                val formatSize = first as Function1<Long, String?>
                val photoSize = second as MutableState<String>
                val jpgQualityValue: State<Boolean> = third as MutableState<Boolean>
                val composer = p1 as Composer
                val changed = p2 as Int
                BatchCompressScreenKt.a
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    val dirtyValue = Modifier.Companion.a
                    // Only the column's modifier goes through WindowInsetsPadding_androidKt.a; the
                    // row below is set up with dirtyValue as it stands.
                    val modifier = WindowInsetsPadding_androidKt.a(dirtyValue)
                    val columnChildDisplay = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val fixedData = composer.w().hashCode()
                    val compositionContext = composer.y()
                    val modifierReference = ComposedModifierKt.c(composer, modifier)
                    val layoutNodeFactory = ComposeUiNode.Companion.b
                    if (composer.s() == null) {
                        ComposablesKt.a()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.t(layoutNodeFactory)
                    } else {
                        composer.z()
                    }
                    Updater.c(composer, columnChildDisplay, ComposeUiNode.Companion.f)
                    Updater.c(composer, compositionContext, ComposeUiNode.Companion.e)
                    Updater.a(composer, fixedData, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, modifierReference, ComposeUiNode.Companion.d)
                    val rowChildPlacer = Arrangement.a
                    val rowVerticalAlignment = Alignment.Companion.k
                    // The row's setup repeats the column's steps in the same order, with fresh
                    // values from w(), y() and ComposedModifierKt.c.
                    val rowControllerHost = RowKt.a(rowChildPlacer, rowVerticalAlignment, composer, 48)
                    val fixedData2 = composer.w().hashCode()
                    val compositionContext2 = composer.y()
                    val modifierReference2 = ComposedModifierKt.c(composer, dirtyValue)
                    if (composer.s() == null) {
                        ComposablesKt.a()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.t(layoutNodeFactory)
                    } else {
                        composer.z()
                    }
                    Updater.c(composer, rowControllerHost, ComposeUiNode.Companion.f)
                    Updater.c(composer, compositionContext2, ComposeUiNode.Companion.e)
                    Updater.a(composer, fixedData2, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, modifierReference2, ComposeUiNode.Companion.d)
                    // The field shows photoSize.value as read during this call. Its change
                    // callback is a StateUpdateLambda over the same photoSize state, and it is
                    // built only when g() returns the Composer.a object.
                    val fieldIcon = photoSize.value as String
                    var fieldLabel = composer.g()
                    if (fieldLabel === value) {
                        fieldLabel = StateUpdateLambda(photoSize, 2)
                        composer.D(fieldLabel)
                    }
                    // RowScopeInstance.a applies 1.0f to dirtyValue to give the text field's
                    // modifier, while the spacer after the field gets a fixed 8.0f through
                    // SizeKt.q.
                    val callbackCompressModeSave = RowScopeInstance.a(dirtyValue, 1.0f)
                    OutlinedTextFieldKt.a(
                        fieldIcon, fieldLabel as (String) -> Unit, callbackCompressModeSave, false,
                        null, null, null, null, null, null, true, 0, 0, null, null,
                        composer, 48, 12582912, 8257528,
                    )
                    SpacerKt.a(composer, SizeKt.q(dirtyValue, 8.0f))
                    val booleanValue = jpgQualityValue.value as Boolean
                    var doubleValue = composer.g()
                    if (doubleValue === value) {
                        // StateToggleLambda receives both photoSize and jpgQualityValue, so the
                        // segment control's callback holds the text as well as the flag. It is
                        // created under the same Composer.a identity check as the other callbacks.
                        doubleValue = StateToggleLambda(4, photoSize, jpgQualityValue)
                        composer.D(doubleValue)
                    }
                    SizeSegmentControlKt.a(booleanValue, doubleValue as (Boolean) -> Unit, null, composer, 48)
                    // This I() follows the row's children; the estimate below is emitted after it
                    // and before the final I() that follows the column's setup.
                    composer.I()
                    // Unparsable input counts as zero.
                    val doubleValue1 = (photoSize.value as String).toDoubleOrNull() ?: 0.0
                    // When the flag is true, the parsed number is scaled by 1024: "2.5" gives
                    // 2560.0 with the flag set and 2.5 without it. Text such as "abc" yields 0.0
                    // from the fallback above.
                    val isLargeUnit = jpgQualityValue.value as Boolean
                    val fileSize = if (isLargeUnit) {
                        doubleValue1 * 1024.0
                    } else {
                        doubleValue1
                    }
                    // toLong truncates toward zero, so 2.5 becomes 2 and 2560.0 becomes 2560.
                    // Values too large for a Long are clamped to Long.MAX_VALUE before formatSize
                    // sees them.
                    val estimatedText = formatSize.invoke(fileSize.toLong())
                    // A null result from formatSize still goes through a K/C pair, with its own
                    // key and nothing in between, so both outcomes make the same number of calls.
                    if (estimatedText != null) {
                        composer.K(-286092258)
                        val callbackMessageHideHostAction = MaterialTheme.b(composer).l
                        val contractId = MaterialTheme.a(composer).w
                        TextKt.b(
                            estimatedText, PaddingKt.i(dirtyValue, 0.0f, 8.0f, 0.0f, 0.0f, 13), contractId,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, callbackMessageHideHostAction,
                            composer, 48, 0, 131064,
                        )
                        composer.C()
                    } else {
                        composer.K(-285827425)
                        composer.C()
                    }
                    composer.I()
                } else {
                    composer.u()
                }
            }
            3 -> {
                val contentColor = first as State<Color>
                val padding = second as PaddingValues
                val scope = third as ComposableLambdaImpl
                val remainingChildren = p1 as Composer
                val changedValue = p2 as Int
                if (remainingChildren.B(changedValue and 1, (changedValue and 3) != 2)) {
                    // The provided value is computed from contentColor.value on every run, through
                    // Color.c and ContentAlphaKt.a.b. The content is a PaddedContentLambda over
                    // padding and scope, wrapped by ComposableLambdaKt.b with a fixed key.
                    CompositionLocalKt.a(
                        ContentAlphaKt.a.b(Color.c((contentColor.value as Color).a)),
                        ComposableLambdaKt.b(-869936862, PaddedContentLambda(padding, scope, 0), remainingChildren),
                        remainingChildren,
                        56,
                    )
                } else {
                    remainingChildren.u()
                }
            }
            4 -> {
                val node = first as Modifier
                val selectionState = second as TextFieldSelectionManager
                val scope = third as ComposableLambdaImpl
                val composer = p1 as Composer
                // p2 is ignored here. The Composer from p1 and the value of
                // RecomposeScopeImplKt.a(385) are passed to CoreTextFieldKt.b along with the three
                // fields, which the secondary constructor fills for this tag.
                CoreTextFieldKt.b(node, selectionState, scope, composer, RecomposeScopeImplKt.a(385))
            }
            5 -> {
                val totalConsumed = first as Ref.FloatRef
                val scrollingLogic = second as ScrollingLogic
                val self = third as NestedScrollScope
                val delta = p1 as Float
                // delta is treated as a running total, so only the part beyond totalConsumed
                // reaches the scrolling chain. With delta 10 and 4 already recorded, 6 is passed
                // to f.
                val remainingDelta = delta - totalConsumed.element
                val adjustedDelta = scrollingLogic.f(remainingDelta)
                val postScrollDelta = scrollingLogic.j(adjustedDelta)
                val consumedPostScroll = self.a(postScrollDelta)
                val firstChange = scrollingLogic.i(consumedPostScroll)
                val secondChange = scrollingLogic.f(firstChange)
                // Whatever the chain returns is added to the shared total. If it returns 6 in the
                // example above, the total becomes 10, and a later call with delta 10 passes 0.
                totalConsumed.element += secondChange
            }
            else -> {
                val insetGap = first as Ref.LongRef
                val manager = second as TextFieldSelectionState
                val initialClickOffset = third as Ref.LongRef
                val pointerInputChange = p1 as PointerInputChange
                val pointerPosition = p2 as Offset
                // insetGap carries state across pointer events: each call combines the stored
                // value with pointerPosition.a through Offset.f and writes the result back.
                // pointerInputChange is never read.
                val gapCenter = insetGap.element
                val nextGapCenter = Offset.f(gapCenter, pointerPosition.a)
                insetGap.element = nextGapCenter
                val nextWindowCenter = Offset.f(initialClickOffset.element, nextGapCenter)
                // The cursor position sent to x is initialClickOffset combined with the updated
                // insetGap value, and m() is called only after x.
                manager.x(Handle.Cursor, nextWindowCenter)
                manager.m()
            }
        }
        return Unit
    }
}
