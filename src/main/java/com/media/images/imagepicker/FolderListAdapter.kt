/*
 * Binds a fixed list of folders into inflated rows, each showing a cover loaded with Glide, the
 * folder name and its number of media items. Each bind sets a click listener on the row that
 * passes that folder to onSelected.
 */
package com.media.images.imagepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorretec.media.motion.FolderItem
import com.media.images.R

/**
 * The folder list of the picker's popup: cover, name and count; a tap hands the folder to
 * onSelected.
 */
class FolderListAdapter(
    private val folders: List<FolderItem>,
    private val onSelected: (FolderItem) -> Unit,
) : RecyclerView.Adapter<FolderListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.motionPickerFolderIcon)
        val name: TextView = view.findViewById(R.id.motionPickerFolderName)
        val count: TextView = view.findViewById(R.id.motionPickerFolderCount)
    }

    override fun getItemCount(): Int = folders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.motionpicker_item_folder, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val folder = folders[position]
        // Glide.with on the item view ties the load to that view's lifecycle and replaces any
        // earlier load on the recycled icon.
        Glide.with(holder.itemView).load(folder.coverUri).into(holder.icon)
        holder.name.text = folder.name
        // Counts all entries in mediaItems.
        holder.count.text = folder.mediaItems.size.toString()
        // Set on every bind so that a recycled row reports its current folder.
        holder.itemView.setOnClickListener { onSelected(folder) }
    }
}
