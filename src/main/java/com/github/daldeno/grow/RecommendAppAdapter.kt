/*
 * RecyclerView adapter that shows each recommended app as a row with icon, title and description,
 * and reports a tap on a row to the supplied listener.
 */
package com.github.daldeno.grow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.daldeno.databinding.ItemRecommendAppBinding
import com.github.daldeno.grow.apps.RecommendApp

import java.util.ArrayList

internal class RecommendAppAdapter(
    private val apps: ArrayList<RecommendApp>,
    private val clickListener: (app: RecommendApp) -> Unit,
) : RecyclerView.Adapter<RecommendAppAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemRecommendAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecommendAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Binding resets visibility and replaces the click listener on every call, because a recycled
     * holder would otherwise keep the previous app's listener and state.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = apps[position]
        holder.binding.run {
            icon.visibility = View.VISIBLE
            icon.setImageResource(app.iconRes)
            title.setText(app.title)
            desc.setText(app.description)
            root.setOnClickListener { clickListener(app) }
        }
    }

    /**
     * The row count follows the list passed in, which the adapter itself never changes.
     */
    override fun getItemCount(): Int {
        return apps.size
    }
}
