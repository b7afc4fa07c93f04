/*
 * Handles a tap on one item of a media selection list. Kind picks the adapter: 0 is audio, 2 is
 * image and video, 3 is motion, and any other value throws IllegalArgumentException. All three
 * branches follow the same rule. An item that is already selected is passed to toggleSelection. A
 * new item goes through only while fewer than maxSelectCount are selected. At the limit, a
 * formatted message goes to the selection listener, if one is set, and the row is refreshed with
 * the "selection_changed" payload.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.media.MediaStoreItem
import com.lorretec.media.motion.BaseMediaItem
import com.github.lorlezo.adapter.AudioContentAdapter
import com.github.lorlezo.adapter.ImageVideoContentAdapter
import com.github.lorlezo.adapter.MotionContentAdapter

class MultiClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val target: Any,
    val position: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val item = adapter as AudioContentAdapter
                val mediaItem = target as MediaStoreItem
                val selected = item.selectedItems
                val count = selected.indexOf(mediaItem)
                val maxSelectCount = item.maxSelectCount
                // indexOf returns -1 for an absent item, so count + 1 > 0 means the item is
                // already selected. A selected item reaches toggleSelection even at the limit.
                if (count + 1 > 0) {
                    item.toggleSelection(mediaItem, position)
                } else if (selected.size >= maxSelectCount) {
                    // Limit reached: report it and refresh the item instead of selecting
                    val listener = item.selectionListener
                    if (listener != null) {
                        // With no context, the listener still gets a message, but it is empty.
                        val message = item.context?.getString(R.string.define_max_select_audio, maxSelectCount) ?: ""
                        listener.onMaxSelected(message)
                    }
                    // The payload makes RecyclerView rebind just this row, and nothing is
                    // selected.
                    item.notifyItemChanged(position, "selection_changed")
                } else {
                    item.toggleSelection(mediaItem, position)
                }
            }
            2 -> {
                val item = adapter as ImageVideoContentAdapter
                val mediaItem = target as MediaStoreItem
                val selected = item.selectedItems
                val count = selected.indexOf(mediaItem)
                // The inverse test: true when the item is not selected yet.
                if (count + 1 <= 0) {
                    // 是否选中至最大数量，忽略本次未选中逻辑
                    if (selected.size >= item.maxSelectCount) {
                        val listener = item.selectionListener
                        if (listener != null) {
                            val message = item.context?.getString(R.string.define_max_select_video, item.maxSelectCount) ?: ""
                            listener.onMaxSelected(message)
                        }
                        item.notifyItemChanged(position, "selection_changed")
                        return
                    }
                    item.toggleSelection(mediaItem, position)
                } else {
                    item.toggleSelection(mediaItem, position)
                }
            }
            3 -> {
                val item = adapter as MotionContentAdapter
                val mediaItem = target as BaseMediaItem

                val selected = item.selectedItems
                val index = selected.indexOf(mediaItem)
                val isContained = index + 1 > 0

                val maxSelectCount = item.maxSelectCount
                if (isContained) {
                    item.toggleSelection(mediaItem, position)
                } else {
                    // 是否选中至最大数量，忽略本次未选中逻辑
                    if (selected.size >= maxSelectCount) {
                        val listener = item.selectionListener
                        if (listener != null) {
                            val message = item.context?.getString(R.string.define_max_select_motion, maxSelectCount) ?: ""
                            listener.onMaxSelected(message)
                        }
                        item.notifyItemChanged(position, "selection_changed")
                        return
                    }

                    item.toggleSelection(mediaItem, position)
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
