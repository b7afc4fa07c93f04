package unnamed

import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipMetadata
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import com.lorretec.LogUtils
import com.garvelia.common.addtext.TextFragment
import com.garvelia.common.color.ColorSource
import com.garvelia.gif.feature.dialog.VideoToGIFConfigDialogV2
import com.garvelia.gif.feature.watermark.WatermarkIconItem2
import com.garvelia.gif.feature.watermark.WatermarkImageFragment2

class MiscLambda(
    private val kind: Int,
    private val owner: Any,
) : (Any?, Any?) -> Any? {
    // kind 0: clipboard paste handler
    // kind 1: Gradient/solid color callback
    // kind 2: Dialog custom size
    // kind 3: Item click
    // kind 4: Alignment Horizontal -> IntOffset
    // kind 5: Alignment Vertical y-component
    // kind 6: Alignment of an IntSize -> IntOffset
    override fun invoke(value: Any?, value2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val obj = owner as TextFieldDecoratorModifierNode
                val clipboardEntry = value as ClipEntry
                val clipMetadata = value2 as ClipMetadata
                obj.B2()
                obj.s.a()
                val clipData = clipboardEntry.a
                val count = clipData.itemCount
                var hasText = false
                // hasText becomes true if any item has text; later items are still iterated.
                for (i in 0 until count) {
                    if (hasText || clipData.getItemAt(i).text != null) {
                        hasText = true
                    }
                }
                val textContent: String? =
                    if (hasText) {
                        // Non-null texts are joined by single newlines and nulls are skipped:
                        // items "a", null, "b" give "a\nb".
                        buildString {
                            var needSeparator = false
                            val itemCount = clipData.itemCount
                            for (i in 0 until itemCount) {
                                val text = clipData.getItemAt(i).text
                                if (text != null) {
                                    if (needSeparator) append("\n")
                                    append(text)
                                    needSeparator = true
                                }
                            }
                        }
                    } else {
                        // This is null when no item carries text, so no text is inserted below.
                        null
                    }
                val content = textContent
                val configuration = ReceiveContentConfigurationKt.a(obj)
                if (configuration != null) {
                    configuration.a()
                    throw NullPointerException()
                }
                if (content != null) {
                    val transformedTextFieldState = obj.q
                    TransformedTextFieldState.b(transformedTextFieldState, content, false, 14)
                    throw NullPointerException()
                }
                return true
            }
            1 -> {
                val textFragment = owner as TextFragment
                val colorInt = value as Int
                val colorSource = value2 as ColorSource
                // When binding.d is checked, the color goes to the gradient at gradientPosition;
                // otherwise it is applied as a solid color.
                if (textFragment.binding!!.d.isChecked) {
                    textFragment.applyGradientColor(textFragment.gradientPosition, colorInt, colorSource)
                } else {
                    textFragment.applySolidColor(colorInt, colorSource)
                }
                return Unit
            }
            2 -> {
                val dialog = owner as VideoToGIFConfigDialogV2
                val w = value as Int
                val h = value2 as Int
                // sourceSize is stored as (width, height) before the label is updated.
                dialog.sourceSize = Pair(w, h)
                val binding = dialog.binding
                // This is the percentage of the video width, truncated: 480 of 1920 gives 25. By
                // Kotlin's float-to-int rules, a zero videoWidth gives Int.MAX_VALUE, or 0 when w
                // is also 0.
                val pct = ((w.toFloat() / dialog.videoWidth.toFloat()) * 100f).toInt()
                binding.l.text = "$w x $h  ($pct%)"
                return Unit
            }
            3 -> {
                val watermarkImageFragment2 = owner as WatermarkImageFragment2
                val watermarkIconItem2 = value as WatermarkIconItem2
                val position = value2 as Int
                val uri = watermarkIconItem2.iconUri
                LogUtils.debug("WatermarkIconAdapter2 click position: $position")
                val contentHelper = watermarkImageFragment2.contentHelper
                // Position 0 selects the icon with false; every other position selects it with
                // true.
                if (position == 0) {
                    if (contentHelper != null) {
                        contentHelper.invoke(uri, false)
                    }
                } else if (contentHelper != null) {
                    contentHelper.invoke(uri, true)
                }
                return Unit
            }
            4 -> {
                val horizontal = owner as BiasAlignment.Horizontal
                val size = value as IntSize
                val layoutDirection = value2 as LayoutDirection
                // IntSize packs the width in the upper 32 bits. The aligned x goes back into the
                // upper half and y stays 0.
                return IntOffset(horizontal.a(0, (size.a shr 32).toInt(), layoutDirection).toLong() shl 32)
            }
            5 -> {
                val vertical = owner as BiasAlignment.Vertical
                val size = value as IntSize
                val layoutDirection = value2 as LayoutDirection
                // The height comes from the lower 32 bits. The result has x at 0 and the aligned y
                // in the lower half.
                return IntOffset(vertical.a(0, (size.a and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
            }
            else -> {
                val alignment = owner as Alignment
                val size = value as IntSize
                val layoutDirection = value2 as LayoutDirection
                // A zero size is aligned within size, so the offset is measured from the origin.
                return IntOffset(alignment.a(0L, size.a, layoutDirection))
            }
        }
    }
}
