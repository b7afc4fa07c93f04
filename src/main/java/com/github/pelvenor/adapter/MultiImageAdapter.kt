/*
 * Lists media items in a grid. Tapping a cell appends that item to the selected list held by the
 * listener's activity, updates the confirm button, and scrolls the selected list to its new end
 * when that end is out of view. The items list is filled from outside. Each cell shows its
 * thumbnail and, when showFileName is set, the display name without its extension. The context
 * comes from the parent in onCreateViewHolder before any bind.
 */
package com.github.pelvenor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.media.MediaStoreItem
import com.lorretec.utils.UiUtil
import com.bumptech.glide.Glide
import com.github.pelvenor.SetupListCallback
import com.github.pelvenor.databinding.GpAdapterPickerNormalBinding

class MultiImageAdapter(
    private val spanCount:Int,
    private val spacing: Int,
    var showFileName: Boolean
) : RecyclerView.Adapter<MultiImageAdapter.ViewHolder>() {

    lateinit var context: Context

    val items = ArrayList<MediaStoreItem>()

    var listener: SetupListCallback? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val uri = item.uri

        Glide.with(context)
            .load(uri)
            .into(holder.binding.thumbnail)

        holder.binding.run {
            if (showFileName) {
                nameText.isVisible = true

                // Cuts the name at the first dot only when that dot is not the first character.
                // "photo.edit.jpg" becomes "photo", while ".nomedia" and names without a dot stay
                // whole, and a blank name is shown unchanged.
                val name = item.info.displayName.run {
                    if (!isBlank()) {
                        indexOf('.').takeIf {
                            it > 0
                        }?.let {
                            substring(0, it)
                        } ?: this
                    } else {
                        this
                    }
                }

                nameText.text = name
            } else {
                nameText.isVisible = false
            }
        }

        holder.itemView
            .setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        listener?.run {
                            activity.run {
                                // Nothing checks whether the item is already selected, so tapping
                                // the same cell twice adds it twice.
                                selectedAdapter.items.add(item)

                                // Only the appended last position is announced, so the existing
                                // selected cells are not rebound.
                                selectedAdapter.notifyItemInserted(selectedAdapter.items.size - 1)

                                updateConfirmButton()

                                // Pairs the layout manager with its last visible position. The
                                // result is null when the selected list has no layout manager, and
                                // the scroll step is then skipped.
                                val lastVisibility = binding.selectedList.layoutManager.run {
                                    this as GridLayoutManager?

                                    this?.run {
                                        this to findLastVisibleItemPosition()
                                    }
                                }

                                lastVisibility?.run {
                                    (first as GridLayoutManager
                                        ).run {
                                            val lastVisibility = second
                                            // The last visible position is compared with the last
                                            // index; the list scrolls only when it is smaller.
                                            if (
                                                lastVisibility < selectedAdapter.items.size - 1
                                            ) {
                                                // For example, with 5 selected items and position 2
                                                // as the last one visible, the list scrolls to
                                                // position 4. A NO_POSITION result of -1 when
                                                // nothing is visible also triggers the scroll.
                                                binding.selectedList.smoothScrollToPosition(selectedAdapter.items.size - 1)
                                            }
                                        }
                                }
                            }
                        }
                    }
                }
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val width = UiUtil.getScreenResolution(context).width
        // The thumbnail height is the screen width less one spacing, split evenly: 1080 px, 30 px
        // spacing and 3 columns give 350 px.
        val dimens = ((width - spacing) * 1f / spanCount).toInt()

        val view = GpAdapterPickerNormalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        view.thumbnail.run {
            val params = layoutParams
            params.height = dimens
            layoutParams = params
        }

        return ViewHolder(view)
    }

    inner class ViewHolder(val binding: GpAdapterPickerNormalBinding) : RecyclerView.ViewHolder(
        binding.root
    )

}
