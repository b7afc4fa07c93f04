/*
 * Lists saved text templates, drawing each row's preview with a DrawTextHelper built from the
 * template's properties. Taps on the favorite button and on the selection overlay go to the two
 * callbacks passed in. DiffUtil matches rows by template id and rebinds a row when any field
 * differs. editMode decides whether the overlay is shown and clickable.
 */
package com.garvelia.common.addtext.template

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.garvelia.common.addtext.DrawTextHelper

class TextTemplateStyleAdapter(
    private val onItemClick: (templateProperties: TextTemplateStyle) -> Unit,
    private val onFavoriteClick: (templateProperties: TextTemplateStyle) -> Unit
) : ListAdapter<TextTemplateStyle, TextTemplateStyleAdapter.TemplateViewHolder>(DIFF) {

    /**
     * Read only while binding, so rows pick up a change only when they are bound again; set it
     * before submitList.
     */
    var editMode: Boolean = false

    class TemplateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val previewView: TextTemplatePreviewView = view.findViewById(R.id.preview_view)
        val actionButton: MaterialButton = view.findViewById(R.id.btn_favorite)
        val selectionOverlay: View = view.findViewById(R.id.selection_overlay)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_text_template, parent, false)
        return TemplateViewHolder(view)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val templateStyle = getItem(position)

        // A fresh helper is built on every bind and measured before it is handed to the preview
        // view. The view is then invalidated so it redraws with the new helper.
        val drawTextHelper = DrawTextHelper(
            holder.previewView.context,
            templateStyle.properties
        )
        drawTextHelper.measure()
        holder.previewView.drawHelper = drawTextHelper
        holder.previewView.invalidate()

        holder.actionButton.setOnClickListener{
            onFavoriteClick(templateStyle)
        }

        val overlay = holder.selectionOverlay
        if (editMode) {
            overlay.visibility = View.VISIBLE
            overlay.setOnClickListener {
                onItemClick(templateStyle)
            }
        } else {
            // Outside edit mode the overlay is hidden, so a template can be applied through it
            // only while editing.
            overlay.visibility = View.GONE
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<TextTemplateStyle>() {
            override fun areItemsTheSame(
                oldItem: TextTemplateStyle,
                newItem: TextTemplateStyle
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: TextTemplateStyle,
                newItem: TextTemplateStyle
            ): Boolean = oldItem == newItem
        }
    }
}
