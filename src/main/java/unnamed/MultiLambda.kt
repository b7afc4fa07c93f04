/*
 * Acts as one Function1 whose behaviour is fixed by kind at construction. Each call casts its
 * argument to the type that kind expects, so an argument of the wrong type fails with
 * ClassCastException. The kinds build carousel pager state from a two-element list, set semantics
 * or graphics-layer values, and pick dispatcher elements out of a coroutine context. Others look
 * for groups named remember, log compression progress, or apply a chosen font to the current text
 * properties. Nothing is shared between calls except kind.
 */
package unnamed

import androidx.compose.material.DrawerValue
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.runtime.tooling.CompositionInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.tooling.data.Group

import com.lorretec.LogUtils
import com.garvelia.common.addtext.AddTextBridge
import com.garvelia.common.addtext.BaseTextPropertiesFragment
import com.garvelia.common.addtext.model.SelectedFont
import com.garvelia.gif.core.batch.BatchItemResult

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

class MultiLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Discards its second argument, so the result behaves exactly like the one-argument form.
     */
    constructor(kind: Int, ignored: Any?) : this(kind)

    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            // The list must hold an Int at index 0 and a Float at index 1; fewer entries throw
            // IndexOutOfBoundsException, and the whole list is also handed to ListValueSupplier.
            val args = it as List<*>
            val initial = args[0] as Int
            val pageSize = args[1] as Float
            CarouselPagerState(initial, pageSize, ListValueSupplier(0, args))
        }
        1 -> {
            val args = it as List<*>
            val initial = args[0] as Int
            val pageSize = args[1] as Float
            val state = CarouselState()
            // Builds the same pager state as kind 0, but stores it in the a field of a fresh
            // CarouselState and returns that state instead.
            state.a = CarouselPagerState(initial, pageSize, ListValueSupplier(1, args))
            state
        }
        2 -> {
            val receiver = it as SemanticsPropertyReceiver
        }
        3 -> {
            val node = it as ParentSemanticsNode
            // Clears p before calling W on the node obtained through DelegatableNodeKt.g, and
            // always yields false.
            node.p = false
            DelegatableNodeKt.g(node).W()
            false
        }
        4 -> {
            val scope = it as GraphicsLayerScope
            scope.c(0f)
            scope.e1(null)
            scope.D(true)
        }
        5 -> {
            val it = it as Offset
            throw NullPointerException()
        }
        6 -> {
            val it = it as Long
            null
        }
        7 -> {
            val it = it as Long
            null
        }
        8 -> {
            val it = it as Long
            null
        }
        9 -> {
            val it = it as Long
            null
        }
        10 -> {
            val it = it as Long
            null
        }
        11 -> {
            val it = it as List<*>
        }
        12 -> {
            val item = it as BatchItemResult
        }
        13 -> {
            val item = it as BatchItemResult
        }
        14 -> {
            val it = it as Long
            null
        }
        15 -> {
            val it = it as CompositionInstance
        }
        16 -> {
            val group = it as Group
            // True when the group itself, or else one of its direct children, is a "remember" group accepted by the adapter
            if (group.b != "remember" || !ComposeViewAdapter.c(group)) {
                (group.g as Iterable<*>).any { child ->
                    child as Group
                    // Only direct children are inspected, so a group that fails its own check and
                    // has a qualifying remember group only among its grandchildren yields false.
                    child.b == "remember" && ComposeViewAdapter.c(child)
                }
            } else {
                true
            }
        }
        17 -> {
            val progress = it as Int
            // A progress of 42 logs as "Drop frame progress: 42%", and the lambda returns Unit.
            LogUtils.log("CompressExecutor", "Drop frame progress: $progress%")
            Unit
        }
        18 -> {
            val scope = it as Placeable.PlacementScope
        }
        19 -> {
            val it = it as CoroutineContext.Element
            // Returns the element itself only when it is a CoroutineDispatcher, otherwise null.
            if (it is CoroutineDispatcher) it else null
        }
        20 -> {
            val receiver = it as SemanticsPropertyReceiver
        }
        21 -> {
            val receiver = it as SemanticsPropertyReceiver
            // Both the value and maxValue providers of the range are DefaultProviderLambda
            // instances of kind 14.
            receiver.b(SemanticsProperties.u, ScrollAxisRange(
                DefaultProviderLambda(14),
                DefaultProviderLambda(14)
            ))
        }
        22 -> {
            val offset = it as Offset
        }
        23 -> {
            val it = it as PointerType
            // Accepts every pointer type; kinds 24 and 25 likewise answer true for any input.
            true
        }
        24 -> {
            val it = it as PointerType
            true
        }
        25 -> {
            val it = it as DrawerValue
            true
        }
        26 -> {
            val it = it as Offset
            throw NullPointerException()
        }
        27 -> {
            val it = it as CoroutineContext.Element
            // Narrower than kind 19: only an ExecutorCoroutineDispatcher passes, so a plain
            // CoroutineDispatcher yields null here.
            if (it is ExecutorCoroutineDispatcher) it else null
        }
        28 -> {
            SemanticsPropertiesKt.l(it as SemanticsPropertyReceiver, 0)
        }
        else -> {
            val font = it as SelectedFont
            // When there are no current properties, the font is dropped and nothing is committed;
            // otherwise the font is set first so that commitAddText sees it.
            AddTextBridge.currentProperties?.let {
                it.font = font
                BaseTextPropertiesFragment.commitAddText()
                Unit
            }
            Unit
        }
    }

}
