/*
 * Binds motion-photo items to square grid cells. selectedItems keeps selection order, and each
 * cell's badge number is its 1-based index there. Full binds load the cover through GlideUtils and
 * set up single or multi mode from maxSelectCount. A bind with the "selection_changed" payload
 * refreshes only the badge. onCreateViewHolder records the parent context and rebuilds the two
 * circle drawables from style, so a style set later reaches only holders created after it.
 */
package com.github.lorlezo.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.lorlezo.SelectStyle
import com.github.lorlezo.Utils
import com.github.lorlezo.databinding.AdapterVideoCompressSeletorContentBinding
import com.github.lorlezo.util.GlideUtils
import com.lorretec.media.motion.BaseMediaItem
import unnamed.MultiActionClickListener
import unnamed.MultiClickListener

/**
 * 动态照片网格。单选（上限 1）时点击直接交给监听器，多选时点击切换选中，数量到上限后不再增加。
 */
class MotionContentAdapter(
    val maxSelectCount: Int,
) : RecyclerView.Adapter<MotionContentAdapter.ViewHolder>() {

    /**
     * Mirrors SelectionListener, but its item click carries a BaseMediaItem.
     */
    interface OnMotionContentAdapterListener {
        fun onSelectionChanged()

        fun onMaxSelected(msg: String)

        fun onItemClick(item: BaseMediaItem)
    }

    /**
     * While items is null the grid is empty, because getItemCount returns 0.
     */
    var items: List<BaseMediaItem>? = null
    val selectedItems = ArrayList<BaseMediaItem>()
    var style: SelectStyle? = null
    var keyword: String? = null
    var selectionListener: OnMotionContentAdapterListener? = null
    /**
     * Set in onCreateViewHolder and used by onViewRecycled to clear Glide loads; while it is null,
     * recycling clears nothing.
     */
    var context: Context? = null

    private var unSelectedDrawable: LayerDrawable? = null
    private var selectedDrawable: LayerDrawable? = null
    private val selectedColor = Color.parseColor("#7F000000")

    override fun getItemCount(): Int = items?.size ?: 0

    fun toggleSelection(item: BaseMediaItem, position: Int) {
        // Membership and removal use equals(). For example, removing A from [A, B, C] turns B's
        // badge from 2 into 1.
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
            // 其余选中项的序号会变化，全部刷新
            notifyDataSetChanged()
        } else {
            // The appended item takes the highest number and the other numbers stay the same, so
            // only this cell is rebound, with the payload.
            selectedItems.add(item)
            notifyItemChanged(position, "selection_changed")
        }
        selectionListener?.onSelectionChanged()
    }

    override fun onViewRecycled(holder: ViewHolder) {
        val ctx = context ?: return
        Glide.with(ctx).clear(holder.binding.coverImage)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Delegating with an empty payload list forces a full bind.
        onBindViewHolder(holder, position, ArrayList())
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val binding = holder.binding
        // With no items the holder is left showing whatever it held before.
        val item = items?.get(position) ?: return
        // RecyclerView may merge several payloads into one bind; any "selection_changed" among
        // them skips the cover reload.
        if (payloads.contains("selection_changed")) {
            updateSelection(binding, item)
            return
        }
        GlideUtils.loadImage(binding.root.context, item.uri, binding.coverImage)
        binding.sizeText.setTextColor(style?.textSecond ?: 0)
        binding.sizeText.text = item.displayName
        binding.actionButton.visibility = View.GONE
        binding.overlayFrame.visibility = View.GONE
        // Any cap of 1 or less, including 0 or a negative value, uses single mode: the selection
        // frame and divider are hidden, and the click goes to an item-click listener.
        if (maxSelectCount <= 1) {
            binding.containerFrame.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.footerLayout.setOnClickListener(MultiActionClickListener(this, holder, item, 10))
        } else {
            binding.divider.visibility = View.VISIBLE
            binding.containerFrame.visibility = View.VISIBLE
            updateSelection(binding, item)
            binding.footerLayout.setOnClickListener(MultiClickListener(this, item, position, 3))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val ctx = parent.context
        context = ctx
        // Both drawables are rebuilt on every holder creation; with no style the colour passed is
        // 0.
        unSelectedDrawable = Utils.createCircleDrawable(style?.colorAccent ?: 0, ctx, false)
        selectedDrawable = Utils.createCircleDrawable(style?.colorAccent ?: 0, ctx, true)
        val binding = AdapterVideoCompressSeletorContentBinding.inflate(LayoutInflater.from(ctx), parent)
        // 正方形格子，宽为 (屏宽 - 24dp) / 3
        val size = ((Utils.getScreenSize(ctx).first - Utils.dpToPx(ctx, 24f)) / 3f).toInt()
        // Only the height is set here; the cell's width comes from the layout and the grid.
        val params = binding.badgeFrame.layoutParams
        params.height = size
        binding.badgeFrame.layoutParams = params
        return ViewHolder(binding)
    }

    private fun updateSelection(binding: AdapterVideoCompressSeletorContentBinding, item: BaseMediaItem) {
        // indexOf returns -1 for an unselected item, which becomes 0 here; a selected item gets
        // its position counted from 1.
        val selectedIndex = selectedItems.indexOf(item) + 1
        if (selectedIndex > 0) {
            binding.imageView.setImageDrawable(selectedDrawable)
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = selectedIndex.toString()
            // The divider is tinted while the item is selected, and its background is removed when
            // it is not.
            binding.divider.setBackgroundColor(selectedColor)
        } else {
            binding.imageView.setImageDrawable(unSelectedDrawable)
            binding.titleText.visibility = View.GONE
            binding.divider.background = null
        }
    }

    /**
     * The holder's itemView is footerLayout, the same view that receives the click listeners in
     * onBindViewHolder.
     */
    class ViewHolder(
        val binding: AdapterVideoCompressSeletorContentBinding,
    ) : RecyclerView.ViewHolder(binding.footerLayout)
}
