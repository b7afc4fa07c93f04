/*
 * Shows a list of ARGB color ints as round swatches, puts a check icon on one of them, and passes
 * the tapped color to onColorClick. selectedIndex is the only state that changes. On each click it
 * takes the holder's current adapter position, every row is rebound, and then the color at that
 * index goes to the callback. The value 0 is drawn from a drawable resource instead of an oval
 * fill.
 */
package com.garvelia.gif.feature.single.frag

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.garvelia.gif.R

/**
 * selectedIndex is the position checked at first; a value outside 0 until items.size leaves every
 * row unchecked until a click.
 */
class ColorPickerAdapter(context: Context,
                         private val items: List<Int>,
                         private var selectedIndex: Int, private val onColorClick: (Int) -> Unit) : RecyclerView.Adapter<ColorPickerAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorView: View = itemView.findViewById(R.id.color_view)
        val checkView: ImageView = itemView.findViewById(R.id.iv_check)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val colorView = holder.colorView
        val checkView = holder.checkView
        val colorValue = items[position]
        // Color.TRANSPARENT is 0, so a transparent entry gets the resource background instead of
        // an oval that would not show.
        if(colorValue == 0){
            colorView.setBackgroundResource(R.drawable.gif_effect_transparent_bg)
        }else{
            val background = GradientDrawable()
            background.shape = GradientDrawable.OVAL
            background.setColor(colorValue)
            colorView.background = background
        }
        if(position == selectedIndex){
            checkView.visibility = View.VISIBLE
        }else{
            checkView.visibility = View.GONE
        }
        // 处理白色与透明之间的颜色冲突, 选择白色或者透明时候, 选择框显示黑色, 其他情况显示白色, 避免遮挡
        if(position == selectedIndex && (colorValue == Color.WHITE || colorValue == Color.TRANSPARENT)){
            // Both branches set a filter because bound holders are reused, and a row could
            // otherwise keep the black tint from an earlier binding.
            checkView.setColorFilter(Color.BLACK)
        }else{
            checkView.setColorFilter(Color.WHITE)
        }
        holder.itemView.setOnClickListener {

            // The position is read when the click happens rather than captured at bind time,
            // because rows can move after binding; NO_POSITION during a layout change ends the
            // click.
            val clickedPosition = holder.adapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedIndex = clickedPosition
            // A full refresh is needed so that the row that was checked before also loses its
            // check icon.
            notifyDataSetChanged()

            // The callback gets the color value, not the index, and only after the check has
            // moved.
            onColorClick(items[selectedIndex])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_color_selection_layout, parent, false))
}
