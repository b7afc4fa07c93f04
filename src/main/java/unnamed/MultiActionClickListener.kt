/*
 * Handles clicks for several adapters and dialogs with one listener class: the integer `type`
 * picks a branch, and each branch casts `first`, `second` and `third` to the types it expects. The
 * casts are unchecked, so if a caller pairs a `type` with arguments in the wrong order, the click
 * fails with a ClassCastException. Types 4, 6 and any other value not listed throw
 * NullPointerException. Types 8 and 9 drive the keyframe dialog that StickerMenuClickListener
 * builds.
 */
package unnamed

import android.graphics.Point
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.lorretec.media.MediaStoreItem
import com.lorretec.media.motion.FolderItem
import com.lorretec.picker.MediaFolder
import com.garvelia.common.addtext.FontItem
import com.garvelia.common.color.ColorItem
import com.garvelia.common.color.ColorSource
import com.garvelia.common.color.GradientDirection
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.dialog.ResolutionAdjustDialog
import com.garvelia.gif.feature.gifmaker.adapter.KeyframeAdapter
import com.garvelia.gif.feature.gifmaker.model.DraftPreviewModel
import com.garvelia.gif.feature.gifmaker.view.FrameSource

/**
 * Click listener shared by several adapters and dialogs; [type] selects the action
 * and [first], [second] and [third] carry its arguments.
 */
class MultiActionClickListener(val first: Any?, val second: Any?, val third: Any?, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // NONE and PRESET mark the item as selected in the layout's adapter and then close.
            // PICKER only calls onApply and does not close here. PALETTE, MATERIAL_DESIGN and
            // HISTORY call their listener callback and then close. Nothing happens if the adapter
            // has no itemListener.
            1 -> { val adapter=first as com.garvelia.common.color.ColorPickerAdapter; val item=second as ColorItem; val holder=third as com.garvelia.common.color.ColorPickerAdapter.ViewHolder; val listener=adapter.itemListener?:return; val layout=listener.layout; when(item.source){ ColorSource.NONE->{layout.adapter?.setSelectedItem(item);layout.notifyListenerClosed()}; ColorSource.PRESET->{layout.adapter?.setSelectedItem(item);layout.notifyListenerClosed()}; ColorSource.PICKER->{layout.listener?.onApply(layout)}; ColorSource.PALETTE->{layout.listener?.onPalettePick(layout);layout.notifyListenerClosed()}; ColorSource.MATERIAL_DESIGN->{layout.listener?.onMaterialPick(layout);layout.notifyListenerClosed()}; ColorSource.HISTORY->{layout.listener?.onHistoryPick(layout);layout.notifyListenerClosed()} } }
            // The long-click callback gets the holder's current adapter position, the bound model
            // and the holder, in that order.
            2 -> { val holder=third as com.garvelia.gif.feature.gifmaker.draft.DraftPreviewAdapter.ViewHolder; (first as com.garvelia.gif.feature.gifmaker.draft.DraftPreviewAdapter).longClickListener.invoke(holder.bindingAdapterPosition,second as DraftPreviewModel,holder) }
            // The selected position is stored before the listener check, so it changes even when
            // no listener is attached.
            3 -> { val holder=first as com.github.lorlezo.FolderAdapter.ViewHolder; val adapter=second as com.github.lorlezo.FolderAdapter; val folder=third as MediaFolder; adapter.selectedPosition=holder.bindingAdapterPosition; val position=adapter.selectedPosition; val listener=adapter.clickListener?:return; listener.onFolderClick(folder, position) }
            // Toggles whether the frame is enabled, then reorders and notifies from the clicked
            // position onward. Finally it sets `_hasFrames` to true whichever way the flag
            // flipped.
            5 -> { val source=first as FrameSource; val holder=second as com.garvelia.gif.feature.gifmaker.adapter.FrameManageAdapter.ViewHolder; val adapter=third as com.garvelia.gif.feature.gifmaker.adapter.FrameManageAdapter; source.isEnabled=!source.isEnabled; val position=holder.bindingAdapterPosition; adapter.recalculateOrder(position); adapter.notifyFramePositionChanged(position); adapter.activity.viewModel._hasFrames.value=true }
            // The item goes to the selection listener only when one is set; otherwise the click
            // does nothing.
            7 -> { val adapter=first as com.github.lorlezo.adapter.ImageVideoContentAdapter; val holder=second as com.github.lorlezo.adapter.ImageVideoContentAdapter.ViewHolder; val item=third as MediaStoreItem; val listener=adapter.selectionListener?:return; holder.bindingAdapterPosition; listener.onItemClick(item) }
            // Select-all toggle. With 3 keyframes and 1 checked, the checked set is refilled with
            // all 3 frame indices, the listener gets 3 and the button shows unselect_all. With all
            // 3 already checked, it is cleared, the listener gets 0 and the button shows
            // select_all.
            8 -> { val adapter=first as KeyframeAdapter; val button=second as Button; val activity=third as GifMakerActivity; val selection=adapter.listener; val checked=adapter.checkedFrames; if (checked.size<adapter.keyframes.size){checked.clear();adapter.keyframes.forEach{checked.add(it.frameIndex)};adapter.notifyDataSetChanged();selection.invoke(checked.size)}else{checked.clear();adapter.notifyDataSetChanged();selection.invoke(0)}; button.text=activity.getString(if(checked.size==adapter.keyframes.size) R.string.unselect_all else R.string.select_all) }
            // The dialog is dismissed first, and then the action receives a new list copied from
            // the checked frames.
            9 -> { val dialog=first as AlertDialog; val adapter=second as KeyframeAdapter; val action=third as ProgressOrStickerAction; dialog.dismiss(); action.invoke(adapter.checkedFrames.toList()) }
            10 -> { val adapter=first as com.github.lorlezo.adapter.MotionContentAdapter; val holder=second as com.github.lorlezo.adapter.MotionContentAdapter.ViewHolder; val item=third as com.lorretec.media.motion.BaseMediaItem; val listener=adapter.selectionListener?:return; holder.bindingAdapterPosition; listener.onItemClick(item) }
            // Unlike type 3, the folder listener receives only the folder, although the selected
            // position is still stored first.
            11 -> { val holder=first as com.github.lorlezo.MotionFolderAdapter.ViewHolder; val adapter=second as com.github.lorlezo.MotionFolderAdapter; val folder=third as FolderItem; adapter.selectedPosition=holder.bindingAdapterPosition; val listener=adapter.onFolderClickListener?:return; listener.onFolderClick(folder) }
            else -> throw NullPointerException()
        }
    }
}
