/*
 * Routes a long press on a list item to one of three drag actions, chosen by the mode given at
 * construction. Mode 0 starts drag selection in the frame-extraction list. Mode 1 passes the
 * holder to the frame-management adapter's listener. Any other mode starts an item-touch drag in
 * the sticker list. The adapter and holder must be the types that mode expects, or the casts
 * throw.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garvelia.gif.feature.GifToImagesActivity
import com.garvelia.gif.custom.UserStickerManageAdapter
import com.garvelia.gif.feature.extract.ExtractFrameDisplayAdapter
import com.garvelia.gif.feature.gifmaker.adapter.FrameManageAdapter

class DragLongClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder,
    private val mode: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        if (mode == 0) {
            val extractAdapter = adapter as ExtractFrameDisplayAdapter
            val extractHolder = holder as ExtractFrameDisplayAdapter.ViewHolder
            // If the listener is absent or of another type, nothing starts, but the press is still
            // consumed because the branch returns true.
            val finishListener = extractAdapter.listener as? GifToImagesActivity.FrameExtractFinishListener
            if (finishListener != null) {
                val adapterPosition = extractHolder.bindingAdapterPosition
                // Begins drag selection at the pressed item; the touch listener marks it selected.
                finishListener.activity.dragSelectTouchListener?.setIsActive(true, adapterPosition)
            }
            // Every branch returns true, so the long press counts as handled and no further
            // long-click handling runs for it.
            return true
        } else if (mode == 1) {
            val manageAdapter = adapter as FrameManageAdapter
            val manageHolder = holder as FrameManageAdapter.ViewHolder
            manageAdapter.listener.onStartDrag(manageHolder)
            return true
        } else {
            val stickerAdapter = adapter as UserStickerManageAdapter
            val stickerHolder = holder as UserStickerManageAdapter.StickerViewHolder
            // The sticker drag goes through the activity's ItemTouchHelper, which then moves the
            // holder under the finger.
            stickerAdapter.startFlowCallback.activity.itemTouchHelper.startDrag(stickerHolder)
            return true
        }
    }
}
