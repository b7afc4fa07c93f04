/*
 * Binds a list of width:height points to grid items, each showing a ratio preview, a label and an
 * oval background, with one item highlighted by selectedIndex. Both a tap and setSelectedRatio
 * move the selection, then redraw every item with notifyDataSetChanged. Only a tap reports the
 * ratio to the listener. The colours come from the context captured in onCreateViewHolder, so
 * binding relies on a holder having been created first.
 */
package com.garvelia.common.crop

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.gif.feature.gifmaker.widget.GIfAspectRatioView
import java.util.Locale

class AspectRatioAdapter(private val ratios: ArrayList<Point>) :
    RecyclerView.Adapter<AspectRatioAdapter.ViewHolder>() {

    /**
     * Index into ratios of the highlighted item; it starts on the first entry.
     */
    private var selectedIndex = 0
    private lateinit var context: Context

    var listener: OnAspectRatioChangedListener? = null

    /**
     * Compares points by their x and y values rather than by instance. It returns early when the
     * ratio is already selected, and it leaves the selection alone when no entry matches. ratios
     * must not be empty, because ratios[selectedIndex] is read first.
     */
    fun setSelectedRatio(ratio: Point) {
        val currentPoint = ratios[selectedIndex]
        if (currentPoint.x == ratio.x && currentPoint.y == ratio.y) {
            return
        }

        for (i in ratios.indices) {
            val point = ratios[i]
            if (point.x == ratio.x && point.y == ratio.y) {
                if (i >= 0 && i < ratios.size) {
                    selectedIndex = i
                }
                // This runs once per match, so if the list holds the same ratio twice, the last
                // match becomes selected.
                this.notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return ratios.size;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val titleView: TextView = holder.titleView
        val ratioView: GIfAspectRatioView = holder.ratioView
        val selectRatio: Point = ratios[position]
        val isSelected = selectedIndex == position;

        val titleColor = (if (isSelected) context?.getColor(R.color.gif_color_icon_title) else context?.getColor(
            R.color.gif_color_text_title
        ))!!
        val ratioColor = context.getColor(R.color.gif_color_text_title)
        val bg = holder.itemBackground

        // A fresh oval is built on each bind, filled with the highlight colour when selected and
        // the faded text colour otherwise.
        val bgDrawable = GradientDrawable()
        bgDrawable.shape = GradientDrawable.OVAL
        bgDrawable.color = ColorStateList.valueOf(
            if (isSelected) context.getColor(R.color.gif_color_icon_title) else context.getColor(
                R.color.gif_color_text_title_20
            )
        )
        bg.background = bgDrawable


        // A point with both parts zero or below, such as the (0,0) from AspectRatios.zeroRatio,
        // gets the free-crop label instead of an x:y label.
        if (selectRatio.x <= 0 && selectRatio.y <= 0) {
            ratioView.color = ratioColor
            ratioView.setAspectRatio(selectRatio.x, selectRatio.y)
            titleView.setTextColor(titleColor)
            titleView.setText(R.string.clip_free)

        } else {
            ratioView.color = ratioColor
            ratioView.setAspectRatio(selectRatio.x, selectRatio.y)
            titleView.setTextColor(titleColor)
            // For example, Point(16, 9) is shown as "16:9".
            titleView.text=String.format(Locale.getDefault(), "%s:%s", selectRatio.x,selectRatio.y)
        }

        ratioView.invalidate()

        // The listener captures position and selectRatio at bind time. Since every selection
        // change rebinds all items, each listener is refreshed before it can go stale.
        holder.itemView.setOnClickListener {
            selectedIndex = position
            this.notifyDataSetChanged()
            listener?.onAspectRatioChanged(selectRatio.x, selectRatio.y)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context;
        val layoutInflater = LayoutInflater.from(context)
        val itemView = layoutInflater.inflate(R.layout.item_gif_aspect_ratio, parent, false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val ratioView: GIfAspectRatioView = itemView.findViewById(R.id.gif_ratio_view)
        val titleView: TextView = itemView.findViewById(R.id.tv_ratio_title)
        val itemBackground: View = itemView.findViewById(R.id.item_background)
    }
}
