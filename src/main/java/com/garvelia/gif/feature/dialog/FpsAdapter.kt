/*
 * Binds FPS options to RecyclerView rows. Each row shows a label, an optional estimated frame
 * count and a count colour that marks options flagged as exceeded. Tapping a row passes its option
 * to the onFpsSelected callback given at construction, and the adapter never changes the list
 * itself.
 */
package com.garvelia.gif.feature.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.garvelia.R
import com.garvelia.gif.model.FpsOption

class FpsAdapter(
    options: ArrayList<FpsOption>,
    val onFpsSelected: (FpsOption) -> Unit,
) : RecyclerView.Adapter<FpsAdapter.ViewHolder>() {

    // Exposed as a read-only list
    val options: List<FpsOption> = options

    inner class ViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val labelText: TextView = root.findViewById(R.id.labelText)
        val fpsText: TextView = root.findViewById(R.id.fpsText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.simple_option_item, parent, false)
        return ViewHolder(root)
    }

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = options[position]
        val callback = item

        val ctx = holder.root.context

        // Example: desc "30 fps" with extra "smooth" shows "30 fps - smooth", while an empty extra
        // shows desc alone.
        holder.labelText.text = if (item.extra.isNotEmpty()) {
            "${item.desc} - ${item.extra}"
        } else {
            item.desc
        }

        val frameCount = item.estimatedFrames
        // A count of zero or below hides the text with GONE. Visibility is set in both branches
        // because recycled holders keep the previous row's state.
        if (frameCount > 0) {
            holder.fpsText.text = ctx.getString(R.string.est_format, frameCount)
            holder.fpsText.visibility = View.VISIBLE
        } else {
            holder.fpsText.visibility = View.GONE
        }

        // The colour is also set in both branches, so a recycled row never keeps an earlier
        // warning colour.
        if (item.isExceeded) {
            val warningColor = MaterialColors.getColor(holder.labelText, R.attr.colorError)
            holder.fpsText.setTextColor(warningColor)
        } else {
            val defaultColor = MaterialColors.getColor(holder.fpsText, R.attr.colorOnSurfaceVariant)
            holder.fpsText.setTextColor(defaultColor)
        }

        // Each bind replaces the row's listener, so a tap reports the option bound most recently.
        holder.root.setOnClickListener { onFpsSelected(callback) }
    }
}
