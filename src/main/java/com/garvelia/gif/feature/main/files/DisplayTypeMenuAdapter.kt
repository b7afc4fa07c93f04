/*
 * Shows a menu of display types with a check mark on the selected one, and holds that selection in
 * the adapter itself. A tap on another row updates selectedType and asks the RecyclerView to
 * rebind the old and new rows so the check moves. It then reports the new type through
 * itemClickListener.
 */
package com.garvelia.gif.feature.main.files

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.R

public class DisplayTypeMenuAdapter(
    public val items: List<DisplayType>,
    public var selectedType: DisplayType,
    public val itemClickListener: (DisplayType) -> Unit
) : RecyclerView.Adapter<DisplayTypeMenuAdapter.ViewHolder>() {

    public override fun getItemCount(): Int = items.size

    public override fun onBindViewHolder(holder: ViewHolder, position: Int): Unit {
        val item = items[position]

        holder.icon.setImageResource(item.iconRes)
        holder.label.setText(item.titleRes)
        holder.checkMark.isVisible = item == selectedType
        // Choosing the type that is already selected does nothing, so the listener fires only on a
        // real change; the old and the new row are redrawn.
        holder.itemView.setOnClickListener {
            if (item != selectedType) {
                val oldIndex = items.indexOf(selectedType)
                selectedType = item
                // indexOf gives -1 when the old selection is not in items, for example an initial
                // selectedType missing from the list; then only the new row is redrawn.
                if (oldIndex >= 0) notifyItemChanged(oldIndex)
                notifyItemChanged(items.indexOf(item))
                itemClickListener(item)
            }
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_display_type_menu, parent, false)
        return ViewHolder(view)
    }

    public inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        public val icon: ImageView = view.findViewById(R.id.icon_image)

        public val label: TextView = view.findViewById(R.id.tv_title)

        public val checkMark: ImageView = view.findViewById(R.id.iv_check)
    }
}
