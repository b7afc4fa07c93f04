/*
 * Runs one of twenty-three actions chosen by kind, a code fixed when the object is built, on the
 * two captured values f and impl and the two arguments given to invoke. Each branch casts f, impl,
 * o and o1 to the types it needs. Composable branches take a Composer and changed flags. Scroll
 * branches take a Float or Offset and keep a running total in a Ref. Other branches build a text
 * context menu or save a GIF file. The secondary constructors fix kind at 15, 19 or 22, or pass it
 * through.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Scroll2DScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.pager.`PagerScrollScopeKt$LazyLayoutScrollScope$1`
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt
import androidx.compose.foundation.text.selection.SimpleLayoutKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.AlertDialogKt
import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.FabPlacement
import androidx.compose.material.FloatingActionButtonKt
import androidx.compose.material.ScaffoldKt
import androidx.compose.material.`ScaffoldKt$ScaffoldLayout$contentPadding$1$1`
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.BasicAlertDialogOverrideScope
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.DefaultBasicAlertDialogOverride
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImplKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserverHolder
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.tooling.ComposableInvoker
import androidx.compose.ui.tooling.CompositionDataRecord
import androidx.compose.ui.tooling.InspectableKt
import androidx.compose.ui.unit.Constraints
import com.lorretec.AndroidStorage
import com.garvelia.gif.GifHelper
import com.garvelia.gif.feature.GifCompressorActivity
import com.garvelia.gif.feature.GifResultActivity
import com.garvelia.gif.feature.batch.BatchCompressCallbacks
import com.garvelia.gif.feature.batch.`ComposableSingletons$BatchCompressScreenKt`
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Two-argument lambda holder; [kind] selects the action run on the captured [f] and [impl]. */
class ComposeActionLambda(val kind: Int, val f: Any?, val impl: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Stores content in f and placement in impl, the reverse of the parameter order, under kind
     * 15, whose branch reads them back with exactly those casts.
     */
    constructor(placement: FabPlacement, content: Function2<*, *, *>) : this(15, content, placement)

    /**
     * Selects kind 19, whose branch casts impl to SegmentedButtonDefaults and f to the composable
     * content.
     */
    constructor(defaults: SegmentedButtonDefaults, content: Function2<*, *, *>, flags: Int) : this(19, content, defaults)

    constructor(f: Any?, impl: Any?, flags: Int, kind: Int) : this(kind, f, impl)

    /**
     * Selects kind 22, which no numbered branch matches, so invoke reaches the else branch with
     * offsetRef as f and state as impl.
     */
    constructor(
        offsetRef: Ref.LongRef,
        state: TextFieldSelectionState,
        handle: Handle,
        otherRef: Ref.LongRef,
        flag: Boolean
    ) : this(22, offsetRef, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Kept so kinds 2 and 12 can test the value returned by composer.g() against the
        // Composer.Companion.a marker by identity.
        val empty = Composer.Companion.a
        // A kind paired with captures or arguments of other types throws ClassCastException inside
        // its branch. Every branch but kind 9 ends in Unit; kind 9 returns whatever policy.a
        // returns.
        return when (kind) {
            0 -> {
                val function = f as (Composer, Int) -> Unit
                val function1 = impl as (Composer, Int) -> Unit
                val composer = o as Composer
                // o1 is not read in this branch. RecomposeScopeImplKt.a(7) supplies the last
                // argument, as the same call does with 1, 3073 or 49 in the other single-call
                // branches.
                AlertDialogKt.a(function, function1, composer, RecomposeScopeImplKt.a(7))
                Unit
            }
            1 -> {
                val scope = f as AnchoredDragScope
                val ref = impl as Ref.FloatRef
                val floatValue = o as Float
                scope.a(floatValue, o1 as Float)
                // The first float is stored only after scope.a has been called with both floats,
                // so ref ends up holding the first argument of the latest call.
                ref.element = floatValue
                Unit
            }
            2 -> {
                val callbacks = f as BatchCompressCallbacks
                val state = impl as MutableState<*>
                val composer = o as Composer
                val changed = o1 as Int
                // The low bits of changed drive the test. For changed = 2, changed and 1 is 0 and
                // (changed and 3) != 2 is false; for changed = 3 they are 1 and true. The result
                // of B decides between emitting the button and calling u().
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    val callbacksChanged = composer.J(callbacks)
                    var onClick = composer.g()
                    // A new ClickLambda(4, callbacks, state) is built and handed to D only when J
                    // returns true for callbacks or g() returned the marker. Otherwise the lambda
                    // returned by g() is passed to the button as it is.
                    if (callbacksChanged || onClick === empty) {
                        onClick = ClickLambda(4, callbacks, state)
                        composer.D(onClick)
                    }
                    ButtonKt.c(
                        onClick as () -> Unit, null, false, null, null, null,
                        `ComposableSingletons$BatchCompressScreenKt`.f, composer, 805306368, 510
                    )
                } else {
                    composer.u()
                }
                Unit
            }
            3 -> {
                val manager = f as RememberManager
                val writer = impl as SlotWriter
                val slot = o as Int
                // The order of checks matters. A ComposeNodeLifecycleCallback goes to manager.g. A
                // ReusableRememberObserverHolder is turned away before the RememberObserverHolder
                // test is reached. A value of any other type, or null, causes no call.
                if (o1 is ComposeNodeLifecycleCallback) {
                    manager.g(o1)
                } else if (o1 !is ReusableRememberObserverHolder) {
                    if (o1 is RememberObserverHolder) {
                        // Both holder cases first call ComposerImplKt.c with the writer and slot,
                        // then pass the value on: to manager.d for an observer holder, or to its
                        // own c() for a recompose scope.
                        ComposerImplKt.c(writer, slot, o1)
                        manager.d(o1)
                    } else if (o1 is RecomposeScopeImpl) {
                        ComposerImplKt.c(writer, slot, o1)
                        o1.c()
                    }
                }
                Unit
            }
            4 -> {
                val scope = f as ContextMenuScope
                val colors = impl as ContextMenuColors
                val composer = o as Composer
                scope.a(colors, composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            5 -> {
                val override = f as DefaultBasicAlertDialogOverride
                val scope = impl as BasicAlertDialogOverrideScope
                val composer = o as Composer
                override.a(scope, composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            6 -> {
                val session = f as TextContextMenuSession
                val data = impl as TextContextMenuData
                val composer = o as Composer
                DefaultTextContextMenuDropdownProvider_androidKt.a(session, data, composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            7 -> {
                val activity = f as GifCompressorActivity
                val file = impl as File
                val name = o as String
                val extension = o1 as String
                // Only a zero-length name takes this toast path and saves nothing; a name made of
                // spaces has length above zero and goes on to be saved.
                if (name.length == 0) {
                    Toast.makeText(activity, 2131820787, 0).show()
                } else {
                    // The file name is built from name, a dot and extension, so "clip" with "gif"
                    // gives the three parts "clip", "." and "gif" for the saved entry.
                    val fileName = Outlined.concat(name, ".", extension)
                    val uri = AndroidStorage.save(activity.contentResolver, file, GifHelper.saveDirectory(), fileName)
                    // A null uri from AndroidStorage.save shows a second short toast; only a
                    // non-null uri starts GifResultActivity.
                    if (uri != null) {
                        GifResultActivity.Companion.start(activity, uri)
                    } else {
                        Toast.makeText(activity, 2131820789, 0).show()
                    }
                }
                Unit
            }
            8 -> {
                val record = f as CompositionDataRecord
                val content = impl as ComposableLambdaImpl
                val composer = o as Composer
                InspectableKt.a(record, content, composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            9 -> {
                val factory = f as LazyLayoutItemContentFactory
                val policy = impl as LazyLayoutMeasurePolicy
                val scope = o as SubcomposeMeasureScope
                val constraints = o1 as Constraints
                // The scope given to policy.a joins the item factory with the subcompose scope.
                // The value held in constraints.a is passed on, and the result of policy.a is
                // returned rather than Unit.
                policy.a(LazyLayoutMeasureScopeImpl(factory, scope), constraints.a)
            }
            10 -> {
                val ref = f as Ref.FloatRef
                val scrollScope = impl as `PagerScrollScopeKt$LazyLayoutScrollScope$1`
                val floatValue = o as Float
                // ref holds the amount already consumed, so only the new part is requested. With
                // ref at 10 and o at 25, delta is 15; if 12 is consumed, ref becomes 22 and the
                // next call asks for o minus 22.
                val delta = floatValue - ref.element
                val consumed = scrollScope.a.f(delta)
                ref.element += consumed
                Unit
            }
            11 -> {
                val className = f as String
                val methodName = impl as String
                val composer = o as Composer
                val changed = o1 as Int
                // Uses the same low-bit test on changed as kind 2 to choose between invoking by
                // className and methodName and calling u().
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    ComposableInvoker.c(className, methodName, composer)
                } else {
                    composer.u()
                }
                Unit
            }
            12 -> {
                val parameters = f as Array<Any?>
                val state = impl as MutableIntState
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    // parameters is checked with composer.l rather than J. The stored click lambda
                    // is rebuilt as ClickLambda(15, state, parameters) when l returns true or g()
                    // returned the marker.
                    val parametersChanged = composer.l(parameters)
                    var onClick = composer.g()
                    if (parametersChanged || onClick === empty) {
                        onClick = ClickLambda(15, state, parameters)
                        composer.D(onClick)
                    }
                    FloatingActionButtonKt.a(onClick as () -> Unit, null, null, 0L, 0L, null, composer, 6)
                } else {
                    composer.u()
                }
                Unit
            }
            13 -> {
                val content = f as ComposableLambdaImpl
                val padding = impl as `ScaffoldKt$ScaffoldLayout$contentPadding$1$1`
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    // The fixed 6 is passed as the changed flags of the content call.
                    content.invoke(padding, composer, 6)
                } else {
                    composer.u()
                }
                Unit
            }
            14 -> {
                val function = f as Function3<Any?, Any?, Any?, Any?>
                val state = impl as ScaffoldState
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    // Only state.a from the ScaffoldState is passed to the function, with 0 as the
                    // changed flags.
                    function.invoke(state.a, composer, 0)
                } else {
                    composer.u()
                }
                Unit
            }
            15 -> {
                val placement = impl as FabPlacement
                val function = f as (Composer, Int) -> Unit
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    // The result of ScaffoldKt.a.b(placement) goes to CompositionLocalKt.a
                    // together with the content function.
                    CompositionLocalKt.a(ScaffoldKt.a.b(placement), function, composer, 8)
                } else {
                    composer.u()
                }
                Unit
            }
            16 -> {
                val ref = f as Ref.FloatRef
                val scope = impl as ScrollScope
                val floatValue = o as Float
                val previous = ref.element
                // Keeps the same running total as kind 10 in one step: the amount scope.f returns
                // for o minus previous is added back onto previous.
                ref.element = scope.f(floatValue - previous) + previous
                Unit
            }
            17 -> {
                val ref = f as Ref.LongRef
                val scope = impl as Scroll2DScope
                val offset = o as Offset
                val previous = ref.element
                // ref keeps the running offset as a Long. Offset.e combines the incoming offset
                // with it before scope.a is called, and Offset.f folds the result of scope.a back
                // into ref.
                ref.element = Offset.f(previous, scope.a(Offset.e(offset.a, previous)))
                Unit
            }
            18 -> {
                val ref = f as Ref.LongRef
                val scope = impl as NestedScrollScope
                val offset = o as Offset
                // Works like kind 17, but ref.element is read again after scope.a rather than from
                // a saved previous value.
                val consumed = scope.a(Offset.e(offset.a, ref.element))
                ref.element = Offset.f(ref.element, consumed)
                Unit
            }
            19 -> {
                val defaults = impl as SegmentedButtonDefaults
                val function = f as (Composer, Int) -> Unit
                val composer = o as Composer
                defaults.b(function, composer, RecomposeScopeImplKt.a(3073))
                Unit
            }
            20 -> {
                val modifier = f as Modifier
                val content = impl as ComposableLambdaImpl
                val composer = o as Composer
                SimpleLayoutKt.a(modifier, content, composer, RecomposeScopeImplKt.a(49))
                Unit
            }
            21 -> {
                val manager = f as TextFieldSelectionManager
                val scope = impl as CoroutineScope
                val builderScope = o as TextContextMenuBuilderScope
                val context = o1 as Context
                val editable = manager.i()
                val text = manager.l()
                // A null text leaves textString null. range stays null when manager.x has no
                // selection.
                val textString = text?.b
                var range: TextRange? = null
                val selection = manager.x
                if (selection != null) {
                    // map the selection from transformed to original text offsets
                    val packed = selection.a
                    val mapping = manager.b
                    // The upper 32 bits and the lower 32 bits of packed are each passed through
                    // mapping.b. For example, packed = (3 shl 32) or 7 sends offsets 3 and 7
                    // through the mapping before TextRangeKt.a joins the two results.
                    val mapped = TextRangeKt.a(
                        mapping.b((packed shr 32).toInt()),
                        mapping.b((packed and 0xffffffffL).toInt())
                    )
                    range = TextRange(mapped)
                }
                // manager.j and the selection helper built from manager, scope and context are
                // passed after the optional text and range.
                PlatformSelectionBehaviors_androidKt.a(
                    builderScope, context, editable, textString, range, manager.j,
                    androidx.compose.foundation.text.selection.e(manager, scope, context)
                )
                Unit
            }
            else -> {
                val ref = f as Ref.LongRef
                val state = impl as TextFieldSelectionState
                val offset = o1 as Offset
                ref.element = Offset.f(ref.element, offset.a)
                state.javaClass
                throw NullPointerException()
            }
        }
    }
}
