/*
 * Displays media store items in a RecyclerView as list rows or square grid cells, picked by the
 * DisplayType given at construction, and supports a multi-select mode. Each bind loads the item's
 * thumbnail with Glide under a shared placeholder and fills in name, size and dimensions according
 * to the layout. Selection is tracked by Uri in selectedUris. setSelectionMode switches the mode
 * and rebinds all rows, and toggleSelection flips one row and reports the new count to
 * selectionListener. Taps on rows and on the menu or info view go to GifItemClickListener or
 * GifGridClickListener objects built from this adapter, the item and the holder.
 */
package com.garvelia.gif.feature.main.files

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorretec.FormatX
import com.lorretec.file.FileNameWrapper
import com.lorretec.media.MediaStoreItem
import com.lorretec.utils.UiUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.garvelia.R
import com.garvelia.databinding.ItemGifGridBinding
import com.garvelia.databinding.ItemGifListBinding
import unnamed.GifGridClickListener
import unnamed.GifItemClickListener

public class GIFImageAdapter(
    public val context: Context,
    public val itemSize: Int,
    public val displayType: DisplayType,
    public val onItemClick: Function2<MediaStoreItem, Int, Unit>,
    public val onItemLongClick: Function3<MediaStoreItem, Int, View, Unit>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter never adds to items itself; changes made elsewhere reach the screen only after a
     * matching notify call.
     */
    public val items: ArrayList<MediaStoreItem> = ArrayList()

    /**
     * One RequestOptions is shared by every bind, showing a solid-color placeholder until Glide
     * delivers the thumbnail.
     */
    public val requestOptions: RequestOptions = RequestOptions().placeholder(ColorDrawable(-7829368))

    /**
     * Keyed by Uri rather than position, so a selection stays with its item when positions shift;
     * the set ignores duplicates and keeps insertion order.
     */
    public val selectedUris: LinkedHashSet<Uri> = LinkedHashSet()

    @JvmField
    public var selectionMode: Boolean = false

    /**
     * Called with the selected count after each toggle; null means nobody is told.
     */
    public var selectionListener: Function1<Int, Unit>? = null

    public fun setSelectionMode(enabled: Boolean): Unit {
        // Does nothing when the mode is unchanged; otherwise every row is rebound, because both
        // layouts swap checkbox and menu visibility. Leaving the mode empties selectedUris without
        // calling selectionListener, while entering it keeps any Uris already there.
        if (this.selectionMode != enabled) {
            this.selectionMode = enabled
            if (!enabled) selectedUris.clear()
            notifyDataSetChanged()
        }
    }

    public fun toggleSelection(position: Int): Unit {
        // Rejects stale positions, including RecyclerView.NO_POSITION (-1) from a holder whose
        // position is no longer known.
        if (position < 0 || position >= items.size) return
        val uri = items[position].uri
        // Example: with {a, b} selected, toggling b leaves {a} and reports 1; toggling c instead
        // gives {a, b, c} and reports 3.
        if (selectedUris.contains(uri)) {
            selectedUris.remove(uri)
        } else {
            selectedUris.add(uri)
        }
        notifyItemChanged(position)
        selectionListener?.invoke(selectedUris.size)
    }

    public override fun getItemCount(): Int = items.size

    public override fun getItemViewType(position: Int): Int {
        // The first display type uses the list layout, all others the grid layout.
        when (displayType.ordinal) {
            // The view type depends only on displayType, so every position in one adapter uses the
            // same layout.
            0 -> return VIEW_TYPE_LIST

            else -> return VIEW_TYPE_GRID
        }
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit {
        val item = items[position]
        when (holder) {
            is ListViewHolder -> {
                val binding = holder.binding
                // asBitmap loads a single still image from the Uri, so animated GIFs appear as one
                // frame.
                Glide.with(context).asBitmap()
                    .load(item.uri)
                    .apply(requestOptions)
                    .into(binding.imageThumbnail)
                binding.textName.text = item.info.displayName
                // Shows the formatted size, a middle dot, then width x height, for example ending
                // in 480x270.
                binding.textSubtitle.text = "${FormatX.formatSize(item.info.size)} \u00b7 ${item.info.width}x${item.info.height}"
                // Both branches set every view they touch, since a recycled holder would otherwise
                // keep the other mode's visibility and listeners.
                if (selectionMode) {
                    binding.checkSelect.isVisible = true
                    binding.buttonMenu.isVisible = false
                    binding.checkSelect.isChecked = selectedUris.contains(item.uri)
                    // bindingAdapterPosition is read when the click happens, so the toggle targets
                    // the row's current position rather than its position at bind time.
                    binding.checkSelect.setOnClickListener { toggleSelection(holder.bindingAdapterPosition) }
                } else {
                    binding.buttonMenu.isVisible = true
                    binding.checkSelect.isVisible = false
                    binding.buttonMenu.setOnClickListener(GifItemClickListener(this, item, holder))
                }
                binding.root.setOnClickListener(GifItemClickListener(this, holder, item))
            }

            is GridViewHolder -> {
                val builder = Glide.with(context).asBitmap()
                    .load(item.uri)
                    .apply(requestOptions)
                val binding = holder.binding
                builder.into(binding.imageThumbnail)
                // INVISIBLE rather than GONE keeps the name's space in the cell, so the cell
                // layout does not collapse.
                val isSmall = displayType == DisplayType.SMALL_GRID
                binding.textSize.text = FormatX.formatSize(item.info.size)
                if (isSmall) {
                    binding.textName.visibility = View.INVISIBLE
                } else {
                    binding.textName.isVisible = true
                    binding.textName.text = FileNameWrapper(item.info.displayName).name
                }
                // Pairs of padding and margin in dp by ordinal: 1 gives 2 and 4, 2 gives 2 and 2,
                // and any other gives 4 and 0. Ordinal 0 never gets here because it uses the list
                // layout.
                val overlayPadding = when (displayType.ordinal) {
                    1 -> Pair(UiUtil.dpToPx(context, 2f), UiUtil.dpToPx(context, 4f))
                    2 -> Pair(UiUtil.dpToPx(context, 2f), UiUtil.dpToPx(context, 2f))
                    else -> Pair(UiUtil.dpToPx(context, 4f), UiUtil.dpToPx(context, 0f))
                }
                val (padding, margin) = overlayPadding
                // Padding and margins are applied on every bind so a recycled cell never keeps
                // values from an earlier bind.
                binding.wrapperInfo.setContentPadding(padding, padding, padding, padding)
                val params = binding.wrapperInfo.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(margin, margin, margin, margin)
                binding.wrapperInfo.layoutParams = params
                if (selectionMode) {
                    binding.checkSelect.isVisible = true
                    binding.viewOverlay.isVisible = true
                    binding.wrapperInfo.isVisible = false
                    binding.imageBadge.isVisible = false
                    val selected = selectedUris.contains(item.uri)
                    binding.checkSelect.isChecked = selected
                    // In selection mode the overlay is always visible and its alpha shows the
                    // state: 1 when selected, 0 when not, so an unselected overlay is present but
                    // transparent.
                    binding.viewOverlay.alpha = if (selected) 1f else 0f
                    binding.checkSelect.setOnClickListener { toggleSelection(holder.bindingAdapterPosition) }
                } else {
                    binding.checkSelect.isVisible = false
                    binding.viewOverlay.isVisible = false
                    binding.wrapperInfo.isVisible = true
                    binding.imageBadge.isVisible = true
                    binding.wrapperInfo.setOnClickListener(GifGridClickListener(this, item, holder))
                }
                binding.root.setOnClickListener(GifGridClickListener(this, holder, item))
            }

            else -> return
        }
    }

    /**
     * Any viewType other than VIEW_TYPE_LIST inflates the grid layout.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_LIST -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gif_list, parent, false)
                // missingId is set before each lookup so the exception names the first view not
                // found; layout_info and layout_thumbnail are only checked, not kept.
                var missingId = R.id.button_menu
                val buttonMenu: ShapeableImageView? = ViewBindings.findChildViewById(view, R.id.button_menu)
                if (buttonMenu != null) {
                    missingId = R.id.check_select
                    val checkSelect: CheckBox? = ViewBindings.findChildViewById(view, R.id.check_select)
                    if (checkSelect != null) {
                        missingId = R.id.image_thumbnail
                        val imageThumbnail: ImageView? = ViewBindings.findChildViewById(view, R.id.image_thumbnail)
                        if (imageThumbnail != null) {
                            missingId = R.id.layout_info
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_info) != null) {
                                missingId = R.id.layout_thumbnail
                                if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.layout_thumbnail) != null) {
                                    missingId = R.id.text_info
                                    // The view with id text_info is stored as textSubtitle, which
                                    // onBindViewHolder fills with size and dimensions.
                                    val textSubtitle: TextView? = ViewBindings.findChildViewById(view, R.id.text_info)
                                    if (textSubtitle != null) {
                                        missingId = R.id.text_name
                                        val textName: TextView? = ViewBindings.findChildViewById(view, R.id.text_name)
                                        if (textName != null) {
                                            val binding = ItemGifListBinding(
                                                view as ConstraintLayout,
                                                buttonMenu, checkSelect, imageThumbnail, textSubtitle, textName
                                            )
                                            return ListViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gif_grid, parent, false)
                var missingId = R.id.button_menu
                // The grid's wrapperInfo is the view with id button_menu; onBindViewHolder pads
                // it, sets its margins and hides it in selection mode.
                val wrapperInfo: ShapeableImageView? = ViewBindings.findChildViewById(view, R.id.button_menu)
                if (wrapperInfo != null) {
                    missingId = R.id.check_select
                    val checkSelect: CheckBox? = ViewBindings.findChildViewById(view, R.id.check_select)
                    if (checkSelect != null) {
                        missingId = R.id.image_thumbnail
                        val imageThumbnail: ImageView? = ViewBindings.findChildViewById(view, R.id.image_thumbnail)
                        if (imageThumbnail != null) {
                            missingId = R.id.iv_badge
                            val imageBadge: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_badge)
                            if (imageBadge != null) {
                                missingId = R.id.overlay_select
                                val viewOverlay: View? = ViewBindings.findChildViewById(view, R.id.overlay_select)
                                if (viewOverlay != null) {
                                    missingId = R.id.text_name
                                    val textName: TextView? = ViewBindings.findChildViewById(view, R.id.text_name)
                                    if (textName != null) {
                                        missingId = R.id.text_size
                                        val textSize: TextView? = ViewBindings.findChildViewById(view, R.id.text_size)
                                        if (textSize != null) {
                                            val binding = ItemGifGridBinding(
                                                view as FrameLayout,
                                                wrapperInfo, checkSelect, imageThumbnail, imageBadge,
                                                viewOverlay, textName, textSize
                                            )
                                            // Each grid cell's root is sized itemSize by itemSize
                                            // pixels, replacing the params from inflation; an
                                            // itemSize of 270 gives a 270x270 cell.
                                            val params = ViewGroup.LayoutParams(itemSize, itemSize)
                                            binding.root.layoutParams = params
                                            return GridViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    public inner class ListViewHolder(
        public val binding: ItemGifListBinding
    ) : RecyclerView.ViewHolder(binding.root)

    public inner class GridViewHolder(
        public val binding: ItemGifGridBinding
    ) : RecyclerView.ViewHolder(binding.root)

    public companion object {
        /**
         * Only the difference between the two values matters: getItemViewType returns them and
         * onCreateViewHolder tests for VIEW_TYPE_LIST.
         */
        public val VIEW_TYPE_LIST: Int = 1

        public val VIEW_TYPE_GRID: Int = 0
    }
}
