/*
 * Routes many click actions through one View.OnClickListener, choosing the action by the integer
 * actionId and running it on the object held in target. onClick casts target to the type tied to
 * the id, so the caller must pair each id with a matching object, or the cast throws
 * ClassCastException. Most actions dismiss a dialog or bottom sheet, some running a nullable
 * callback before or after. Others reset the alpha and blink controls, confirm app exit, open the
 * app's system settings page, or show an image source picker. Unknown ids throw
 * IllegalArgumentException.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.ComponentActivity
import com.lorretec.LogUtils
import com.github.daldeno.WebActivity
import com.github.daldeno.grow.ADExitAppsDialog
import com.github.daldeno.grow.Material3PreviewActivity
import com.github.daldeno.preview.AudioPreviewDialogActivity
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
        // Every branch returns at once. Ids 1, 5, 11 to 13, 15, 16 and 18 have no branch, so they
        // reach else and throw, just like any id outside this set.
        when (actionId) {
            0 -> {
                val self = target as ADExitAppsDialog
                // The callback runs before the dialog is dismissed. When it is null, only the
                // dismissal happens.
                self.callback?.invoke()
                self.dialog.dismiss()
                return
            }
            2 -> {
                val self = target as AdLoadingDialog
                // The order is the reverse of id 0: the dialog closes first and the timeout
                // callback runs afterwards.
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
                // Turns blink back on, resets all four sliders and restores the loop mode, which
                // puts the alpha panel back to its defaults.
                self.switchBlink.isChecked = true
                self.sliderAlphaFrom.reset()
                self.sliderAlphaTo.reset()
                self.sliderDuration.reset()
                self.sliderBlinkDuration.reset()
                self.loopModeView.restoreDefault()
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
            14 -> {
                val self = target as BottomSheetDialog
                self.dismiss()
                return
            }
            17 -> {
                val self = target as PartialAccessBanner
                // Opens the system app-details screen for this app. The URI is built from the
                // "package" scheme and the view's own package name, for example
                // package:<packageName>.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", self.context.packageName, null)
                self.context.startActivity(intent)
                return
            }
            19 -> {
                // The picker gets two SingleImageClickAction listeners that share the activity as
                // target.
                val self = target as SingleImageToGIFActivity
                // Modes 0 and 1 tell the two image sources apart.
                PickImageSourceBottomDialog(self, SingleImageClickAction(self, 0), SingleImageClickAction(self, 1)).show()
                return
            }
            else -> throw IllegalArgumentException("kind $actionId")
        }
    }
}
