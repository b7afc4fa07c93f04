/*
 * A FrameLayout panel that lists the selected media with a divider and a card. Nothing is listed
 * until setup() runs. setup() stores the selection getter, installs a vertical list and an adapter
 * whose removal callback wraps the getter, the remove listener and this panel, and wires the
 * preview and clear buttons. hide() is the exit path. It marks the panel as hiding, tells the
 * visibility listener, fades the divider and slides the card down. A PanelAnimationRunnable then
 * runs when the slide ends.
 */
package com.github.lorlezo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorretec.media.MediaStoreItem
import com.github.lorlezo.databinding.PanelSelectedMediaBinding
import unnamed.ClickActionHandler
import unnamed.PanelAnimationRunnable
import unnamed.RemoveItemCallback
import unnamed.SelectedMediaPanelClickListener

class SelectedMediaPanel
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        val binding = PanelSelectedMediaBinding.inflate(LayoutInflater.from(context), this)

        var adapter: SelectedMediaAdapter? = null
        var selectedItemsGetter: (() -> List<MediaStoreItem>)? = null
        // Set at the start of hide(), so a second hide() during the slide-out does nothing.
        var isHiding = false

        // A single listener slot, called with false at the start of hide().
        var visibilityListener: ((Boolean) -> Unit)? = null

        init {
            binding.divider.setOnClickListener(
                SelectedMediaPanelClickListener(this, 0),
            )
            binding.cardView.setOnClickListener(
                ClickActionHandler(7),
            )
        }

        // Replaces any earlier listener; only one is kept.
        fun setOnVisibilityChangeListener(listener: (Boolean) -> Unit) {
            visibilityListener = listener
        }

        // Calling setup() again replaces the stored getter, the layout manager, the adapter and
        // the click listeners rather than adding to them.
        fun setup(
            getSelectedItems: () -> List<MediaStoreItem>,
            onRemoveListener: (MediaStoreItem) -> Unit,
            onClearAllListener: (() -> Unit)? = null,
        ) {
            selectedItemsGetter = getSelectedItems
            binding.mediaList.layoutManager = LinearLayoutManager(context)
            adapter =
                SelectedMediaAdapter(
                    context,
                    getSelectedItems,
                    RemoveItemCallback(
                        getSelectedItems,
                        onRemoveListener,
                        this,
                        10,
                    ),
                )
            binding.mediaList.adapter = adapter
            binding.previewImage.setOnClickListener(
                SelectedMediaPanelClickListener(this, 1),
            )
            // The optional callback runs first, then the panel hides.
            binding.clearButton.setOnClickListener {
                onClearAllListener?.invoke()
                hide()
            }
        }

        fun hide() {
            // Does nothing when the panel is not VISIBLE or a hide is already running.
            if (visibility == View.VISIBLE && !isHiding) {
                isHiding = true
                // The listener fires before either animation starts, so observers learn of the
                // hide at once rather than after 250 ms.
                visibilityListener?.invoke(false)
                val divider: View = binding.divider
                val panel = binding.cardView
                divider
                    .animate()
                    .alpha(0f)
                    .setDuration(200)
                    .start()
                panel
                    .animate()
                    .translationY(panel.height.toFloat())
                    .setDuration(250)
                    .withEndAction(
                        PanelAnimationRunnable(this, 0)
                    ).start()
            }
        }
    }
