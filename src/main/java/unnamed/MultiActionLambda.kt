package unnamed

import android.view.View
import android.widget.Toast
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.TextKt
import androidx.compose.material3.SliderKt
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.MathHelpersKt
import com.lorretec.media.MediaStoreItem
import com.lorretec.media.Resolution
import com.github.pelvenor.fragment.MediasFragment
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
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import kotlin.coroutines.CoroutineContext

// Dispatches one of several three-argument callbacks selected by [kind].
class MultiActionLambda(val kind: Int, val target: Any) : Function3<Any?, Any?, Any?, Any?> {
    constructor(b: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(17, b)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
        // Kinds 0, 8, 9 and 15 share this shape. Only the button being checked writes the mode, so
        // the unchecked event a toggle group sends for the old button is ignored. Any id other
        // than buttonPingPong means RESTART.
        val fragment = target as AlphaFragment
        val group = p1 as MaterialButtonToggleGroup
        val checkedId = p2 as Int
        val isChecked = p3 as Boolean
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
        // p2 and p3 are not used; only the throwable is passed on, and it may be null.
        val e = p1 as Throwable?
        val context = p3 as CoroutineContext?
        action.invoke(e)
        Unit
    }

            2 -> {
        val node = target as CoreTextFieldSemanticsModifierNode
        // p3 set to false means both offsets go through node.v.a before they are compared or
        // applied.
        var start = p1 as Int
        var end = p2 as Int
        val startTransformed = p3 as Boolean
        if (!startTransformed) {
            start = node.v.a(start)
        }
        if (!startTransformed) {
            end = node.v.a(end)
        }

        // When node.t is false, no selection change is attempted and the result is always false.
        if (node.t) {
            val selection = node.r.b

            // The selection is a packed long: start in the high 32 bits, end in the low 32. For
            // example, 0x0000000300000007 gives start 3 and end 7. A request equal to the current
            // range changes nothing and returns false.
            if (start == (selection shr 32).toInt() && end == (selection and 0xffffffffL).toInt()) {
                false
            } else if (Math.min(start, end) < 0 || Math.max(start, end) > node.r.a.b.length) {
                val manager = node.w
                manager.v(false)
                manager.s(HandleState.None)
                false
            } else {
                // node.w.e(true) is reached only for a non-empty range whose offsets were mapped.
                // Collapsed or unmapped requests instead clear the handle state like the rejected
                // case.
                if (!startTransformed && start != end) {
                    node.w.e(true)
                } else {
                    val manager = node.w
                    manager.v(false)
                    manager.s(HandleState.None)
                }
                // The text is kept and only the selection is replaced, with no composition range.
                node.s.v.invoke(TextFieldValue(node.r.a, TextRangeKt.a(start, end), null))
                true
            }
        } else {
            false
        }
    }

            3 -> {
        val function = target as (Offset) -> Unit
        // Only p2 is used. p1 and p3 may be null and are never read.
        val change = p1 as PointerInputChange?
        val pointerInputChange = p2 as PointerInputChange
        val offset = p3 as Offset?
        function(Offset(pointerInputChange.c))
        Unit
    }

            4 -> {
        val state = target as State<*>
        val measureScope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = p3 as Constraints
        val intrinsicSize = measurable.K(Constraints.h(constraints.a))
        // Only the width follows the state value. The height stays the measured child's height.
        val width = MathHelpersKt.c(measureScope.roundToPx(0.0f.dp), (state.value as Number).toFloat(), intrinsicSize)
        val placeable = measurable.measure(constraints)
        val layoutBlock = PlaceableLayoutBlock(placeable, 3)
        measureScope.layout(width, placeable.height, emptyMap(), layoutBlock)
    }

