/*
 * Implements a two-argument callback whose body is chosen by the integer kind and which acts on
 * the target object. Kind 0 moves a ViewPager2 to the page index given as the second argument.
 * Kind 1 reacts to a keyboard height report: it grows a visible text panel to make room once and
 * closes the keyboard popup. Every branch casts its inputs before acting, returns Unit on success,
 * and any other kind throws IllegalArgumentException.
 */
package unnamed

import android.app.RemoteAction
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.view.View
import android.view.textclassifier.TextClassification
import android.widget.Toast

import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.viewpager2.widget.ViewPager2

import com.lorretec.LogUtils
import com.github.daldeno.base.ResHelper
import com.garvelia.common.addtext.AddTextBottomPanelController
import com.garvelia.common.addtext.AddTextBridge
import com.garvelia.common.addtext.FontItem
import com.garvelia.gif.custom.FontManageActivity
import com.garvelia.gif.feature.GifCompressorViewModel
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.batch.BatchCompressViewModel
import com.garvelia.gif.feature.dialog.GIFFileDetailDialog
import com.garvelia.gif.feature.gifmaker.GifMakerConfigDialog
import com.garvelia.gif.feature.gifmaker.imagesticker.model.StickerTitle
import com.garvelia.gif.feature.single.frag.BackgroundFragment
import com.garvelia.gif.feature.watermark.AddWatermark2Activity

import java.util.ArrayList

import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job

// Two-argument function whose body is selected by [kind].
class SwitchedFunction2(val kind: Int, val target: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Each kind casts target and the arguments to fixed types, so a mismatched pairing throws
     * ClassCastException. The kinds kept are those the app builds.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The branch is fixed when the object is built, so the same instance always runs the same
        // body and needs a target of the matching type.
        when(kind) {
            0 -> {
                target as ViewPager2
                // The title is only cast, never read, but a null or wrongly typed first argument
                // still makes the call fail here.
                p1 as StickerTitle
                p2 as Int
                // The second argument is the page index and true asks for a smooth scroll, so an
                // index of 2 animates to the third page.
                target.setCurrentItem(p2, true)
                return Unit
            }
            1 -> {
                target as AddTextBottomPanelController
                p1 as Int
                p2 as Int
                // Only the first argument, the keyboard height, is used; the second is cast and
                // then ignored.
                val imeHeight = p1
                val oldHeight = target.panelHeight
                val rootView = target.panelView
                LogUtils.log("Keyboard imeHeight = $imeHeight, inputLayoutHeight= $oldHeight")
                // For example, with a maximum of 600, a keyboard of 800 and a panel of 300, the
                // block runs and the new height is 800 + 300 = 1100; a keyboard of 500 leaves
                // everything unchanged.
                if (p1 > target.maxPanelHeight && rootView.visibility == View.VISIBLE &&
                    !target.popupShown) {
                    // The panel height is read before the layout params change, so the sum uses
                    // the panel's current height.
                    target.heightMode = imeHeight + target.panelHeight
                    LogUtils.log("")
                    val params = rootView.layoutParams
                    params.height = target.heightMode
                    rootView.layoutParams = params
                    // Setting the flag makes the condition false, so later calls skip this block
                    // while the flag stays set.
                    target.popupShown = true
                    val keyboardPopup = target.keyboardPopup
                    if (keyboardPopup != null) {
                        val listener = keyboardPopup.layoutListener
                        if (listener != null) {
                            // The listener is taken off the parent's tree observer before the
                            // dismiss, so it stops running on later layout passes of that parent.
                            keyboardPopup.parentView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                        }
                        keyboardPopup.layoutListener = null
                        keyboardPopup.dismiss()
                    }
                }
                return Unit
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    /**
     * The content argument is not stored; only the target is kept, with kind 9.
     */
    constructor(content: MovableContent<*>, target: Any?) : this(9, target)

    // The first argument is not used.
    constructor(ignored: Int, kind: Int, target: Any?) : this(kind, target)
}
