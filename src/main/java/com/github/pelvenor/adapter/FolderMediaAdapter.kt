/*
 * Inflates a folder media row from its view binding and wraps only the root view in a ViewHolder,
 * so the holder keeps no child views for binding.
 */
package com.github.pelvenor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.pelvenor.databinding.AdapterFolderMediaBinding

class FolderMediaAdapter : RecyclerView.Adapter<FolderMediaAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with attachToParent false, because RecyclerView adds the item view to the
        // parent itself.
        val view = AdapterFolderMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(view.root)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
