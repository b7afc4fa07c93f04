/*
 * Displays extracted frames in a RecyclerView and tracks which adapter positions the user has
 * selected. selectedFrames is the single source of selection state: checkbox taps go through
 * toggleSelected, drag selection calls setSelected through DragSelectReceiver, and selectAll,
 * invertSelection and resetSelection rewrite the whole list. onBindViewHolder reads that list to
 * draw the overlay and checkbox. Every change also reports the new selected count to listener.
 */
package com.garvelia.gif.feature.extract

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.dragselectrecyclerview.DragSelectReceiver
import com.lorretec.utils.UiUtil
import com.bumptech.glide.Glide
import com.google.android.material.checkbox.MaterialCheckBox
import com.garvelia.gif.R
import java.io.File
import unnamed.DragLongClickListener

class ExtractFrameDisplayAdapter(
    private val padding: Int,
     val files: ArrayList<File>
) : RecyclerView.Adapter<ExtractFrameDisplayAdapter.ViewHolder>(), DragSelectReceiver {
    /**
     * Holds positions, not files, in the order they were selected; setSelected never adds the same
     * position twice.
     */
    val selectedFrames = ArrayList<Int>()
    /**
     * Assigned in onCreateViewHolder, which always runs before a holder is bound, so the Glide
     * call in onBindViewHolder can use it.
     */
    lateinit var context: Context
    var listener: Listener? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView
        val overlay: View
        val checkBox: MaterialCheckBox
        val numberText: TextView

        init {
            image = itemView.findViewById(R.id.image)
            overlay = itemView.findViewById(R.id.overlay)
            checkBox = itemView.findViewById(R.id.check_box)
            numberText = itemView.findViewById(R.id.number_text)
        }
    }

    interface Listener {
        fun onExtractedCountChanged(count: Int)
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun isSelected(index: Int): Boolean = selectedFrames.contains(index)

    override fun isIndexSelectable(index: Int): Boolean = true

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vh: ViewHolder = holder
        val checkBox: MaterialCheckBox = vh.checkBox

        val file = files[position]
        // Frame numbers shown to the user start at 1.
        vh.numberText.text = (position + 1).toString()
        Glide.with(context).asDrawable().load(file).into(vh.image)

        val isSelected = selectedFrames.contains(position)
        val overlay = vh.overlay

        // Both branches set the overlay and the checkbox, because a recycled holder still shows
        // the previous item's state.
        if (isSelected) {
            overlay.visibility = View.VISIBLE
            checkBox.isChecked = true
        } else {
            overlay.visibility = View.GONE
            checkBox.isChecked = false
        }


        checkBox.setOnClickListener {
            // The position is read when the click happens, not taken from this bind, so the toggle
            // still hits the right item after the list shifts.
            toggleSelected(vh.adapterPosition)
        }
        // A new long-press listener is set on every bind, replacing the one left on a recycled
        // view.
        val longClickListener = DragLongClickListener(this, vh, 0)
        vh.itemView.setOnLongClickListener(longClickListener)

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        this.context = parent.context
        val v = LayoutInflater.from(context)
            .inflate(R.layout.item_picture, parent, false)
        // Each frame area is a third of the screen width minus padding tall; for example, 1080 px
        // wide with padding 60 gives 340 px.
        val width = UiUtil.getScreenResolution(context).width - this.padding
        val height = (width * 1f / 3).toInt()

        val imageFrame = v.findViewById<View>(R.id.image_frame)
        val params = imageFrame.layoutParams
        params.height = height
        imageFrame.layoutParams = params
        return ViewHolder(v)
    }

    private fun toggleSelected(position: Int) {
        val select = !selectedFrames.contains(position)
        setSelected(position, select)
    }

    /**
     * Adding only absent positions keeps repeated drag callbacks from duplicating entries; only
     * the affected item is redrawn.
     */
    override fun setSelected(index: Int, selected: Boolean) {
        Log.d("MainAdapter", "setSelected(" + index + ", " + selected + ")")
        if (!selected) {
            this.selectedFrames.remove(index)
        } else if (!this.selectedFrames.contains(index)) {
            this.selectedFrames.add(index)
        }
        notifyItemChanged(index)
        listener?.onExtractedCountChanged( this.selectedFrames.size)
    }

    fun selectAll() {
        selectedFrames.clear()
        selectedFrames.addAll(files.indices)
        selectionChanged()
    }

    fun invertSelection() {
        // For example, with 5 frames and {1, 3} selected, the result is {0, 2, 4}.
        val inverted = files.indices.filter { !selectedFrames.contains(it) }
        selectedFrames.clear()
        selectedFrames.addAll(inverted)
        selectionChanged()
    }

    fun resetSelection() {
        selectedFrames.clear()
        selectionChanged()
    }

    private fun selectionChanged() {
        // A full refresh is used because any number of items may have changed state.
        notifyDataSetChanged()
        listener?.onExtractedCountChanged(selectedFrames.size)

    }
}
