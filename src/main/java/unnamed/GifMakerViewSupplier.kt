package unnamed

import android.widget.LinearLayout
import com.garvelia.R
import com.garvelia.common.ImageCacheUtils
import com.garvelia.gif.feature.GifMakerActivity

class GifMakerViewSupplier(
    val activity: GifMakerActivity,
    val mode: Int,
) : () -> Any? {
    /**
     * The result type depends on mode: views for most modes, an Int for 10, and Unit after
     * finishing for the rest. Callers must cast to match.
     */
    override fun invoke(): Any? {
        val mode = mode
        val activity = activity
        return when (mode) {
            0 -> {
                activity.binding.rvFrames
            }

            1 -> {
                activity.binding.ivPlay
            }

            2 -> {
                activity.binding.sbSpeed
            }

            3 -> {
                activity.binding.flPreview
            }

            4 -> {
                activity.binding.rvTools
            }

            5 -> {
                activity.binding.tvFrameCount
            }

            6 -> {
                activity.binding.btnBack
            }

            7 -> {
                activity.binding.btnExport
            }

            8 -> {
                activity.binding.tvSpeed
            }

            9 -> {
                activity.submitGetView()
            }

            10 -> {
                // toInt() drops any fraction or high bits of the position.
                activity.mediaPlay.position.toInt()
            }

            11 -> {
                activity.findViewById<LinearLayout>(R.id.ll_preview_container)
            }

            12 -> {
                activity.binding.toolbar
            }

            else -> {
                // Any mode outside 0 to 12 has side effects: it logs the directory and finishes
                // the activity.
                val gifMakerDir = activity.gifMakerDir
                ImageCacheUtils.logDirDeleted(gifMakerDir)
                activity.finish()
            }
        }
    }
}
