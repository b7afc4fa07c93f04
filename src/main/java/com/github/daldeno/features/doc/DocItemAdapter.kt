/*
 * Lists DocItems in a RecyclerView as collapsible rows, each with a title header and the item's
 * layout inflated into a content container below it. Tapping a header toggles that row's position
 * in a shared expanded set and calls applyExpandState, which shows or hides the content and turns
 * the arrow between -90 and 0 degrees. Binding re-applies the stored state without animation, so
 * recycled holders show the right state.
 */
package com.github.daldeno.features.doc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.github.daldeno.databinding.ItemDocExpandableBinding

internal class DocItemAdapter(private val items: List<DocItem>) :
    RecyclerView.Adapter<DocItemAdapter.ViewHolder>() {

    /**
     * Positions of the rows that are open; the set lives only as long as this adapter instance.
     */
    private val expanded = mutableSetOf<Int>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            val context = root.context

            title.text = item.title

            val isExpanded = position in expanded
            applyExpandState(this, isExpanded, animate = false)

            header.setOnClickListener {
                if (position in expanded) expanded.remove(position) else expanded.add(position)
                applyExpandState(this, position in expanded, animate = true)
            }

            // Content is inflated once per layout; a holder keeps its child while the layout matches.
            if (content.childCount == 0 || content.tag != item.contentLayoutRes) {
                // Drops the previous item's body before a different layout is inflated into a
                // reused holder.
                content.removeAllViews()
                LayoutInflater.from(context).inflate(item.contentLayoutRes, content, false)
                    .also { content.addView(it) }
                content.tag = item.contentLayoutRes
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemDocExpandableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let(DocItemAdapter::ViewHolder)

    class ViewHolder(val binding: ItemDocExpandableBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private fun applyExpandState(
            binding: ItemDocExpandableBinding,
            expanded: Boolean,
            animate: Boolean
        ) {
            val content = binding.content
            val arrow = binding.arrow

            content.visibility = if (expanded) View.VISIBLE else View.GONE

            if (animate) {
                // Get animation start/end angles
                val fromDegree = if (expanded) -90f else 0f
                val toDegree = if (expanded) 0f else -90f
                val rotate = RotateAnimation(
                    fromDegree,
                    toDegree,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )

                rotate.duration = 200
                // fillAfter keeps the arrow drawn at the end angle, so collapsing runs from 0 to
                // -90 and stays at -90.
                rotate.fillAfter = true
                // Clears the stored rotation so the animation's angles are not added to an earlier
                // static -90.
                arrow.rotation = 0f
                arrow.startAnimation(rotate)
            } else {
                // Static pose without animation: 0 when open, -90 when closed.
                arrow.rotation = if (expanded) 0f else -90f
            }
        }
    }
}
