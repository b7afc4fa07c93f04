package unnamed

import android.graphics.Bitmap
import android.view.View
import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.ScrollNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListPrefetchResultScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.collection.ScopeMap
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRangeKt
import com.garvelia.common.widget.ImageColorPickerView
import com.garvelia.gif.feature.gifmaker.actions.ColorPickController

class EditorLambda(
    private val first: Any?,
    private val number: Int,
    private val second: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Only the argument order differs; both constructors store the same four fields.
     */
    constructor(first: Any?, second: Any?, number: Int, kind: Int) : this(first, number, second, kind)

    // kind 0: shows the picked bitmap in the color picker view
    // kind 1: replaces the composition (or selection) with text, marks it and moves the cursor
    // kind 2: reports prefetched items to the prefetch result callback
    // kind 3: drops observations whose token differs from the current one
    // else: places the scrolled child at the negated, clamped scroll offset
    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                val controller = first as ColorPickController
                val pickerView = second as ImageColorPickerView
                // A null bitmap leaves the picker view untouched, including its visibility.
                val bitmap = value as Bitmap?
                if (bitmap != null) {
                    // The view is made visible only after both the request id and the bitmap are
                    // set.
                    pickerView.colorRequestId = this.number
                    pickerView.bitmap = bitmap
                    pickerView.visibility = View.VISIBLE
                }
                return Unit
            }
            1 -> {
                val selectedText = first as String
                val attrs = second as List<AnnotatedString.Range<SpanStyle>>
                val buffer = value as TextFieldBuffer
                val compositionRange = buffer.e
                // A composition range, when present, is replaced; otherwise the selection is, so
                // exactly one range receives the text.
                if (compositionRange != null) {
                    ImeEditCommand_androidKt.b(buffer, compositionRange.start, compositionRange.end, selectedText)
                    // Empty text would give an empty range, so attributes are applied only when
                    // something was inserted.
                    if (selectedText.isNotEmpty()) {
                        // Covers exactly the inserted characters: start 4 with "abc" marks 4 until
                        // 7.
                        buffer.c(compositionRange.start, selectedText.length + compositionRange.start, attrs)
                    }
                } else {
                    val selection = buffer.d
                    val selectionStart = selection.start
                    ImeEditCommand_androidKt.b(buffer, selectionStart, selection.end, selectedText)
                    if (selectedText.isNotEmpty()) {
                        buffer.c(selectionStart, selectedText.length + selectionStart, attrs)
                    }
                }
                val selection2 = buffer.d
                val start = selection2.start
                // A positive number puts the cursor number-1 past the selection start; otherwise
                // it moves number from the start and back by the text length. Start 5 gives 6 for
                // number 2, and 1 for number -1 with "abc". The result is clamped to
                // 0..buffer.b.length.
                val target = (if (this.number > 0) (start + this.number) - 1 else (start + this.number) - selectedText.length).coerceIn(0, buffer.b.length)
                // Start and end are equal, so the cursor is placed with no selected span.
                buffer.e(TextRangeKt.a(target, target))
                return Unit
            }
            2 -> {
                val placementBlock = first as ((Any) -> Unit)?
                val measureResult = second as LazyListMeasureResult
                val prefetchScope = value as LazyLayoutPrefetchState.PrefetchResultScope
                // Without a callback no items are reported at all.
                if (placementBlock != null) {
                    for (i in 0 until prefetchScope.c()) {
                        if (measureResult.o == Orientation.Vertical) {
                            prefetchScope.b(i)
                        } else {
                            prefetchScope.b(i)
                        }
                    }
                    placementBlock.invoke(LazyListPrefetchResultScopeImpl())
                }
                return Unit
            }
            3 -> {
                val scope = first as RecomposeScopeImpl
                val oldScopes = second as MutableObjectIntMap<Any?>
                val composition = value as Composition

                // This runs only while the token still matches, the map is still the scope's own
                // and the composition is a CompositionImpl; otherwise nothing is removed.
                if (scope.e != this.number || oldScopes != scope.f || composition !is CompositionImpl) {
                    return Unit
                }

                val slotsCopy = oldScopes.a
                var groupIndex = 0
                val lastIndex = slotsCopy.size - 2
                // Arrays shorter than two entries hold no group, so the walk is skipped.
                if (lastIndex < 0) {
                    return Unit
                }
                // Walks the hash map's control bytes, eight slots per group
                while (true) {
                    var slot = slotsCopy[groupIndex]
                    if ((((slot.inv() shl 7) and slot) and -9187201950435737472L) != -9187201950435737472L) {
                        // Every group has eight slots except the last, which has seven. When
                        // groupIndex equals lastIndex, the shifted term is 1.
                        val slotCount = 8 - (((groupIndex - lastIndex).inv() ushr 31))
                        var slotIndex = 0
                        while (slotIndex < slotCount) {
                            // Only bytes below 128 are treated as entries; the shift at the end
                            // moves to the next slot's byte.
                            if ((slot and 0xffL) < 128L) {
                                val index = (groupIndex shl 3) + slotIndex
                                val key = oldScopes.b[index]
                                val currentToken = this.number
                                // An entry is stale when its stored value differs from the current
                                // token number.
                                val stale = oldScopes.c[index] != currentToken

                                if (stale) {
                                    val scopeMap = composition.g
                                    ScopeMap.c(scopeMap, key, scope)
                                    if (key is DerivedState<*>) {
                                        if (!scopeMap.c(key)) {
                                            ScopeMap.d(composition.j, key)
                                        }
                                        val derivedStates = scope.g
                                        if (derivedStates != null) {
                                            derivedStates.l(key)
                                        }
                                    }
                                }

                                if (stale) {
                                    // The group's bytes were read into slot before this loop, so a
                                    // removal here does not change which slots of the group are
                                    // visited.
                                    oldScopes.g(index)
                                }
                            }
                            slot = slot shr 8
                            slotIndex++
                        }
                        // A short group is the last one, so the walk ends there.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (groupIndex == lastIndex) {
                        break
                    }
                    groupIndex++
                }
                return Unit
            }
            else -> {
                val measureResult = first as ScrollNode
                val startIndex = second as Placeable
                val size = value as Placeable.PlacementScope
                // The offset is clamped to 0..number and then negated: offset 300 with number 200
                // shifts the child by -200.
                val offset = measureResult.o.a.intValue.coerceAtLeast(0)
                val clamped = offset.coerceAtMost(this.number)
                val negated = -clamped
                // measureResult.p decides the axis: when set, the child moves on y; when unset, on
                // x.
                val x = if (measureResult.p) 0 else negated
                val y = if (measureResult.p) negated else 0
                // size.a is true only for this one placement call and is reset right after.
                size.a = true
                Placeable.PlacementScope.s(size, startIndex, x, y, null, 12)
                size.a = false
                return Unit
            }
        }
    }
}
