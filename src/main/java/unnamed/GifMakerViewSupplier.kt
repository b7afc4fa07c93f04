/*
 * Resolves one value from GifMakerActivity for the mode fixed at construction. Most modes return a
 * view from the activity's binding, two look a view up by id, and mode 10 returns the image
 * player's current index rather than a view. Any mode above 12 returns no view: it passes
 * gifMakerDir to ImageCacheUtils.logDirDeleted and then finishes the activity. Callers must cast
 * the Any? result to the type their mode yields.
 */
package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import com.garvelia.R
import com.garvelia.common.ImageCacheUtils
import com.garvelia.gif.feature.GifMakerActivity

class GifMakerViewSupplier(
    val activity: GifMakerActivity,
    val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val mode = mode
        val activity = activity
        return when (mode) {
            0 -> {
                activity.binding.stickerOverlayContainer
            }

            1 -> {
                activity.binding.previewContainer
            }

            2 -> {
                activity.binding.bottomRightActionText
            }

            3 -> {
                activity.binding.frameScrollView
            }

            4 -> {
                activity.binding.frameRangeSliderContainer
            }

            5 -> {
                activity.binding.clickableScrollView
            }

            6 -> {
                activity.binding.frameSliderContainer
            }

            7 -> {
                activity.binding.frameIndexLine
            }

            8 -> {
                // findViewById returns null when the id is not in the current view hierarchy, so
                // callers of this mode and mode 11 can get null.
                activity.findViewById<TextView>(R.id.tv_crop_save_size)
            }

            9 -> {
                activity.binding.previewContainer
            }

            10 -> {
                // Unlike the other numbered modes, this one yields the player's index value, not a
                // view.
                activity.imagesPlayer.currentIndex
            }

            11 -> {
                activity.findViewById<LinearLayout>(R.id.ll_preview_container)
            }

            12 -> {
                activity.binding.frameCounterTextView
            }

            else -> {
                // This branch has side effects and evaluates to Unit, because finish() returns
                // nothing.
                val gifMakerDir = activity.gifMakerDir
                ImageCacheUtils.logDirDeleted(gifMakerDir)
                activity.finish()
            }
        }
    }
}
