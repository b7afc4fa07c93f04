/*
 * Defers steps as Runnables, in the same id-plus-target style as the click forwarder, and casts
 * target to the type tied to each id. Steps include repositioning a feedback layout, showing a
 * rate dialog and storing when it was shown, installing a crop callback, starting GIF playback,
 * deleting a directory, scrolling frames, hiding a media panel and forwarding video progress.
 * Unlike the click forwarder, unmatched ids are never rejected. Every id without its own branch
 * runs the else step on a VideoToGifActivity. The secondary constructor always fixes id 22 for a
 * SimpleVideoViewV2.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.lorretec.file.FileX
import com.lorretec.utils.SPUtils
import com.lorretec.utils.UiUtil
import com.github.daldeno.player.SimpleVideoViewV2
import com.github.pelvenor.widget.SelectedMediaPanel
import com.garvelia.common.rate.GIFRateManager
import com.garvelia.common.rate.RateStrategy
import com.garvelia.databinding.PkActivityGifEditorBinding
import com.garvelia.gif.GifLibManager
import com.garvelia.gif.feature.GifEditorActivity
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.GifResultActivity
import com.garvelia.gif.feature.VideoToGifActivity
import com.garvelia.gif.feature.crop.GifCropFragment
import com.garvelia.gif.feature.crop.GifCropFragmentCropChangeListener
import com.garvelia.gif.feature.main.BaseHomeFragment
import com.garvelia.gif.feature.main.BaseMainActivity
import com.garvelia.gifmaker.MainActivity
import java.io.File

/**
 * 通用 Runnable 转发器
 * actionId: 每个 lambda 对应一个唯一 ID
 * target:   捕获的对象引用（替代原 lambda 捕获的变量/this）
 */
class RunnableDispatcher(val actionId: Int, val target: Any?) : Runnable {
    // The merged class also held ids 2, 3, 7-11, 17-20 and 23-25: runnables of Compose, Material,
    // AppCompat, ConstraintLayout, SwipeRefreshLayout, lifecycle and window code. That code ships
    // inside those libraries and never builds this class (the two decompiled users, unnamed/
    // DialogDispatcherProvider and LayoutChangeListener2, stay out), so those ids are gone. Ids 0
    // and 1 (the text panel's hide, the watermark's sticker placement) went too: nothing builds
    // them, and AddTextBottomPanelController and AddWatermark2Activity do that work in their own
    // lambdas.

    // 视频进度回调专用入口，固定使用 ID 22
    constructor(target: SimpleVideoViewV2, ignored: Int) : this(22, target)

    override fun run() {
        // A wrong id does not fail here. It lands in else and only surfaces as a
        // ClassCastException if target is not a VideoToGifActivity.
        when (actionId) {
            4 -> {
                val self = target as BaseHomeFragment
                val ss = UiUtil.getScreenResolution(self.requireContext())
                val optionLocation = IntArray(2)
                self.layoutFeedback.getLocationOnScreen(optionLocation)
                // optionTop is the screen height minus the view's top on screen. For example, a
                // height of 2400 with the top at 2000 gives 400. A view whose top is already at or
                // below the screen bottom gives a value of zero or less and is left alone.
                val optionTop = ss.height - optionLocation[1]

                if (optionTop > 0) {
                    (self.layoutFeedback.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Grows the top margin by optionTop, so in the example the view shifts
                        // down 400 pixels. Assigning layoutParams back makes the view request a
                        // new layout.
                        topMargin += optionTop
                    }.let { self.layoutFeedback.layoutParams = it }
                }
                return
            }
            5 -> {
                val self = target as BaseMainActivity
                self.isAdEnabled
                return
            }
            6 -> {
                val self = target as MainActivity
                // Skips the dialog while the activity is finishing. After showing it, the current
                // time in milliseconds is stored under "rate_dialog_time".
                if (!self.isFinishing) {
                    GifLibManager.bridge
                        .showRateDialog(self, RateStrategy.TIME_BASED)
                    SPUtils.put(self, "rate_dialog_time", System.currentTimeMillis())
                }
                return
            }
            12 -> {
                val self = target as GifCropFragment
                // The listener is only installed when getCropActivity() returns a non-null
                // activity.
                self.getCropActivity()?.cropFragmentCallback = GifCropFragmentCropChangeListener()
                return
            }
            13 -> {
                val self = target as GifEditorActivity
                (self.binding as PkActivityGifEditorBinding).playView.startPlayback()
                (self.binding as PkActivityGifEditorBinding).playButton.setImageDrawable(AppCompatResources.getDrawable(self, R.drawable.ic_gif_maker_pause))
                return
            }
            14 -> {
                val file = target as File
                // Here target is the directory to delete, not a screen object.
                FileX.deleteDir(file)
                return
            }
            15 -> {
                val self = target as GifMakerActivity
                // FOCUS_LEFT scrolls the frame strip back to its first frame.
                self.getFramesScrollView().fullScroll(View.FOCUS_LEFT)
                return
            }
            16 -> {
                val self2 = target as GifResultActivity
                if (!self2.isFinishing) {
                    val strategy = RateStrategy.COUNT_BASED
                    // Unlike id 6, this step uses the count-based strategy and shows the dialog
                    // only when GIFRateManager agrees. Both steps write the same
                    // "rate_dialog_time" key.
                    if (GIFRateManager
                            .shouldShowRate(self2, strategy)
                    ) {
                        GifLibManager.bridge
                            .showRateDialog(self2, strategy)
                        SPUtils.put(
                            self2,
                            "rate_dialog_time",
                            System.currentTimeMillis()
                        )
                    }
                }
                return
            }
            21 -> {
                val self = target as SelectedMediaPanel
                self.setVisibility(View.GONE)
                // The flag is cleared only after the panel is gone, so it stays true while a
                // dismissal is in progress.
                self.isDismissing = false
                return
            }
            22 -> {
                val self = target as SimpleVideoViewV2
                // With no listener set, this step does nothing.
                self.onVideoProgressListener?.onProgressChanged()
                return
            }
            else -> {
                val self = target as VideoToGifActivity
                // Shows the tab that is already selected again, refreshing the screen for the
                // current mode.
                self.showTab(self.binding.tabMode.selectedTabPosition)
                return
            }
        }
    }
}
