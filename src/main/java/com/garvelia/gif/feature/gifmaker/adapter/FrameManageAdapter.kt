package com.garvelia.gif.feature.gifmaker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.utils.UiUtil
import com.garvelia.R
import com.garvelia.common.recyclerview.ItemTouchHelperAdapter
import com.garvelia.databinding.AdapterGifFrameManageBinding
import com.garvelia.gif.feature.gifmaker.FrameManageActivity
import com.garvelia.gif.feature.gifmaker.view.FrameSource
import com.garvelia.gif.utils.GlideUtils
import unnamed.MultiActionClickListener
import unnamed.OnItemStartDragListener

/**
 * Grid adapter over frames, which is mutated in place by duplicate, move and dismiss; order badges
 * come from recalculateOrder.
 */
class FrameManageAdapter(
    val activity: FrameManageActivity,
    val frames: ArrayList<FrameSource>,
    val listener: OnItemStartDragListener
) : RecyclerView.Adapter<FrameManageAdapter.ViewHolder>(), ItemTouchHelperAdapter {

    var selectionMode = false
    val spanCount = 3
    val selectedPositions = mutableSetOf<Int>()
    var showNames = true



    companion object {
        /** "frame1_2" → "frame1" ;  "frame1" → "frame1" */
        fun stripSuffix(name: String): String {
            // Only the first '_' counts, and idx > 0 ignores a leading one: "a_b_2" stays
            // unchanged because "b_2" is not an integer.
            val idx = name.indexOf('_')
            return if (idx > 0 && name.substring(idx + 1).toIntOrNull() != null)
                name.substring(0, idx)
            else name
        }
    }

    /**
     * Badges are computed before the first bind so rows never show stale orderIndex values.
     */
    init {
        recalculateOrder(0)
    }

    /**
     * Inserts [count] independent copies of the frame at [sourcePosition].
     *
     * Each new frame gets a unique name — "{base}_N.{ext}" where N is the
     * smallest integer ≥ 1 not already used by any frame sharing the same
     * stripped base (e.g. "frame9" + "frame9_2" already exist →  new copy is "frame9_1.jpg").
     * The new frame is placed immediately right after the source.
     */
    fun duplicateFrames(sourcePosition: Int, count: Int) {
        val source = frames[sourcePosition]
        val toInsert = mutableListOf<FrameSource>()
        // Without a displayName, the file name from the path is used.
        val sourceName = source.displayName ?: source.imagePath.substringAfterLast('/')
        // "clip.png" gives "png"; a name with no dot gives "jpg".
        val ext  = sourceName.substringAfterLast('.', "jpg")
        val base = stripSuffix(sourceName.substringBeforeLast('.'))

        // Collect all suffixes already used by this base family
        val usedSuffixes = mutableSetOf<Int>()
        for (f in frames) {
            val fName = f.displayName ?: f.imagePath.substringAfterLast('/')
            val fName2 = fName.substringBeforeLast('.')
            // Families are grouped by stripped base, so "frame9.jpg" and "frame9_3.png" share one
            // family.
            if (stripSuffix(fName2) != base) continue
            val idx = fName2.indexOf('_')
            if (idx >= 0) fName2.substring(idx + 1).toIntOrNull()?.let { usedSuffixes += it }
        }
        // Find the smallest integer ≥ 1 not yet used
        var nextSuffix = 1
        while (nextSuffix in usedSuffixes) nextSuffix++
        repeat(count) {
            // Checked again on each copy: with {1,3} used and count 3, the copies get 2, 4 and 5.
            while (nextSuffix in usedSuffixes) nextSuffix++
            val newFrame = FrameSource(
                imagePath = source.imagePath   // same source file, independent entry
            )
            newFrame.displayName = "${base}_$nextSuffix.$ext"
            nextSuffix++                        // works correctly when loop runs count > 1
            toInsert.add(newFrame)
        }
        frames.addAll(sourcePosition + 1, toInsert)
        notifyItemRangeInserted(sourcePosition + 1, count)
        // Renumbering starts at the source row because every later row shifted; earlier rows keep
        // their indices.
        recalculateOrder(sourcePosition)
        notifyFramePositionChanged(sourcePosition)
        activity.viewModel._hasFrames.value = true
    }

    /** Selects every frame, or clears the selection when all are selected; true when all are now selected. */
    fun toggleSelectAll(): Boolean {
        val allSelected = selectedPositions.size == frames.size
        selectedPositions.clear()
        if (!allSelected) {
            selectedPositions.addAll(frames.indices)
        }
        notifyDataSetChanged()
        return !allSelected
    }

    fun notifyFramePositionChanged(fromIndex: Int){
        // The "framePosition" payload updates only the badge and disabled overlay, so images are
        // not reloaded.
        notifyItemRangeChanged(fromIndex, frames.size - fromIndex, "framePosition")
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        val binding = holder.binding
        val nameText = binding.tvLabel
        val onOffIcon = binding.viewDisable
        val dragIcon = binding.viewHandle
        val checkbox = binding.viewCheck
        val framePositionText = binding.tvFrameOrderText

        val item = frames[position]
        val isEnabled = item.isEnabled
        val orderIdx = item.orderIndex

        // No payload means a full bind; with payloads only the named parts are updated, then the
        // method returns early.
        if(payloads.isEmpty()){
            // Disabled frames have orderIndex 0, which shows as "-".
            framePositionText.text = if(orderIdx > 0) orderIdx.toString() else "-"
            onOffIcon.visibility = if (isEnabled) View.GONE else View.VISIBLE
            framePositionText.visibility = if (isEnabled) View.VISIBLE else View.GONE
            // The order badge (shown while enabled) and the disabled overlay toggle the frame.
            framePositionText.setOnClickListener(MultiActionClickListener(item, holder, this, 5))
            onOffIcon.setOnClickListener(MultiActionClickListener(item, holder, this, 5))
        } else {
            for(payload in payloads){
                if(payload == "framePosition") {
                    framePositionText.text = if (orderIdx > 0) orderIdx.toString() else "-"
                    onOffIcon.visibility = if (isEnabled) View.GONE else View.VISIBLE
                    framePositionText.visibility = if (isEnabled) View.VISIBLE else View.GONE
                } else if(payload == "selectionChanged"){
                    checkbox.isChecked = selectedPositions.contains(position)
                }
            }
            return
        }

        // Name label
        nameText.visibility = if (showNames) View.VISIBLE else View.GONE
        nameText.text = item.displayName ?: item.imagePath.substringAfterLast('/')

        // Load image via Glide into binding.frameImage
        val ctx = holder.itemView.context
        GlideUtils.loadImage(ctx, item.imagePath, binding.frameImage, true)

        if (selectionMode) {
            // ── Selection Mode: show checkbox, hide order badge & drag handle ──
            checkbox.visibility = View.VISIBLE
            checkbox.isChecked = selectedPositions.contains(position)
            framePositionText.visibility = View.GONE
            dragIcon.visibility = View.GONE
            // Long-press drag is switched off while selecting.
            holder.itemView.setOnLongClickListener(null)

            holder.itemView.setOnClickListener {
                // Selection is keyed by the adapter position captured at bind time, not by frame.
                if (selectedPositions.contains(position)) {
                    selectedPositions.remove(position)
                } else {
                    selectedPositions.add(position)
                }
                notifyItemChanged(position, "selectionChanged")
            }
        } else {
            // ── Normal Mode: show drag handle, hide checkbox ──
            checkbox.visibility = View.GONE
            dragIcon.visibility = View.VISIBLE
            // Touch drag — only initiates on a deliberate long-press
            holder.itemView.setOnLongClickListener {
                listener.onStartDrag(holder)
                true
            }

            holder.itemView.setOnClickListener {
                // In normal mode a tap shows this frame through the view model.
                val current = holder.adapterPosition
                if (current != RecyclerView.NO_POSITION) {
                    activity.viewModel._selectedIndex.value = current
                }
            }

            // Handle tap → start drag
            dragIcon.setOnClickListener {
                listener.onStartDrag(holder)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An empty payload list forces the full bind path.
        onBindViewHolder(holder, position, emptyList())
    }

    override fun getItemCount() = frames.size

    /** Called after drag-and-drop reorder — updates order badges */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Remove, then insert: moving 0 to 2 in [A,B,C] gives [B,C,A].
        val item = frames.removeAt(fromPosition)
        frames.add(toPosition, item)
        notifyItemMoved(fromPosition, toPosition)

        // A move can cross rows in either direction, so the whole list is renumbered.
        recalculateOrder(startIndex = 0)
        notifyFramePositionChanged(0)

        activity.viewModel._hasFrames.value = true

        return true
    }

    /**
     * Assigns each frame from [startIndex] on a 1-based order index
     * based on how many *previous enabled* frames it follows. Disabled frames always get 0.
     */
    fun recalculateOrder(startIndex: Int) {
            // Counting starts at 1 plus each enabled frame before startIndex: enabled, disabled,
            // enabled before it gives 3.
            var order = 1
            for (i in 0 until startIndex) {
                if (frames[i].isEnabled) order++
            }

            for (i in startIndex until frames.size) {
                val frame = frames[i]

                if (frame.isEnabled) {
                    frame.orderIndex = order++
                } else {
                    // Disabled frames take 0 and are not counted.
                    frame.orderIndex = 0
                }
            }
    }

    override fun onItemDismiss(position: Int) {
        frames.removeAt(position)
        notifyItemRemoved(position)
        recalculateOrder(position)
        notifyFramePositionChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.adapter_gif_frame_manage, parent, false)

        val binding = AdapterGifFrameManageBinding.bind(view)

        val ctx = parent.context
        val dm = UiUtil.getScreenResolution(ctx)
        // A 2dp gap per column is subtracted: at 1080px and 3x density, (1080 - 18) / 3 = 354px
        // cells.
        val dpi: Float = UiUtil.dpToPx(ctx, 2f).toFloat()

        val fullWidth = dm.width - (dpi * spanCount)
        val width = (fullWidth * 1.0f / spanCount).toInt()

        var params = binding.root.layoutParams
        params.width = width
        // Height equals width, keeping the cells square.
        params.height = width
        binding.root.layoutParams = params

        return ViewHolder(binding)
    }

    inner class ViewHolder(
        val binding: AdapterGifFrameManageBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
