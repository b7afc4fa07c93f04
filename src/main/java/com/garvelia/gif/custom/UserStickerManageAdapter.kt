/*
 * Shows user stickers in a RecyclerView and wraps each UserSticker in a UserStickerItem that
 * carries a selection flag. setStickers replaces the whole list. setSelectionMode clears every
 * flag, rebinds all rows and reports 0 through stateHolder. In selection mode a checkbox tap
 * toggles one flag and reports the new selectedCount. Outside selection mode a long press starts a
 * drag through the activity's itemTouchHelper, and onItemMove reorders items and then notifies
 * orderListener.
 */
package com.garvelia.gif.custom

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.LogUtils
import com.lorretec.utils.UiUtil
import com.garvelia.common.recyclerview.ItemTouchHelperAdapter
import com.garvelia.R
import com.garvelia.gif.feature.gifmaker.imagesticker.UserStickerManager
import com.garvelia.gif.feature.gifmaker.imagesticker.model.UserSticker
import com.garvelia.gif.utils.GlideUtils

class UserStickerManageAdapter(
    private val activity: StickerManageActivity,
    val startFlowCallback: StartFlowCallback,
    private val stateHolder: (Int) -> Unit,
    private val orderListener: StickerFlowStarter,
) : RecyclerView.Adapter<UserStickerManageAdapter.StickerViewHolder>(), ItemTouchHelperAdapter {

    /**
     * Backing list in display order; its indices are the adapter positions used by every callback
     * below.
     */
    val items = mutableListOf<UserStickerItem>()

    var isSelectionMode = false
        private set
    /**
     * Counted on each read by scanning items, so it always matches the current flags.
     */
    val selectedCount: Int get() = items.count { it.isSelected }

    fun setSelectionMode(selection: Boolean) {
        isSelectionMode = selection
        // Flags are cleared on entering and on leaving selection mode, so each session starts with
        // nothing selected.
        items.forEach { it.isSelected = false }
        notifyDataSetChanged()
        stateHolder.invoke(0)
    }

    fun setStickers(stickers: List<UserSticker>) {
        items.clear()
        items.addAll(stickers.map { UserStickerItem(it) })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onItemDismiss(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Remove, then insert at toPosition: moving 0 to 2 in [A, B, C] gives [B, C, A].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val item = items[fromPosition]
        items.removeAt(fromPosition)
        items.add(toPosition, item)
        notifyItemMoved(fromPosition, toPosition)
        orderListener.invoke()
        return true
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        with(holder) {
            val checkBox = holder.checkBox
            val item = items[position]
            val sticker = item.sticker

            // Resolved on every bind, so the thumbnail is reloaded from the sticker's file each
            // time a row is rebound.
            val stickerFile =
                UserStickerManager.getStickerFile(activity, sticker).also {
                    LogUtils.debug("stickerFile: $it")
                }

            GlideUtils.loadImage(
                activity,
                stickerFile, thumbnail,
                false
            )

            val overlay = selectionOverlay

            // isChecked is synced only in selection mode; outside it, only the overlay's
            // visibility changes.
            if (isSelectionMode) {
                overlay.visibility = View.VISIBLE
                checkBox.isChecked = item.isSelected
            } else {
                overlay.visibility = View.GONE
            }

            // Outside selection mode taps do nothing; the count is reported after the flag flips,
            // so it includes this tap.
            checkBox.setOnClickListener {
                if (isSelectionMode) {
                    item.isSelected = !item.isSelected
                    notifyItemChanged(position)
                    stateHolder.invoke(selectedCount)
                }
            }
            // Recycled holders keep listeners from earlier binds, so the drag listener has to be
            // cleared explicitly here; while selecting, rows cannot be reordered.
            if (isSelectionMode) {
                itemView.setOnLongClickListener(null)
                return
            }

            itemView.setOnLongClickListener {
                // Returning true consumes the long press.
                startFlowCallback.activity.itemTouchHelper.startDrag(this)
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_sticker, parent, false)
        val container = view.findViewById<View>(R.id.container)
        val screenWidthPx =
            UiUtil.getScreenResolution(activity).width

        // 条目高度取屏幕宽度的四分之一
        val itemWidth = (screenWidthPx / 4)
        val params = container.layoutParams

        // Only the height is set; for example, a 1080 px wide screen gives cells 270 px tall.
        params.height = itemWidth
        container.layoutParams = params

        return StickerViewHolder(view)
    }

    /**
     * Finds its three views once at creation, so every later bind reuses them.
     */
    inner class StickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail = view.findViewById<ImageView>(R.id.ivThumb)
        val selectionOverlay = view.findViewById<View>(R.id.selectionOverlay)
        val checkBox = view.findViewById<CheckBox>(R.id.checkBox)
    }
}
