package com.github.lorlezo.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorretec.FormatX
import com.github.lorlezo.AbsContentAdapter
import com.github.lorlezo.OnAudioPlayClickListener
import com.github.lorlezo.R
import com.github.lorlezo.Utils
import com.github.lorlezo.databinding.AdapterAudioSeletorContentBinding
import unnamed.AudioItemClickListener
import unnamed.MultiClickListener

/**
 * Adapter for displaying audio files
 */
class AudioContentAdapter(
    val maxSelectCount: Int,
) : AbsContentAdapter<AudioContentAdapter.ViewHolder>() {
    var playEventListener: OnAudioPlayClickListener? = null

    lateinit var context: Context

    private var colors: IntArray = IntArray(0)

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // Binding without payloads does a full bind through the payload overload.
        onBindViewHolder(holder, position, ArrayList())
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val binding = holder.binding
        val text = binding.titleText
        val checkBox = binding.checkBox

        // With no items set, the bind leaves the recycled view as it was.
        val item = items?.get(position) ?: return

        // A "selection_changed" payload refreshes only the check state and skips the text, colour
        // and listener work below.
        val isSelectionOnly = payloads.contains("selection_changed")

        val selectedItems = selectedItems

        if (isSelectionOnly) {
            // indexOf returns -1 for an unselected item, so index + 1 > 0 holds exactly when the
            // item is in the selection.
            checkBox.isChecked = selectedItems.indexOf(item) + 1 > 0
            return
        }

        val privateTypeView = binding.infoText
        val colorView = binding.colorView

        // With no style set, colour 0 is used, which is fully transparent.
        text.setTextColor(style?.textPrimary ?: 0)

        privateTypeView.setTextColor(style?.textSecond ?: 0)

        val name = item.info.displayName
        text.text = highlightKeyword(name)

        // The palette is filled in onCreateViewHolder. Until then every row gets the single
        // fallback colour.
        if (colors.isEmpty()) {
            val color = context.getColor(2131035174)

            val shape =
                GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(color)
                }

            colorView.background = shape
        } else {
            // Colours repeat by position: with the 19-entry palette, position 19 reuses colors[0]
            // and position 20 uses colors[1].
            val color = colors[position % colors.size]

            val shape =
                GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(color)
                }

            colorView.background = shape
        }

        // Single selection hides the checkbox and makes the whole row clickable. Multiple
        // selection goes through the checkbox instead. The colour dot gets its own listener in both cases.
        if (maxSelectCount <= 1) {
            checkBox.visibility = View.GONE
            binding.containerLayout.setOnClickListener(
                AudioItemClickListener(this, holder, item, 0),
            )
        } else {
            checkBox.visibility = View.VISIBLE
            checkBox.isChecked = selectedItems.indexOf(item) + 1 > 0
            checkBox.setOnClickListener(
                MultiClickListener(this, item, position, 0),
            )
        }

        val size = FormatX.formatSize(item.info.size)

        val infoText = Utils.formatDuration(item.info.duration) + "  $size"
        privateTypeView.text = infoText

        colorView.setOnClickListener(
            AudioItemClickListener(this, holder, item, 1),
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // Rebuilt on each view holder creation from the parent's context, so the palette follows
        // that context's resources.
        colors =
            intArrayOf(
                parent.context.getColor(2131035333),
                parent.context.getColor(2131035298),
                parent.context.getColor(2131035317),
                parent.context.getColor(2131035332),
                parent.context.getColor(2131035202),
                parent.context.getColor(2131035089),
                parent.context.getColor(2131035114),
                parent.context.getColor(2131035128),
                parent.context.getColor(2131035362),
                parent.context.getColor(2131035176),
                parent.context.getColor(2131035191),
                parent.context.getColor(2131035248),
                parent.context.getColor(2131035381),
                parent.context.getColor(2131035073),
                parent.context.getColor(2131035280),
                parent.context.getColor(2131035295),
                parent.context.getColor(2131035115),
                parent.context.getColor(2131035174),
                parent.context.getColor(2131035175),
            )

        // context is lateinit and read during binding, so it has to be set here before any bind.
        context = parent.context

        val rootView =
            LayoutInflater.from(this.context).inflate(R.layout.adapter_audio_seletor_content, parent, false)

        // Look up each child view; the last id tried is reported if one is missing
        var missingId = 2131231005
        val checkBox = ViewBindings.findChildViewById<CheckBox>(rootView, 2131231005)
        if (checkBox != null) {
            val rootLayout = rootView as LinearLayout
            missingId = 2131231322
            val colorView = ViewBindings.findChildViewById<ImageView>(rootView, 2131231322)
            if (colorView != null) {
                missingId = 2131231970
                val infoText = ViewBindings.findChildViewById<TextView>(rootView, 2131231970)
                if (infoText != null) {
                    missingId = 2131231984
                    val titleText = ViewBindings.findChildViewById<TextView>(rootView, 2131231984)
                    if (titleText != null) {
                        // rootLayout fills both the root slot and the container slot of the
                        // binding.
                        val binding =
                            AdapterAudioSeletorContentBinding(
                                rootLayout,
                                checkBox,
                                rootLayout,
                                colorView,
                                infoText,
                                titleText,
                            )

                        val style = this.style
                        // Only a dark style retints the checkbox. A light or missing style keeps
                        // the default tint.
                        if (style != null && !style.light) {
                            binding.checkBox.buttonTintList = ColorStateList.valueOf(context.getColor(2131035479))
                        }

                        return ViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    class ViewHolder(
        val binding: AdapterAudioSeletorContentBinding,
    ) : RecyclerView.ViewHolder(binding.rootLayout)
}
