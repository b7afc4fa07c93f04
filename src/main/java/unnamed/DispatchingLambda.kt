/*
 * Bundles many unrelated two-argument functions into one class: the kind fixed at construction
 * picks which branch invoke runs, and each branch casts its two untyped arguments to the types it
 * expects. The branches cover composable bodies taking a composer and a changed-flags int,
 * coroutine context merging helpers, saver functions for drawer and lazy list or grid states, a
 * bitmap size measure, a grid span, an equality test and intrinsic measurement calls. Calls share
 * no state, so an instance always runs the same branch.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material.DrawerState
import androidx.compose.material.TextKt
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.NavigationItemKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.tooling.`ComposableSingletons$PreviewActivity_androidKt`
import kotlinx.coroutines.CopyableThreadContextElement
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class DispatchingLambda(
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * Always selects branch 13; the node argument is not kept.
     */
    constructor(node: DragAndDropSourceNode) : this(13)

    /**
     * Only the second argument sets kind; the first is not read.
     */
    constructor(unused: Int, kind: Int) : this(kind)

    /**
     * Arguments whose types do not match the chosen kind throw ClassCastException at the cast,
     * before any other work.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kinds 0, 1 and 3 to 8 share this body, which emits nothing of its own. The test
            // reads the low two bits of changed: changed = 2 gives B the pair (0, false), while
            // changed = 3 gives (1, true). When B returns false, u runs instead.
            0, 1, 3, 4, 5, 6, 7, 8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.B(changed and 1, (changed and 3) != 2)) {
                    composer.u()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    // Same bit test as above; only the true case makes the TextKt.c call, passing
                    // 6 as its last argument.
                    TextKt.c(null, 0L, 0L, 0L, 0L, 0, false, 0, null, null, composer, 6)
                } else {
                    composer.u()
                }
                return Unit
            }
            // Returns the first argument unchanged and ignores the second.
            9 -> return p1
            10 -> {
                // Adds the element to the context, keeping the continuation interceptor outermost
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the element's key first lets a new element replace an old one with the
                // same key. Example: context [Job, Dispatcher] plus element Name gives removed
                // [Job, Dispatcher], interceptor Dispatcher and left Job, so the result is
                // CombinedContext(CombinedContext(Job, Name), Dispatcher).
                val removed = context.minusKey(element.key)
                // If the element was the only entry, or the context was empty, the element alone
                // is the result.
                if (removed === EmptyCoroutineContext) {
                    return element
                }
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) {
                    return CombinedContext(removed, element)
                }
                val left = removed.minusKey(ContinuationInterceptor)
                return if (left === EmptyCoroutineContext) {
                    CombinedContext(element, interceptor)
                } else {
                    CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
            11 -> {
                val found = p1 as Boolean
                val element = p2 as CoroutineContext.Element
                // Once found is true it stays true, so across a series of elements the result is
                // true if any one is a CopyableThreadContextElement.
                return found || element is CopyableThreadContextElement<*>
            }
            12 -> {
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Copyable elements are added as their copyForChild copy, and others are added as
                // they are.
                return if (element is CopyableThreadContextElement<*>) {
                    context + element.copyForChild()
                } else {
                    context + element
                }
            }
            13 -> {
                p1 as DragAndDropStartTransferScope
                p2 as Offset
                throw NullPointerException()
            }
            14 -> {
                p1 as SaverScope
                // Returns the drawer's current value; the SaverScope is only cast.
                return (p2 as DrawerState).currentValue
            }
            15 -> {
                // Row with horizontal padding hosting the preview content
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    val modifier = PaddingKt.i(Modifier, 20.0f, 0.0f, 20.0f, 0.0f, 10)
                    val measurePolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
                    val compositeKeyHash = composer.E()
                    val localMap = composer.y()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.s() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.t(constructor)
                    } else {
                        composer.z()
                    }
                    Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    if (composer.m() || composer.g() != compositeKeyHash) {
                        Outlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    composer.K(177573899)
                    composer.C()
                    `ComposableSingletons$PreviewActivity_androidKt`.a.invoke(composer, 0)
                    composer.I()
                } else {
                    composer.u()
                }
                return Unit
            }
            // Uses Kotlin ==, so this calls equals, and two nulls compare equal.
            16 -> return p1 == p2
            17 -> {
                p1 as String
                val bitmap = p2 as Bitmap
                // A recycled bitmap counts as zero; the String argument is only cast.
                return if (!bitmap.isRecycled) bitmap.byteCount else 0
            }
            18 -> {
                p1 as LazyGridItemSpanScope
                p2 as Int
                // Every item spans exactly one cell, whatever its index.
                return GridItemSpan(1)
            }
            19 -> {
                p1 as SaverScope
                val state = p2 as LazyGridState
                // Returns a two-element list: the index first, then the scroll offset.
                return listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            20 -> {
                p1 as SaverScope
                val state = p2 as LazyListState
                return listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            21 -> {
                p1 as SaverScope
                val scrollPosition = (p2 as LazyStaggeredGridState).c
                return listOf(scrollPosition.b, scrollPosition.d)
            }
            22 -> {
                val composer = p1 as Composer
                p2 as Int
                ListItemKt.a(RecomposeScopeImplKt.a(385), composer)
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                p2 as Int
                NavigationItemKt.a(RecomposeScopeImplKt.a(1), composer)
                return Unit
            }
            // Kinds 24 and 25 make the same call, as do 26 and 27; every kind outside 0 to 28,
            // negatives included, falls to the last branch.
            24 -> return (p1 as IntrinsicMeasurable).d0(p2 as Int)
            25 -> return (p1 as IntrinsicMeasurable).d0(p2 as Int)
            26 -> return (p1 as IntrinsicMeasurable).K(p2 as Int)
            27 -> return (p1 as IntrinsicMeasurable).K(p2 as Int)
            28 -> return (p1 as IntrinsicMeasurable).H(p2 as Int)
            else -> return (p1 as IntrinsicMeasurable).m(p2 as Int)
        }
    }
}
