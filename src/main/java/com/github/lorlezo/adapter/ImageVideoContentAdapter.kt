/*
 * Fills grid cells for images and videos. Each cell has a Glide image (thumbnail or full image),
 * the file name, an optional format badge, a selection badge with the 1-based selection order, and
 * a bottom overlay whose texts come from MediaDetailBinder. onCreateViewHolder captures the
 * context and builds the two circle badge drawables. It also picks the overlay text colour from
 * the style and sets the cell height from a third of the screen-width figure. Binds rely on all of
 * these. A "selection_changed" payload only reruns updateSelection, and recycling clears the
 * cell's Glide request.
 */
package com.github.lorlezo.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.media.MediaStoreItem
import com.lorretec.media.MimeType
import com.bumptech.glide.Glide
import com.github.lorlezo.AbsContentAdapter
import com.github.lorlezo.MediaDetailConfig
import com.github.lorlezo.Utils
import com.github.lorlezo.databinding.AdapterVideoCompressSeletorContentBinding
import com.github.lorlezo.util.GlideUtils
import java.util.Locale
import unnamed.MultiActionClickListener
import unnamed.MultiClickListener

/**
 * Adapter for displaying image and video files in a grid
 */
class ImageVideoContentAdapter(
    val maxSelectCount: Int,
    private val showThumbnail: Boolean,
) : AbsContentAdapter<ImageVideoContentAdapter.ViewHolder>() {
    lateinit var context: Context

    /**
     * Both stay null until the first onCreateViewHolder, so the badge image would be cleared if a
     * bind ran before then.
     */
    private var unSelectedDrawable: LayerDrawable? = null
    private var selectedDrawable: LayerDrawable? = null

    /**
     * Half-transparent black laid over the divider of a selected cell.
     */
    private val selectedColor = Color.parseColor("#7F000000")

    /**
     * Read on every full bind, so a change shows only on cells bound afterwards.
     */
    var detailConfig: MediaDetailConfig = MediaDetailConfig.NONE
    private var detailTextColor: Int = Color.WHITE

    /**
     * Clearing the request stops a pending load from landing in a cell that now shows another
     * item. The context is set, because a holder exists only after onCreateViewHolder.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        val context = this.context
        val imageView = holder.binding.coverImage
        Glide.with(context).clear(imageView)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        onBindViewHolder(holder, position, ArrayList())
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val binding = holder.binding
        val text = binding.sizeText
        val imageView = binding.coverImage

        // A null items list makes the bind a no-op.
        val item = items?.get(position) ?: return

        // Nếu là update chọn → chỉ update UI nhỏ
        val isSelectionOnly = payloads.contains("selection_changed")

        // Selection-only updates leave the image, name, badge and overlay as they are.
        if (isSelectionOnly) {
            updateSelection(binding, item)
            return
        }

        val ctx = context

        // showThumbnail also decides keyword highlighting, the video fallback below and the 3:4
        // cell height.
        if (showThumbnail) {
            GlideUtils.loadThumbnail(ctx, item.uri, imageView)
        } else {
            GlideUtils.loadImage(ctx, item.uri, imageView)
        }

        val footerLayout = binding.footerLayout

        val divider = binding.divider
        val containerFrame = binding.containerFrame

        val format = binding.actionButton

        text.setTextColor(style?.textSecond ?: 0)
        val name = item.info.displayName
        // Keyword highlighting is applied only in thumbnail mode; otherwise the plain name is
        // shown.
        text.text = if (showThumbnail) highlightKeyword(name) else name

        // Single selection hides the selection badge and divider. Multiple selection shows them
        // and refreshes the selected state straight away.
        if (maxSelectCount <= 1) {
            // A maxSelectCount of 0 or less also hides the selection badge.
            containerFrame.visibility = View.GONE
            divider.visibility = View.GONE
            footerLayout.setOnClickListener(
                MultiActionClickListener(
                    this,
                    holder,
                    item,
                    7,
                ),
            )
        } else {
            divider.visibility = View.VISIBLE
            containerFrame.visibility = View.VISIBLE
            // Called here so a recycled cell shows the current item's selection state, not the
            // previous one's.
            updateSelection(binding, item)
            footerLayout.setOnClickListener(
                MultiClickListener(
                    this,
                    item,
                    position,
                    2,
                ),
            )
        }

        if (detailConfig.showFormat) {
            val info = item.info
            // Extension from the file name, or the MIME subtype when there is none
            val extension = info.displayName.substringAfterLast('.', "").trim()
            val txt =
                if (extension.isNotEmpty()) {
                    extension.uppercase(Locale.getDefault())
                } else {
                    info.mimeType.substringAfterLast('/', "").trim().uppercase(Locale.getDefault())
                }

            if (txt.isNotEmpty()) {
                format.visibility = View.VISIBLE
                format.text = txt
            } else {
                format.visibility = View.GONE
            }
        } else {
            format.visibility = View.GONE
        }

        val overlayFrame = binding.overlayFrame
        val bottomLeftText = binding.statusText
        val bottomRightText = binding.durationText
        val config = detailConfig
        val info = item.info
        // The MIME type decides whether an item counts as video when it is known; without one,
        // thumbnail mode is treated as video.
        val isVideo =
            if (info.mimeType.isNotEmpty()) {
                MimeType.isVideo(info.mimeType)
            } else {
                showThumbnail
            }
        val textColor = detailTextColor

        // Each slot is null when it is not configured or when formatField has no value for this
        // item.
        val bottomLeft = config.bottomLeft?.let { MediaDetailBinder.formatField(it, info, isVideo) }
        val bottomRight = config.bottomRight?.let { MediaDetailBinder.formatField(it, info, isVideo) }

        // The early return also skips the text colour updates, which matter only while the overlay
        // is shown.
        if (bottomLeft == null && bottomRight == null) {
            overlayFrame.visibility = View.GONE
            return
        }
        overlayFrame.visibility = View.VISIBLE
        bottomLeftText.setTextColor(textColor)
        bottomRightText.setTextColor(textColor)
        if (bottomLeft != null) {
            bottomLeftText.visibility = View.VISIBLE
            bottomLeftText.text = bottomLeft
        } else {
            bottomLeftText.visibility = View.GONE
        }
        if (bottomRight != null) {
            bottomRightText.visibility = View.VISIBLE
            bottomRightText.text = bottomRight
        } else {
            bottomRightText.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val ctx = parent.context
        context = ctx

        // Both badges use the accent colour and differ only in the boolean passed; a null style
        // gives colour 0.
        unSelectedDrawable = Utils.createCircleDrawable(style?.colorAccent ?: 0, ctx, false)
        selectedDrawable = Utils.createCircleDrawable(style?.colorAccent ?: 0, context, true)

        val style = this.style
        // Only a non-null dark style uses its secondary text colour; otherwise the overlay text is
        // white.
        detailTextColor =
            if (style != null && !style.light) style.textSecond else Color.WHITE

        val binding = AdapterVideoCompressSeletorContentBinding.inflate(LayoutInflater.from(context), parent)

        val badgeFrame = binding.badgeFrame
        val screenSizeY = Utils.getScreenSize(context)
        // If the pair's first value is 1080 and dpToPx returns 72, the grid width is 1008. Each
        // cell is then 336, and the height is 252 in thumbnail mode or 336 otherwise.
        val screenGridWidth = screenSizeY.first - Utils.dpToPx(context, 24f)
        val width = screenGridWidth * 1f / 3
        val widthHeight =
            if (showThumbnail) {
                width * 3 / 4
            } else {
                width
            }
        // Only the height of the badge frame is set; its width is left to the layout.
        val params = badgeFrame.layoutParams
        params.height = widthHeight.toInt()
        badgeFrame.layoutParams = params

        return ViewHolder(binding)
    }

    /**
     * Shows the 1-based selection order for the item. The second selected item shows the selected
     * circle, the text "2" and the dimmed divider. An unselected item gets the plain circle, no
     * number and no divider background.
     */
    fun updateSelection(
        binding: AdapterVideoCompressSeletorContentBinding,
        item: MediaStoreItem,
    ) {
        val divider = binding.divider
        val positionText = binding.titleText
        // Zero means the item is not selected; any positive value is its selection order.
        val selectedIndex = selectedItems.indexOf(item) + 1
        val imageView = binding.imageView
        if (selectedIndex > 0) {
            imageView.setImageDrawable(selectedDrawable)
            positionText.visibility = View.VISIBLE
            positionText.text = selectedIndex.toString()
            divider.setBackgroundColor(selectedColor)
        } else {
            imageView.setImageDrawable(unSelectedDrawable)
            positionText.visibility = View.GONE
            divider.background = null
        }
    }

    /**
     * The footer layout is the view that RecyclerView recycles for this cell.
     */
    class ViewHolder(
        val binding: AdapterVideoCompressSeletorContentBinding,
    ) : RecyclerView.ViewHolder(binding.footerLayout)
}