            5 -> {
        val fragment = target as GIFSpaceFragment
        val model = p1 as DraftPreviewModel
        val v = p2 as View
        val context = v.context
        val popupMenu = PopupMenu(context, v)
        SupportMenuInflater(context).inflate(R.menu.menu_project_immediate_actions, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(PaddingAndMenuListener(2, fragment, model))
        val popupHelper = popupMenu.c
        // A popup that is already showing is left as it is. Without an anchor view, an
        // IllegalStateException message is raised rather than showing the popup.
        if (popupHelper.isShowing()) {
            Unit
        } else if (popupHelper.e == null) {
            MultiTypeCallback.throwIllegalStateMessage("MenuPopupHelper cannot be used without an anchor")
            null
        } else {
            popupHelper.showPopup(0, 0, false, false)
            Unit
        }
    }

            6 -> {
        val activity = target as GifMakerActivity
        val widthPercent = p1 as Float
        val heightPercent = p2 as Float
        val resolution = p3 as Resolution?
        val bottomActionsController = activity.bottomActionsController
        val cropDialog = bottomActionsController.cropDialog
        // The title updates only while the crop dialog is visible. A null resolution gives "0 x
        // 0".
        if (cropDialog != null && cropDialog.isShowing()) {
            var width = 0
            var height = 0
            if (resolution != null) {
                width = resolution.width
                height = resolution.height
            }
            val scaledHeight = (height * heightPercent).toInt()
            // For a 1920x1080 resolution with both percents at 0.5, the title reads "960 x 540
            // (25%)". The percent is the area fraction, not the width fraction.
            val percent = (widthPercent * heightPercent * 100.0f).toInt()
            val binding = cropDialog.binding
            if (binding != null) {
                binding.cropTitle.setText("${(width * widthPercent).toInt()} x ${scaledHeight} ($percent%)")
            }
        }
        Unit
    }

            7 -> {
        val fragment = target as MediasFragment
        val view = p1 as View
        val item = p3 as MediaStoreItem
        val outerFragment = fragment.itemClickListener.outer
        val value = outerFragment.viewModel.value as PickerViewModel?
        val mediaManager: SelectedMediaManager?
        if (value == null) {
            mediaManager = null
        } else {
            mediaManager = value.mediaManager
            if (mediaManager == null) {
                MultiTypeCallback.throwIllegalStateMessage("必须先调用 init(maxCount) 初始化 PickerViewModel")
                return null
            }
        }
        if (mediaManager == null || !outerFragment.canSelect()) {
            Unit
        } else {
            throw NullPointerException()
        }
    }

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

            10 -> {
        val semaphore = target as SemaphoreAndMutexImpl
        val e = p1 as Throwable?
        val unit = p2 as Unit?
        val context = p3 as CoroutineContext?
        semaphore.c()
        Unit
    }

            11 -> {
        val sliderState = target as SliderState
        val measureScope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = p3 as Constraints
        val placeable = measurable.measure(constraints)
        // The thumb alignment line is placed at half the cross-axis size: half the width for a
        // vertical slider, otherwise half the height.
        val thumbOffset = if (Dp(Float.NaN) == Dp(Float.NaN)) {
            if (sliderState.k == Orientation.Vertical) placeable.width / 2 else placeable.height / 2
        } else {
            measureScope.roundToPx(Float.NaN.dp)
        }
        val width = placeable.width
        val height = placeable.height
        val map = Collections.singletonMap<AlignmentLine, Int>(SliderKt.g, thumbOffset)

        measureScope.layout(width, height, map, PlaceableLayoutBlock(placeable, 11))
    }

            12 -> {
        val str = target as String
        val rowScope = p1 as RowScope?
        val composer = p2 as Composer
        val changed = p3 as Int
        // When composer.B returns false, the text call is skipped and composer.u() is called
        // instead.
        if (composer.B(changed and 1, (changed and 0x11) != 16)) {
            TextKt.b(str, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        } else {
            composer.u()
        }
        Unit
    }

            13 -> {
        val activity = target as StickerManageActivity
        val duplicateCount = (p2 as Int)
        val importedCount = (p3 as Int)
        // Each count adds a message only when it is positive. With both counts at zero, no toast
        // is shown, but the sticker list is still refreshed.
        val arrayOf = arrayOf(
            if (importedCount > 0) activity.getString(R.string.import_duplicate_count_msg, importedCount) else null,
            if (duplicateCount > 0) activity.getString(R.string.import_success_count_msg, duplicateCount) else null
        )

        val filterNotNull = arrayOf.filterNotNull()

        // Messages are joined with a full-width comma to match the surrounding text.
        val joinToString = filterNotNull.joinToString("，")
        if (joinToString.length > 0) {
            Toast.makeText(activity, joinToString, Toast.LENGTH_SHORT).show()
        }
        val list = UserStickerManager.stickers.toList()
        val adapter = activity.stickerAdapter
        adapter.setStickers(list)
        Unit
    }

            14 -> {
        val manager = target as TextFieldSelectionManager
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        composer.K(1980580247)
        val density = composer.v(CompositionLocalsKt.h) as Density
        val empty = Composer.Companion.a

        // The three composer.g() reads use remembered slots in a fixed order. Reordering, adding
        // or skipping one would give a slot's value to the wrong variable on recomposition.
        var rememberedState = composer.g()
        if (rememberedState === empty) {
            // The size state starts at IntSize(0L) and is shared by the function and the magnifier
            // below.
            rememberedState = SnapshotStateKt.e(IntSize(0L))
            composer.D(rememberedState)
        }
        val state = rememberedState as MutableState<*>

        val managerChanged = composer.l(manager)
        var rememberedFunction = composer.g()
        // The function is rebuilt only when the manager changes, so a new manager is never paired
        // with an old one.
        if (managerChanged || rememberedFunction === empty) {
            rememberedFunction = DispatchFunction0(22, manager, state)
            composer.D(rememberedFunction)
        }
        val function = rememberedFunction as Function0<*>

        val densityChanged = composer.J(density)
        var rememberedMagnifier = composer.g()
        // The magnifier function holds the density, so it is rebuilt when the density changes.
        if (densityChanged || rememberedMagnifier === empty) {
            rememberedMagnifier = MagnifierModifierFunction(density, state, 0)
            composer.D(rememberedMagnifier)
        }
        val magnifierModifierFunction = rememberedMagnifier as Function1<*, *>

        val selectionMagnifier = androidx.compose.foundation.text.selection.c(function, magnifierModifierFunction)

        val magnifierModifier = ComposedModifierKt.a(
            modifier,
            InspectableValueKt.a,
            selectionMagnifier
        )
        // This closes the group opened by composer.K above, so every path must reach it.
        composer.C()

        magnifierModifier
    }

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

            16 -> {
        val fragment = target as UserImageStickerFragment
        val imported = p2 as Int
        val failed = p3 as Int

        // Either message is left out when its count is zero. The stickers are refreshed whether or
        // not a toast appears.
        val importFilter = if (failed > 0) {
            MiscUtils.joinIntAndStrings(failed, "已过滤", "项照片")
        } else {
            null
        }
        val importFailed = if (imported > 0) {
            "${imported}项照片导入失败"
        } else {
            null
        }

        val filterNotNull = listOf(importFilter, importFailed).filterNotNull()

        val format = filterNotNull.joinToString("，")
        if (format.length > 0) {
            Toast.makeText(fragment.requireContext(), format, Toast.LENGTH_SHORT).show()
        }
        fragment.refreshStickers()
        Unit
    }

            else -> {
                // The secondary constructor uses kind 17, which has no branch of its own and ends
                // up here. Any other unmatched kind also lands here and must hold a MutexImpl.
                val mutex = target as MutexImpl
                val e = p1 as Throwable?
                val unit = p2 as Unit?
                val context = p3 as CoroutineContext?
                MutexImpl.h.set(mutex, null)
                mutex.a(null)
                Unit
            }
        }
    }

}
