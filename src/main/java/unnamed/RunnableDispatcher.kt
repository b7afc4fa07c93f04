package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.lorretec.file.FileX
import com.lorretec.utils.SPUtils
import com.lorretec.utils.UiUtil
import com.github.daldeno.player.SimpleVideoViewV2
import com.github.pelvenor.widget.SelectedMediaPanel
import com.garvelia.common.addtext.AddTextBottomPanelController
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
import com.garvelia.gif.feature.watermark.AddWatermark2Activity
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
    // DialogDispatcherProvider and LayoutChangeListener2, stay out), so those ids are gone.

    // 视频进度回调专用入口，固定使用 ID 22
    constructor(target: SimpleVideoViewV2, ignored: Int) : this(22, target)

    override fun run() {
        when (actionId) {
            0 -> {
                val self = target as AddTextBottomPanelController
                self.panelView.removeAllViews()
                self.panelView.visibility = (View.GONE)
                self.popupShown = false
                return
            }
            1 -> {
                val self = target as AddWatermark2Activity
                // A non-positive canvas size aborts the layout before any sticker moves.
                val W = self.canvasWidth; if (W <= 0) return; val H = self.canvasHeight; if (H <= 0) return
                val spec         = self.watermarkSize
                // Missing spec values scale with canvas width; W=1000 gives margin 40, gap 15 and
                // line gap 10.
                val marginPx     = spec?.marginPx      ?: W * 0.04f
                val gapPx        = spec?.gapPx         ?: W * 0.015f
                val textLineGapPx = spec?.textLineGapPx?: W * 0.01f

                val rightEdge  = W - marginPx
                val bottomEdge = H - marginPx

                val t1W = self.textSticker1?.r ?: 0f;  val t1H = self.textSticker1?.s ?: 0f
                val t2W = self.textSticker2?.r ?: 0f;  val t2H = self.textSticker2?.s ?: 0f
                val iW  = self.iconSticker?.e() ?: 0f;   val iH  = self.iconSticker?.d() ?: 0f

                val textW     = maxOf(t1W, t2W)
                // The line gap is counted even when one or both text stickers are absent.
                val textTotalH = t1H + t2H + textLineGapPx
                val rowH      = maxOf(iH, textTotalH)
                // The row takes the taller of the icon and the text column, and its bottom rests
                // on bottomEdge.
                val rowCenterY = bottomEdge - rowH / 2f

                // 按行右对齐：先算文字列中心，再在左边放图标
                val textCenterX = rightEdge - textW / 2f
                // Worked example: W=1000 and margin 40 give rightEdge 960. With textW 200, gap 15
                // and iW 50, textCenterX is 860 and iconCenterX is 960-200-15-25=720.
                val iconCenterX = rightEdge - textW - gapPx - iW / 2f

                // Sticker 1 is aligned to the top of the text block and sticker 2 to its bottom.
                // With t1H 30, t2H 20 and line gap 10, textTotalH is 60; with iH 40, rowCenterY is
                // 760-30=730, so the centres are 715 and 750.
                self.textSticker1?.let { self.centerSticker(it, textCenterX, rowCenterY - textTotalH / 2f + t1H / 2f) }
                self.textSticker2?.let { self.centerSticker(it, textCenterX, rowCenterY + textTotalH / 2f - t2H / 2f) }
                self.iconSticker?.let  { self.centerSticker(it, iconCenterX, rowCenterY) }
                return
            }
            4 -> {
                val self = target as BaseHomeFragment
                val ss = UiUtil.getScreenResolution(self.d0())
                val optionLocation = IntArray(2)
                self.layoutFeedback.getLocationOnScreen(optionLocation)
                // optionTop is the screen height minus the view's top on screen. Only a positive
                // value is added to topMargin; for example, height 2400 and top 2000 add 400.
                val optionTop = ss.height - optionLocation[1]

                if (optionTop > 0) {
                    (self.layoutFeedback.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin += optionTop
                    }.let { self.layoutFeedback.layoutParams = it }
                }
                return
            }
            5 -> {
                val self = target as BaseMainActivity
                // The result is discarded; only the call's effects matter.
                self.isAdEnabled()
                return
            }
            6 -> {
                val self = target as MainActivity
                // Nothing is shown on a finishing activity. The time stored under
                // "rate_dialog_time" is written right after the show call, and id 16 uses the same
                // key.
                if (!self.isFinishing) {
                    GifLibManager.bridge
                        .showRateDialog(self, RateStrategy.TIME_BASED)
                    SPUtils.put(self, "rate_dialog_time", System.currentTimeMillis())
                }
                return
            }
            12 -> {
                val self = target as GifCropFragment
                self.getCropActivity()?.cropFragmentCallback = GifCropFragmentCropChangeListener()
                return
            }
            13 -> {
                val self = target as GifEditorActivity
                (self.binding as PkActivityGifEditorBinding).playView.startPlayback()
                (self.binding as PkActivityGifEditorBinding).playButton.setImageDrawable(AppCompatResources.getDrawable(self, 2131165533))
                return
            }
            14 -> {
                // Here target is the file itself, not an owner object.
                val file = target as File
                FileX.delete(file)
                return
            }
            15 -> {
                val self = target as GifMakerActivity
                self.getFramesScrollView().fullScroll(View.FOCUS_LEFT)
                return
            }
            16 -> {
                val self2 = target as GifResultActivity
                // The count-based dialog also needs shouldShowRate to agree, whereas id 6 shows
                // the time-based dialog without that check.
                if (!self2.isFinishing) {
                    val strategy = RateStrategy.COUNT_BASED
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
                // The dismissing flag is cleared only after the panel is hidden.
                self.isDismissing = false
                return
            }
            22 -> {
                val self = target as SimpleVideoViewV2
                // With no listener set, the tick does nothing.
                self.onVideoProgressListener?.onProgressChanged()
                return
            }
            else -> {
                // Covers id 26 and every unmatched id. It re-selects the tab that is already
                // selected.
                val self = target as VideoToGifActivity
                self.showTab(self.binding.tabMode.selectedTabPosition)
                return
            }
        }
    }
}
