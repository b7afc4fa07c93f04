/*
 * Packs many unrelated no-argument actions into one Function0. caseIndex picks a branch, target is
 * cast to the type that branch needs, and invoke returns that branch's value or Unit. Several
 * branches fetch activity-scoped view models, some call a single method for its side effect, and
 * others build a new object from the target.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.unit.Density
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.github.pelvenor.fragment.FolderMediaFragment
import com.github.pelvenor.fragment.MediasFragment
import com.github.pelvenor.viewmodel.PickerViewModel
import com.garvelia.gif.feature.GifCropActivity
import com.garvelia.gif.feature.GifCropViewModel
import com.garvelia.gif.feature.GifEditorActivity
import com.garvelia.gif.feature.GifEditorViewModel
import com.garvelia.gif.feature.GifToVideoActivity
import com.garvelia.gif.feature.batch.BatchCompressCallbacks
import com.garvelia.gif.feature.compare.GIFCompareActivity
import com.garvelia.gif.feature.dialog.GIFMakerProgressDialog
import com.garvelia.gif.feature.gifmaker.FrameManageActivity
import com.garvelia.gif.feature.gifmaker.FrameManageViewModel
import com.garvelia.gif.feature.gifmaker.view.FrameIndexLineView
import com.garvelia.gif.feature.main.BaseMainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Holds one of several small no-argument lambdas; [caseIndex] selects which one runs on [target].
 */
class SwitchFunction0(val caseIndex: Int, val target: Any?) : () -> Any? {

    /**
     * Pairs a Function1 with caseIndex 14, the only branch that takes one, so invoke builds a
     * DrawerState starting Closed from it.
     */
    constructor(function: Function1<*, *>) : this(14, function)

    /**
     * Every branch casts target to a non-null type, so a null or mistyped target throws when
     * invoke runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Cases 0 and 15 both call q1 on a Density, with 125 and 400 respectively. Case 15
                // gets its Density from the DrawerState's a().
                val density = target as Density
                density.q1(125.0f)
            }
            1 -> {
                DrawModifierNodeKt.a(target as AndroidRippleNode)
                Unit
            }
            2 -> (target as TextContextMenuDataProvider).T0()
            // Each call returns a fresh iterator over the array.
            3 -> (target as Array<*>).iterator()
            4 -> {
                (target as BaseMainActivity).finish()
                Unit
            }
            5 -> (target as SelectionRegistrar).a()
            6 -> {
                val callbacks = target as BatchCompressCallbacks
                callbacks.onCancel.invoke()
                Unit
            }
            7 -> (target as SnapshotStateList<*>).size
            // Returns the target Rect itself.
            8 -> target as Rect
            9 -> {
                val group: ViewGroup = target as ComposeViewAdapter
                // This expects the adapter's first child to be a ComposeView, or the cast throws.
                // t() runs only when that view's first child is a ViewRootForTest, while
                // Snapshot.Companion.f() runs in either case.
                val child: View = (group.getChildAt(0) as ComposeView).getChildAt(0)
                if (child is ViewRootForTest) {
                    child.t()
                }
                Snapshot.Companion.f()
                Unit
            }
            10 -> (target as LegacyTextFieldState).layoutResult
            11 -> TextFieldScrollerPosition(target as Orientation, 0.0f)
            12 -> {
                val coordinates: LayoutCoordinates? = (target as CursorAnchorInfoController).a.c()
                if (coordinates != null && coordinates.d()) {
                    throw NullPointerException()
                }
                null
            }
            13 -> {
                (target as TextContextMenuSession).close()
                Unit
            }
            // The Function1 from the secondary constructor is passed as the DrawerState's second
            // argument.
            14 -> DrawerState(DrawerValue.Closed, target as Function1<DrawerValue, Boolean>)
            15 -> {
                val density: Density = (target as DrawerState).a()
                density.q1(400.0f)
            }
            16 -> {
                val fragment: Fragment = target as FolderMediaFragment
                var viewModel: PickerViewModel? = null
                // Case 16 and the else branch share this logic for two fragment types. A
                // PickerViewModel from the fragment's c0() activity is returned only when G() is
                // true and s() is non-null, and null otherwise. Because ViewModelProvider keeps
                // one instance per owner, fragments of the same activity get the same
                // PickerViewModel.
                if (fragment.G() && fragment.s() != null) {
                    val activity: FragmentActivity = fragment.c0()
                    viewModel = ViewModelProvider(activity)[PickerViewModel::class]
                }
                viewModel
            }
            17 -> FrameIndexLineView.initRecycleView(target as FrameIndexLineView)
            // Cases 18, 21 and 22 fetch a view model scoped to the target activity. Repeated calls
            // return the instance already stored for that activity instead of a new one.
            18 -> ViewModelProvider(target as FrameManageActivity)[FrameManageViewModel::class]
            19 -> {
                (target as GIFCompareActivity).onBack()
                Unit
            }
            20 -> {
                (target as GIFMakerProgressDialog).showLoading(true)
                Unit
            }
            21 -> ViewModelProvider(target as GifCropActivity)[GifCropViewModel::class]
            22 -> ViewModelProvider(target as GifEditorActivity)[GifEditorViewModel::class]
            23 -> {
                (target as GifToVideoActivity).viewModel.transGifToVideoTask.cancel()
                Unit
            }
            24 -> SuspendAnimationKt.i((target as CoroutineScope).coroutineContext)
            25 -> {
                // The input method service is looked up through a.context. The cast throws if
                // getSystemService returns null.
                val systemService = (target as InputMethodManagerImpl).a.context.getSystemService("input_method")
                systemService as InputMethodManager
            }
            26 -> {
                // DrawModifierNodeKt.a runs only when j is non-null, unlike case 1, where the
                // ripple node is always passed.
                val node: DrawModifierNode? = (target as LazyLayoutItemAnimator).j
                if (node != null) {
                    DrawModifierNodeKt.a(node)
                }
                Unit
            }
            27 -> (target as LazyListState).j().h()
            28 -> {
                val request = target as LegacyTextInputMethodRequest
                // The false argument is BaseInputConnection's fullEditor flag, so the connection
                // over request.a is created as a non-full editor.
                BaseInputConnection(request.a, false)
            }
            else -> {
                val fragment: Fragment = target as MediasFragment
                var viewModel: PickerViewModel? = null
                if (fragment.G() && fragment.s() != null) {
                    val activity: FragmentActivity = fragment.c0()
                    viewModel = ViewModelProvider(activity)[PickerViewModel::class]
                }
                viewModel
            }
        }
    }
}
