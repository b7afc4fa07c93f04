/*
 * Defines a RecyclerView adapter whose holders inflate item_effect rows and keep references to
 * each row's icon, label and selection views. onCreateViewHolder takes its Context from the parent
 * view before inflating.
 */
package com.garvelia.gif.feature.gifmaker.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.gif.R
import jp.co.cyberagent.android.gpuimage.GPUImage

class GPUImageFilterAdapter : RecyclerView.Adapter<GPUImageFilterAdapter.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder; reading it before the first holder is created
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    companion object {}

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        GPUImage(context)
        context.getColor(R.color.white)
        context.getColor(R.color.selected_effect)
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_effect, parent, false)
        return ViewHolder(view)
    }


    override fun getItemCount(): Int {
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        throw NullPointerException()
    }

    /**
     * Looks up the three child views once per inflated row, so later use of the holder does not
     * search the view tree again.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(R.id.iv_effect)
        val labelView: TextView = view.findViewById(R.id.tv_effect)
        val selectionView: View = view.findViewById(R.id.view_selected)


    }

}
