package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garvelia.databinding.PkActivityGifFrameExtractBinding
import com.garvelia.gif.custom.UserStickerManageAdapter
import com.garvelia.gif.feature.extract.ExtractFrameDisplayAdapter
import com.garvelia.gif.feature.gifmaker.FrameManageActivity
import com.garvelia.gif.feature.gifmaker.adapter.FrameManageAdapter

/**
 * Mode 0 starts drag selection on the frame extraction list. Mode 1 starts a drag on the frame
 * manage list, and any other mode starts one on the sticker list.
 */
class DragLongClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder,
    private val mode: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        if (mode == 0) {
            val extractAdapter = adapter as ExtractFrameDisplayAdapter
            val extractHolder = holder as ExtractFrameDisplayAdapter.ViewHolder
            val finishListener = extractAdapter.finishListener
            // Without a finish listener, the press is still consumed but nothing starts.
            if (finishListener != null) {
                val adapterPosition = extractHolder.c()
                val dragSelectRecyclerView = (finishListener.activity.binding as PkActivityGifFrameExtractBinding).recyclerView
                // Begin drag selection at the pressed item unless one is already active
                if (!dragSelectRecyclerView.K0) {
                    // These fields are cleared to -1 before the pressed item is marked and stored
                    // in them, so a new selection never carries over positions from an earlier
                    // one.
                    dragSelectRecyclerView.H0 = -1
                    dragSelectRecyclerView.L0 = -1
                    dragSelectRecyclerView.M0 = -1
                    dragSelectRecyclerView.I0.d(adapterPosition, true)
                    dragSelectRecyclerView.K0 = true
                    dragSelectRecyclerView.J0 = adapterPosition
                    dragSelectRecyclerView.H0 = adapterPosition
                    dragSelectRecyclerView.V0?.a()
                }
            }
            // Every branch consumes the long click, so no regular click follows it.
            return true
        } else if (mode == 1) {
            val manageAdapter = adapter as FrameManageAdapter
            val manageHolder = holder as FrameManageAdapter.ViewHolder
            (manageAdapter.listener.firstView as FrameManageActivity).itemTouchHelper?.s(manageHolder)
            return true
        } else {
            val stickerAdapter = adapter as UserStickerManageAdapter
            val stickerHolder = holder as UserStickerManageAdapter.StickerViewHolder
            stickerAdapter.startFlowCallback.activity.itemTouchHelper.s(stickerHolder)
            return true
        }
    }
}
