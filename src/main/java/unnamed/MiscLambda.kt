/*
 * Two-argument callback whose behavior is picked by kind. Only kind 3 is handled, and every other
 * kind throws IllegalArgumentException. For kind 3, owner must be a WatermarkImageFragment2, the
 * first argument the clicked WatermarkIconItem2 and the second its Int position, and the icon's
 * uri goes to the fragment's contentHelper.
 */
package unnamed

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
            3 -> {
                val watermarkImageFragment2 = owner as WatermarkImageFragment2
                val watermarkIconItem2 = value as WatermarkIconItem2
                // A non-Int position fails this cast with ClassCastException before anything is
                // logged.
                val position = value2 as Int
                val uri = watermarkIconItem2.iconUri
                LogUtils.debug("WatermarkIconAdapter2 click position: $position")
                val contentHelper = watermarkImageFragment2.contentHelper
                // Position 0 passes false and every other position passes true; if contentHelper
                // is null, nothing is called.
                if (position == 0) {
                    if (contentHelper != null) {
                        contentHelper.invoke(uri, false)
                    }
                } else if (contentHelper != null) {
                    contentHelper.invoke(uri, true)
                }
                // Returns Unit for every handled click, including when contentHelper was null.
                return Unit
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
