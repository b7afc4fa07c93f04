package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.ComponentActivity
import com.lorretec.LogUtils
import com.github.daldeno.WebActivity
import com.github.daldeno.grow.ADExitAppsDialog
import com.github.daldeno.grow.Material3PreviewActivity
import com.github.daldeno.player.SimpleVideoView
import com.github.daldeno.preview.AudioPreviewDialogActivity
import com.github.pelvenor.AbsPickerActivity
import com.github.pelvenor.widget.PartialAccessBanner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.common.addtext.AddTextBottomPanelController
import com.garvelia.common.addtext.FontFragment
import com.garvelia.gif.feature.GifCompressorActivity
import com.garvelia.gif.feature.GifToVideoActivity
import com.garvelia.gif.feature.compare.GIFCompareActivity
import com.garvelia.gif.feature.compress.AutoCompressProgressDialog
import com.garvelia.gif.feature.gifmaker.bottom.BGBottomActionDialog
import com.garvelia.gif.feature.gifmaker.bottom.CanvasBottomActionDialog
import com.garvelia.gif.feature.gifmaker.bottom.CropBottomActionDialog
import com.garvelia.gif.feature.gifmaker.widget.IconTextLayout
import com.garvelia.gif.feature.gifmaker.widget.IconTextView
import com.garvelia.gif.feature.main.BaseMainActivity
import com.garvelia.gif.feature.single.SingleImageToGIFActivity
import com.garvelia.gif.feature.single.frag.AlphaFragment
import com.garvelia.gif.feature.single.widget.PickImageSourceBottomDialog
import com.garvelia.gifmaker.ads.AdLoadingDialog

/**
 * 通用 OnClickListener 转发器
 * actionId: 每个 lambda 对应一个唯一 ID
 * target:   捕获的对象引用（替代原 lambda 捕获的变量/this）
 */
