/*
 * Binds a mutable list of FontItem objects to RecyclerView rows, showing each font's name in its
 * own typeface, with a delete icon and a drag handle. Delete taps pass the tapped view and item to
 * helper. The drag handle gets a FontDragTouchListener built from this adapter and the row's
 * holder. Moves and dismissals change items in place and then notify the RecyclerView.
 */
package com.garvelia.gif.custom

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvelia.R

import com.garvelia.common.ResourceManager
import com.garvelia.common.addtext.FontItem
import com.garvelia.common.recyclerview.ItemTouchHelperAdapter

import unnamed.FontDragTouchListener

class FontManageAdapter(
    val items: ArrayList<FontItem>,
    @JvmField val flowHost: FontManageActivity,
    val helper: (View, FontItem) -> Unit
) : RecyclerView.Adapter<FontManageAdapter.FontViewHolder>(), ItemTouchHelperAdapter {

    override fun getItemCount(): Int = items.size

    // Reorders the list when a row is dragged to a new position.
    override fun onItemMove(from: Int, to: Int): Boolean {
        // The insert index applies to the shortened list: for [A,B,C], moving 0 to 2 gives [B,C]
        // and then [B,C,A].
        items.add(to, items.removeAt(from))
        notifyItemMoved(from, to)
        return true
    }

    override fun onItemDismiss(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun onBindViewHolder(h: FontViewHolder, i: Int) {
        val holder = h
        val font = items[i]
        holder.titleText.text = font.displayName
        // The typeface is loaded from the file again on every bind.
        holder.titleText.typeface = ResourceManager.loadTypefaceFromFile(font.localPath)
        // Each bind replaces the listener, so a recycled row reports its current font.
        holder.deleteIcon.setOnClickListener { helper.invoke(it, font) }
        holder.dragHandle.setOnTouchListener(FontDragTouchListener(this, holder))
    }

    override fun onCreateViewHolder(p: ViewGroup, t: Int): FontViewHolder =
        FontViewHolder(LayoutInflater.from(p.context).inflate(R.layout.adapter_user_font_manage, p, false))

    inner class FontViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val titleText: TextView = v.findViewById(R.id.tv_font_name)
        val dragHandle: ImageView = v.findViewById(R.id.iv_drag_handle)
        val deleteIcon: ImageView = v.findViewById(R.id.iv_font_delete)
    }
}
