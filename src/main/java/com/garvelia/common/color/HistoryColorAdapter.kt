/*
 * Shows a fixed list of colours as circular cells and marks each cell equal to selectedColor with
 * a check view. Each cell's height is the screen width divided by columns. Tapping a different
 * colour updates selectedColor, redraws every cell and passes the colour to clickListener. Cells
 * match by value, so if the list holds a colour twice, both copies are checked.
 */
package com.garvelia.common.color

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.utils.UiUtil
import com.garvelia.R

class HistoryColorAdapter(
    private val columns: Int,
    private val colors: List<Int>,
    var selectedColor: Int?,
    private val clickListener: (Int) -> Unit,
) : RecyclerView.Adapter<HistoryColorAdapter.ColorViewHolder>() {
    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_history_color, parent, false)
        val context = parent.context
        // This is integer division; for example, a width of 1080 with 5 columns gives 216 px. A
        // columns value of 0 throws ArithmeticException.
        val colorPanelHeight = UiUtil.getScreenResolution(context).width / columns
        itemView.findViewById<View>(R.id.ch_item_container).let {
            val layoutParams = it.layoutParams
            layoutParams.height = colorPanelHeight
            it.layoutParams = layoutParams
        }
        return ColorViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = colors[position]
        holder.colorView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ColorStateList.valueOf(color))
        }

        // No cell is checked while selectedColor is null.
        val selected = color == selectedColor
        holder.checkView.isVisible = selected

        // Tapping the colour that is already selected does nothing, so clickListener fires only
        // on a real change.
        holder.itemView.setOnClickListener {
            if (selectedColor != color) {
                selectedColor = color
                // The whole list is refreshed because only the colour is stored, not the position
                // of the old checked cell. clickListener runs after selectedColor is already
                // updated.
                notifyDataSetChanged()
                clickListener.invoke(color)
            }
        }
    }

    inner class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorView: View
        val checkView: View

        init {
            // The !! fails when the holder is created if the item layout lacks either id.
            colorView = itemView.findViewById(R.id.ch_item_color)!!
            checkView = itemView.findViewById(R.id.action_check_status)!!
        }
    }
}
