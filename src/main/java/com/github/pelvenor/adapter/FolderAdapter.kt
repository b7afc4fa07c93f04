/*
 * Shows a list of media folders, each row with its item count, its name and a cover loaded by
 * Glide from the folder's first item. Tapping a row passes that folder to the listener. The folder
 * list and listener are set from outside. The context comes from the parent in onCreateViewHolder,
 * which RecyclerView calls before any bind.
 */
package com.github.pelvenor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.picker.MediaFolder
import com.bumptech.glide.Glide
import com.github.pelvenor.FolderListener
import com.github.pelvenor.databinding.AdapterPickerFolderBinding

class FolderAdapter : RecyclerView.Adapter<FolderAdapter.ViewHolder>() {

    var folders: ArrayList<MediaFolder>? = null

    lateinit var context: Context

    var listener: FolderListener? = null

    override fun getItemCount(): Int {
        // A null list counts as empty, so no bind runs and the non-null assertion below is never
        // reached.
        return folders?.size ?: return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val folder = folders!![position]

        val count = folder.items.size
        val name = folder.name
        // Each folder must hold at least one item, because the cover is always taken from index 0.
        val uri = folder.items[0].uri

        holder.binding.run {
            countText.text = count.toString()
            nameText.text = name
            Glide.with(context)
                .load(uri)
                .into(cover)
        }

        holder.itemView.setOnClickListener {
            listener?.listener(folder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(AdapterPickerFolderBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    inner class ViewHolder(val binding: AdapterPickerFolderBinding) : RecyclerView.ViewHolder(binding.root)
}
