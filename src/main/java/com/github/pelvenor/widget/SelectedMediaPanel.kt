/*
 * Shows the current selection in a vertical list inside an overlay panel. The list, close and
 * clear buttons are wired only by setup, which ties item removal and clear-all to the given
 * SelectedMediaManager. dismiss reports false to the visibility listener, fades the backdrop and
 * slides the panel down, and isDismissing blocks repeat calls until the slide ends.
 */
package com.github.pelvenor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorretec.media.MediaStoreItem
import com.github.pelvenor.adapter.SelectedMediaAdapter
import com.github.pelvenor.databinding.PanelSelectedMediaBinding
import com.github.pelvenor.utils.SelectedMediaManager

class SelectedMediaPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout( context, attrs, defStyleAttr){

    private val binding = PanelSelectedMediaBinding.inflate(LayoutInflater.from(context), this, true)
        .let {
            it.dismissArea.setOnClickListener{
                dismiss()
            }
            // An empty listener makes the panel clickable, so taps inside it are consumed instead
            // of passing to views behind it.
            it.panelContainer.setOnClickListener{}
            it
        }

    private lateinit var adapter: SelectedMediaAdapter
    var isDismissing = false
    private var visibilityChangeListener: ((Boolean) -> Unit)? = null

    fun dismiss() {
        if (visibility != View.VISIBLE || isDismissing) return

        isDismissing = true

        // Notify the listener that the panel is being hidden
        visibilityChangeListener?.invoke(false)

        // Animate out
        binding.dismissArea.animate()
            .alpha(0f)
            .setDuration(200)
            .start()

        // Slides down by the panel's own height, then sets GONE and clears isDismissing; the
        // backdrop alpha and this translation stay as they are afterwards.
        binding.panelContainer.animate()
            .translationY(binding.panelContainer.height.toFloat())
            .setDuration(250)
            .withEndAction {
                visibility = View.GONE
                isDismissing = false
            }
            .start()
    }

    fun setOnVisibilityChangeListener(listener: (Boolean)->Unit) {
        visibilityChangeListener = listener
    }
    fun setup(selectedMediaManager: SelectedMediaManager, onRemoveListener:(MediaStoreItem) -> Unit, onClearAllListener:(() -> Unit)?=null){

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        adapter = SelectedMediaAdapter(context,selectedMediaManager) { item ->
            onRemoveListener(item)
            // Checked after onRemoveListener has run, so the panel closes only when the selection
            // is empty by then.
            if (selectedMediaManager.isEmpty) dismiss()
        }
        binding.recyclerView.adapter = adapter
        binding.close.setOnClickListener { dismiss() }
        binding.clear.setOnClickListener {

                // Clears the shared selection, redraws the list, then calls onClearAllListener;
                // the panel stays open.
                selectedMediaManager.clearMediaItems()
                adapter?.notifyDataSetChanged()
                onClearAllListener?.invoke()


        }

    }

}
