/*
 * Shows one selectable item per width/height pair. Each row sizes its preview through a
 * ConstraintLayout dimension ratio and labels it with both numbers. A stroked, rounded border is
 * drawn only on the item at selectedPosition. A click moves that selection, rebinds the old and
 * new rows, then reports the position to onRatioClick.
 */
package com.garvelia.gif.feature.single.frag

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.FormatX
import com.lorretec.utils.UiUtil
import com.google.android.material.imageview.ShapeableImageView
import com.garvelia.gif.R

/**
 * 画布比例 RecyclerView 适配器。
 * 每个条目展示一个图片预览框（宽高比依据 widthRatio:heightRatio），
 * 并显示比例文字，选中项高亮边框。
 */
class CanvasRatioAdapter(
    private val ratios: List<Pair<Float, Float>>,
    private val onRatioClick: (Int) -> Unit,
) : RecyclerView.Adapter<CanvasRatioAdapter.ViewHolder>() {

  /**
   * Starts at 0, so the first ratio is highlighted before any click.
   */
  var selectedPosition: Int = 0

  override fun getItemCount(): Int = ratios.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_canvas_ratio, parent, false))

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val (wRatio, hRatio) = ratios[position]

    val layout = holder.preview.layoutParams as ConstraintLayout.LayoutParams
    // Built from the raw floats, so the pair (16f, 9f) gives "16.0:9.0"; reassigning layoutParams
    // on the next line applies it.
    layout.dimensionRatio = "$wRatio:$hRatio"
    holder.preview.layoutParams = layout

    // Unselected rows get a null background, which clears any border a recycled holder still
    // carries.
    holder.container.background = if (position == selectedPosition) {
      holder.container.context.let { ctx ->
        val color = ctx.getColor(R.color.purple_200)
        GradientDrawable().apply {
          setStroke(UiUtil.dpToPx(ctx, 2f), color)
          cornerRadius = UiUtil.dpToPx(ctx, 8f).toFloat()
        }
      }
    } else null

    holder.label.text = "${FormatX.formatFloat(wRatio)}:${FormatX.formatFloat(hRatio)}"
    // The position is captured at bind time and reported as is; the highlight moves to it.
    holder.container.setOnClickListener {
      val previous = selectedPosition
      selectedPosition = position
      // Both the old and the new row are rebound, so the border leaves one row and appears on the
      // other; clicking the already selected row just rebinds it twice.
      notifyItemChanged(previous)
      notifyItemChanged(position)
      onRatioClick(position)
    }
  }

  inner class ViewHolder(u: View) : RecyclerView.ViewHolder(u) {
    val container: View = u
    val previewContainer: ConstraintLayout = u.findViewById(R.id.preview_container)
    val preview: ShapeableImageView = u.findViewById(R.id.img_preview)
    val label: TextView = u.findViewById(R.id.txt_label)
  }
}
