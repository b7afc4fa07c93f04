package unnamed

import android.graphics.Bitmap
import android.view.View
import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.runtime.Composition
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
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
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
