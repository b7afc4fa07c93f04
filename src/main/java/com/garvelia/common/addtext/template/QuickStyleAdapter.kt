/*
 * Binds QuickStyle entries into preview rows. Each row turns its style into text properties
 * through QuickStyleFactory, renders them with a DrawTextHelper inside a TPreviewView, and reports
 * clicks through the constructor callback. List updates are diffed by id for identity and by full
 * data equality for content.
 */
package com.garvelia.common.addtext.template

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.R
import com.garvelia.common.addtext.DrawTextHelper

/**
 * Shows each quick style as a bold "T" preview; a click passes the bound item to styleClickListener.
 */
class QuickStyleAdapter(val styleClickListener: (QuickStyle) -> Unit) : ListAdapter<QuickStyle, QuickStyleAdapter.ViewHolder>(DIFF) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]

        // Build TextProperties from QuickStyle and set on the preview view
        val props = QuickStyleFactory.createTextProperties(item).duplicate()
        // The factory output is overridden for the thumbnail with text "T", font size 32 and bold,
        // whatever the style holds.
        props.text = "T"
        props.textStyle.fontSize = 32
        props.isBold = true
        val helper = DrawTextHelper(holder.preview.context, props)
        // Measuring happens before the helper is handed over, because assigning drawHelper does
        // not redraw by itself; invalidate below requests the repaint.
        helper.measure()
        holder.preview.drawHelper = helper
        holder.preview.invalidate()

        // The listener is set again on every bind, so the lambda always holds the item currently
        // shown in this row.
        holder.itemView.setOnClickListener { styleClickListener.invoke(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_custom_editor, parent, false)
        return ViewHolder(view)
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<QuickStyle>() {
            override fun areItemsTheSame(oldItem: QuickStyle, newItem: QuickStyle): Boolean {
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(oldItem: QuickStyle, newItem: QuickStyle): Boolean {
                return oldItem == newItem
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val preview: TPreviewView = itemView.findViewById(R.id.preview)
    }
}
