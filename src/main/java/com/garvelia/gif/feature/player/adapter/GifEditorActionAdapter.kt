/*
 * Backs a RecyclerView list of editor actions: each row shows the action's icon and label from its
 * resource ids, and a tap on the row container passes that row's action to the dispatcher. View
 * holders are built by inflating the row layout and looking up four child views by id, in a fixed
 * order. Construction fails with a NullPointerException naming the first id that cannot be found.
 * Only the row at position 0 shows the indicator view.
 */
package com.garvelia.gif.feature.player.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.garvelia.R
import com.garvelia.databinding.ItemGifEditorActionBinding
import com.garvelia.gif.feature.GifEditorActivity
import com.garvelia.gif.feature.GifEditorActionDispatcher
import com.garvelia.gif.feature.player.data.GifEditorAction

/**
 * Shows one row per editor action. Tapping a row hands that row's action to the dispatcher.
 */
class GifEditorActionAdapter(
    private val activity: GifEditorActivity,
    private val actions: List<GifEditorAction>,
    private val callback: GifEditorActionDispatcher,
) : RecyclerView.Adapter<GifEditorActionAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return actions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = actions[position]
        val isFirst = position == 0
        holder.binding.apply {
            icon.setImageResource(item.iconRes)
            label.setText(item.textRes)
            // Must set both states, because recycled views keep the visibility from their last
            // bind: a holder that showed row 0 and is rebound to row 3 would keep its indicator
            // without the GONE branch.
            indicator.visibility = if (!isFirst) View.GONE else View.VISIBLE
            // The listener captures the row's item, so it is replaced on every bind; a recycled
            // row never dispatches the action it showed before.
            container.setOnClickListener {
                callback.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params of the row root are resolved.
        val view = LayoutInflater.from(
            activity,
        ).inflate(R.layout.item_gif_editor_action, parent, false)
        // Id of the child view that is looked up; reported if it is missing
        var missingId = R.id.action_indicator
        // Each lookup runs only if the previous view was found, and missingId is advanced just
        // before each lookup. So when one fails, missingId still holds that view's id for the
        // error message.
        val indicator = ViewBindings.findChildViewById<View>(view, missingId)
        if (indicator != null) {
            missingId = R.id.icon_image
            val icon = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (icon != null) {
                missingId = R.id.sticker_overlay_container
                val container = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                if (container != null) {
                    missingId = R.id.action_label
                    val label = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (label != null) {
                        val binding = ItemGifEditorActionBinding(view as LinearLayout, indicator, icon, container, label)
                        return ViewHolder(binding)
                    }
                }
            }
        }
        // Reached only when one of the nested checks fails; getResourceName turns the stored id
        // into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class ViewHolder(val binding: ItemGifEditorActionBinding) : RecyclerView.ViewHolder(binding.rootView)
}
