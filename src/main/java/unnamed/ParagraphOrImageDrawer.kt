/*
 * Provides one function object that, depending on the constructor used, either draws an image over
 * a node's content or adjusts boxes of four floats per character for one paragraph at a time. Mode
 * 0 draws the content first, then draws the bitmap held in an ObjectRef at a rectangle's top-left
 * with a colour filter. Mode 1 is called once per ParagraphInfo and shares an IntRef write
 * position and a FloatRef offset across calls. Because of that shared state, each paragraph's
 * boxes land after the previous ones in the FloatArray and are shifted by the offset built up so
 * far.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

/**
 * The four slots are untyped and cast back in invoke according to mode, so only the secondary
 * constructors keep each slot's type consistent with its mode.
 */
class ParagraphOrImageDrawer private constructor(
    private val mode: Int
    ,
    private val packedSize: Any,
    private val payload: Any?, private val holder: Any?, private val auxiliary: Any?,
) : Function1<Any?, Any?> {
    constructor(packedSize: TextRange, payload: FloatArray, holder: Ref.IntRef, auxiliary: Ref.FloatRef) : this(1, packedSize, payload, holder, auxiliary)
    /**
     * Stores the rect in payload and the IntSize in packedSize, a different slot order from the
     * other constructor.
     */
    constructor(rect: Rect, holder: Ref.ObjectRef<*>, packedSize: IntSize, filter: BlendModeColorFilter) : this(0, packedSize, rect, holder, filter)
    override fun invoke(o: Any?): Any? {
        val c = payload
        val d = holder
        val b = packedSize
        val e = auxiliary
        val unit = Unit
        when (mode) {
            0 -> {
                val rect = c as Rect
                val ref = d as Ref.ObjectRef<*>
                val filter = e as ColorFilter
                val scope = o as ContentDrawScope
                scope.drawContent()
                scope.translate(rect.left, rect.top) {
                    // The holder is read on every draw, so replacing its element later changes the
                    // image that is drawn; a null element makes the cast throw.
                    drawImage(ref.element as ImageBitmap, srcSize = b as IntSize, colorFilter = filter)
                }
                return unit
            }
            else -> {
                val fs = c as FloatArray
                val ref = d as Ref.IntRef
                val ref1 = e as Ref.FloatRef
                val info = o as ParagraphInfo
                val range = b as TextRange
                val paragraph: AndroidParagraph = info.a
                // Clamps the requested range to the paragraph bounds: with range 5..20, info.b =
                // 10 and info.c = 30, the result is 10..20.
                val paragraphStart = if (info.b > range.start) info.b else range.start
                val paragraphEnd = if (info.c >= range.end) range.end else info.c
                val localRange = TextRange(info.d(paragraphStart), info.d(paragraphEnd))
                paragraph.d.a(localRange.start, localRange.end, fs, ref.element)
                val a3 = ref.element
                // Four floats per character, counted from the current write position: position 8
                // with a two-character range gives 16, and the loop adjusts indices 9, 11, 13 and
                // 15.
                val boxesEnd = localRange.length * 4 + a3
                // Shift each box's top and bottom down by the height of the paragraphs above it.
                for (index in a3 until boxesEnd step 4) {
                    fs[index + 1] = fs[index + 1] + ref1.element
                    fs[index + 3] = fs[index + 3] + ref1.element
                }
                // Advances the shared position and offset so the next paragraph writes after these
                // boxes and is shifted further, which means paragraphs must be visited in order.
                ref.element = boxesEnd
                ref1.element = paragraph.d() + ref1.element
                return unit
            }
        }
    }
}
