/*
 * Lists one image's EXIF as rows of tag name and value, read straight from the given list. The
 * list is fixed for the adapter's life, so another image's tags need a new adapter.
 */
package com.media.images.exif

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.media.images.R
import com.media.images.models.ExifMetadata

/** Rows of (tag, value) of one image's EXIF. */
class ExifDetailsAdapter(private val items: List<ExifMetadata>) : RecyclerView.Adapter<ExifDetailsAdapter.RowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_exif_metadata_item, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.nameView.text = items[position].tag
        holder.valueView.text = items[position].value
    }

    override fun getItemCount(): Int = items.size

    /**
     * Looks up its two text views once per row view, so binding only sets text.
     */
    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tv_name)
        val valueView: TextView = view.findViewById(R.id.tv_value)
    }
}
