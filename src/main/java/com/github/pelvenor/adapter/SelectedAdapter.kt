/*
 * Shows the chosen media items as thumbnails, each with a remove button that reports its item to
 * the listener. The items list is changed from outside, and the adapter itself removes nothing
 * when the button is tapped. The context is taken from the parent when holders are created, before
 * Glide uses it in binding.
 */
package com.github.pelvenor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.media.MediaStoreItem
import com.lorretec.utils.UiUtil
import com.bumptech.glide.Glide
import com.github.pelvenor.SetupSelectListCallback
import com.github.pelvenor.databinding.AdapterPickerSelectBinding

class SelectedAdapter(
    private val spanCount: Int
) : RecyclerView.Adapter<SelectedAdapter.ViewHolder>() {

    val items = ArrayList<MediaStoreItem>()

    var listener: SetupSelectListCallback? = null

    lateinit var context: Context

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val uri = item.uri

        Glide.with(context)
            .load(uri)
            .into(holder.binding.image)

        holder.binding.removeButton.setOnClickListener {
            // Passes the bound item rather than its position, so the callback receives the item
            // object itself even if positions shift.
            listener?.removeImage(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context

        val view = AdapterPickerSelectBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        // Each cell's height is an even share of the screen width; for example, 1080 px over 4
        // columns gives 270 px.
        val itemSize = (UiUtil.getScreenResolution(context).width * 1f / spanCount).toInt()
        val layoutParams = view.root.layoutParams
        layoutParams.height = itemSize
        view.root.layoutParams = layoutParams

        return ViewHolder(view)
    }

    inner class ViewHolder(val binding: AdapterPickerSelectBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
