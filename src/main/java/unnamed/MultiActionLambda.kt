/*
 * Implements a three-argument function whose behaviour is picked by kind, with target cast to a
 * different type in each branch. Kinds 0, 8, 9 and 15 take a toggle group, a checked button id and
 * a checked flag, and turn the id into a loop mode stored on the target fragment's animation view
 * model. Kind 1 hands a throwable to a StateSetterAction, and kind 6 rewrites the crop dialog's
 * title from scale fractions and a resolution. Any other kind throws IllegalArgumentException.
 */
package unnamed

import android.view.View
import android.widget.Toast
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.lorretec.media.MediaStoreItem
import com.lorretec.media.Resolution
import com.github.pelvenor.utils.SelectedMediaManager
import com.github.pelvenor.viewmodel.PickerViewModel
import com.google.android.material.button.MaterialButtonToggleGroup
import com.garvelia.R
import com.garvelia.gif.custom.StickerManageActivity
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.gifmaker.draft.GIFSpaceFragment
import com.garvelia.gif.feature.gifmaker.imagesticker.UserImageStickerFragment
import com.garvelia.gif.feature.gifmaker.imagesticker.UserStickerManager
import com.garvelia.gif.feature.gifmaker.model.DraftPreviewModel
import com.garvelia.gif.feature.single.anim.LoopMode
import com.garvelia.gif.feature.single.frag.AlphaFragment
import com.garvelia.gif.feature.single.frag.RotationFragment
import com.garvelia.gif.feature.single.frag.ScaleFragment
import com.garvelia.gif.feature.single.frag.TranslateFragment
import java.util.Collections
import kotlin.coroutines.CoroutineContext

// Dispatches one of several three-argument callbacks selected by [kind].
class MultiActionLambda(val kind: Int, val target: Any) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each branch casts target and the arguments to fixed types, so a kind paired with the
        // wrong target or argument types fails with ClassCastException. Every handled branch
        // returns Unit.
        return when (kind) {
            0 -> {
        val fragment = target as AlphaFragment
        val group = p1 as MaterialButtonToggleGroup
        val checkedId = p2 as Int
        val isChecked = p3 as Boolean
        // Only a check event changes the mode, so unchecking a button leaves the last mode in
        // place. Any id other than rb_ping_pong maps to RESTART.
        if (isChecked) {
            fragment.animationViewModel.fadeLoopMode.value = when (checkedId) {
                R.id.rb_ping_pong -> LoopMode.PING_PONG
                else -> LoopMode.RESTART
            }
        }
        Unit
    }

            1 -> {
        val action = target as StateSetterAction
        // A null throwable is passed to the action unchanged.
        val e = p1 as Throwable?
        val context = p3 as CoroutineContext?
        action.invoke(e)
        Unit
    }

            6 -> {
        val activity = target as GifMakerActivity
        val widthPercent = p1 as Float
        val heightPercent = p2 as Float
        val resolution = p3 as Resolution?
        val bottomActionsController = activity.bottomActionsController
        val cropDialog = bottomActionsController.cropDialog
        // The title is only rewritten while the crop dialog exists and is showing. Otherwise this
        // branch does nothing.
        if (cropDialog != null && cropDialog.isShowing()) {
            var width = 0
            var height = 0
            // A null resolution leaves width and height at zero, so the title reads "0 x 0" but
            // still shows a percentage.
            if (resolution != null) {
                width = resolution.width
                height = resolution.height
            }
            val scaledHeight = (height * heightPercent).toInt()
            // The percentage is the kept share of the area, truncated toward zero. For example, a
            // 1920x1080 resolution with widthPercent 0.5 and heightPercent 0.8 gives the title
            // "960 x 864 (40%)".
            val percent = (widthPercent * heightPercent * 100.0f).toInt()
            val binding = cropDialog.binding
            // If the dialog has no binding, the title is left as it is.
            if (binding != null) {
                binding.cropTitle.setText("${(width * widthPercent).toInt()} x ${scaledHeight} ($percent%)")
            }
        }
        Unit
    }

            // Uses the same id-to-mode mapping as kind 0, but writes reverseLoopMode.
            8 -> {
        val fragment = target as RotationFragment
        val group = p1 as MaterialButtonToggleGroup
        val checkedId = p2 as Int
        val isChecked = p3 as Boolean
        if (isChecked) {
            fragment.animationViewModel.reverseLoopMode.value = when (checkedId) {
                R.id.rb_ping_pong -> LoopMode.PING_PONG
                else -> LoopMode.RESTART
            }
        }
        Unit
    }

            // Uses the same mapping, but writes the scale view model's loopMode.
            9 -> {
        val fragment = target as ScaleFragment
        val group = p1 as MaterialButtonToggleGroup
        val checkedId = p2 as Int
        val isChecked = p3 as Boolean
        if (isChecked) {
            fragment.animationViewModel.loopMode.value = when (checkedId) {
                R.id.rb_ping_pong -> LoopMode.PING_PONG
                else -> LoopMode.RESTART
            }
        }
        Unit
    }

            // Uses the same mapping, but writes pingPongLoopMode.
            15 -> {
        val fragment = target as TranslateFragment
        val group = p1 as MaterialButtonToggleGroup
        val checkedId = p2 as Int
        val isChecked = p3 as Boolean
        if (isChecked) {
            fragment.animationViewModel.pingPongLoopMode.value = when (checkedId) {
                R.id.rb_ping_pong -> LoopMode.PING_PONG
                else -> LoopMode.RESTART
            }
        }
        Unit
    }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }

}