class ClickDispatcher(val actionId: Int, val target: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        // Ids 0 to 19 each expect a specific target type; any other id, including negatives, falls
        // to the else branch and casts target to WebActivity. A target of the wrong type throws
        // ClassCastException.
        when (actionId) {
            0 -> {
                val self = target as ADExitAppsDialog
                // The callback runs before the dialog is dismissed.
                self.callback?.invoke()
                self.dialog.dismiss()
                return
            }
            1 -> {
                val self: ComponentActivity = target as AbsPickerActivity
                self.c().d()
                return
            }
            2 -> {
                // Unlike ids 0 and 6, this dismisses before invoking the callback.
                val self = target as AdLoadingDialog
                self.dismiss()
                self.onTimeoutCallback?.invoke()
                return
            }
            3 -> {
                val self = target as AddTextBottomPanelController
                self.hide()
                return
            }
            4 -> {
                val self = target as AlphaFragment
                self.switchBlink.isChecked = true
                self.sliderAlphaFrom.reset()
                self.sliderAlphaTo.reset()
                self.sliderDuration.reset()
                self.sliderBlinkDuration.reset()
                self.loopModeView.restoreDefault()
                return
            }
            5 -> {
                val self = target as AudioPreviewDialogActivity
                val player = self.mediaPlayer
                // Without a player the click is a no-op; otherwise it toggles between pause and
                // play.
                if (player != null) {
                    if (player.isPlaying) self.pausePlayback() else self.startPlayback()
                }
                return
            }
            6 -> {
                val self = target as AutoCompressProgressDialog
                self.callback?.invoke()
                self.dialog.dismiss()
                return
            }
            7 -> {
                val self = target as BGBottomActionDialog
                self.dismiss()
                return
            }
            8 -> {
                val self = target as BaseMainActivity
                self.onExitConfirmed()
                return
            }
            9 -> {
                val self = target as CanvasBottomActionDialog
                self.dismiss()
                return
            }
            10 -> {
                val self = target as CropBottomActionDialog
                self.dismiss()
                return
            }
            11 -> {
                val self = target as FontFragment
                self.documentLauncher.a(
                    arrayOf(
                        "font/ttf", "font/otf",
                        "application/x-font-ttf", "application/x-font-otf", "application/x-font-opentype"
                    )
                )
                return
            }
            12 -> {
                val self = target as GifCompressorActivity
                val outputFile = self.viewModel.outputFile.value
                val inputFile = self.viewModel.inputFile.value
                // Comparison opens only when both files exist; otherwise the click does nothing.
                // The input goes under the first extra and the output under the second.
                if (outputFile != null && inputFile != null) {
                    val inputUri = Uri.fromFile(inputFile)
                    val outputUri = Uri.fromFile(outputFile)
                    val intent = Intent(self, GIFCompareActivity::class.java)
                    intent.putExtra("extra_gif_uri_1", inputUri)
                    intent.putExtra("extra_gif_uri_2", outputUri)
                    self.startActivity(intent)
                }
                return
            }
            13 -> {
                val self = target as GifToVideoActivity
                // Rate is duration divided by frame count as a float, so a frame count of 0 yields
                // Infinity or NaN in the log rather than an exception; for example 2000 and 50
                // gives "40.0".
                LogUtils.log(
                    String.format(
                        "Frame count: %d, Duration: %d, rate: %s",
                        self.frameCount, self.duration, (self.duration * 1.0f / self.frameCount).toString()
                    )
                )
                // Only index 0 is labelled as the original speed and shows the raw fps number;
                // every other entry formats fps into the speed-up string.
                val items = self.fpsOptions.mapIndexed { index, fps ->
                    if (index == 0) String.format("%d FPS (%s)", fps, self.getString(com.github.R.string.pk_hint_original_speed))
                    else self.getString(com.github.R.string.pk_hint_speedup_f1x, fps)
                }.toTypedArray()

                // 正式构建对话框
                val builder = MaterialAlertDialogBuilder(self)
                builder.o(com.github.R.string.pk_title_set_speed)
                // The current fpsIndex is preselected, and the chosen item is handled by
                // DialogClickDispatcher with id 5.
                builder.n(items, self.fpsIndex, DialogClickDispatcher(5, self))
                builder.j(com.github.R.string.pk_button_cancel, DialogButtonDispatcher(2))
                builder.h()
                return
            }
            14 -> {
                val self = target as BottomSheetDialog
                self.dismiss()
                return
            }
            15 -> {
                val self = target as IconTextLayout
                val icons = self.iconViews
                // Clicks from views that are not IconTextView are ignored.
                if (v is IconTextView) {
                    // indexOf returns -1 for a view that is not in iconViews. setSelectPosition
                    // still receives that -1, but the check listener fires only for a valid index.
                    val i = icons.indexOf(v)
                    self.setSelectPosition(i)
                    if (i in icons.indices) self.checkChangeListener?.onCheckChanged()
                }
                return
            }
            16 -> {
                val self: ComponentActivity = target as Material3PreviewActivity
                self.c().d()
                return
            }
            17 -> {
                val self = target as PartialAccessBanner
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // A package URI with the app's own name opens this app's details page in system
                // settings.
                intent.data = Uri.fromParts("package", self.context.packageName, null)
                self.context.startActivity(intent)
                return
            }
            18 -> {
                val self = target as SimpleVideoView
                with(self) {
                    // The playing flag and the progress runnable change together, so progress
                    // updates run only while playback is active.
                    if (playing) {
                        binding.playerView.pause()
                        playing = false
                        updatePlayIcon()
                        handler.removeCallbacks(progressRunnable)
                    } else {
                        binding.playerView.start()
                        playing = true
                        updatePlayIcon()
                        handler.post(progressRunnable)
                    }
                }
                return
            }
            19 -> {
                val self = target as SingleImageToGIFActivity
                // Modes 0 and 1 tell the two image sources apart.
                PickImageSourceBottomDialog(self, SingleImageClickAction(self, 0), SingleImageClickAction(self, 1)).show()
                return
            }
            else -> {
                val self = target as WebActivity
                self.releaseViews()
                return
            }
        }
    }
}
