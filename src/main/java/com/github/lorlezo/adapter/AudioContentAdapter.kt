/*
 * Binds audio items from the base adapter's items into rows. Each row has a keyword-highlighted
 * title, a coloured dot, a duration and size line, and a checkbox used only when more than one
 * item may be selected. onCreateViewHolder must run before any bind. It captures the context,
 * fills the colour palette and binds the row views by hand, throwing if one is missing. A full
 * bind sets every view, while a bind whose payloads contain "selection_changed" only refreshes the
 * checkbox. The dot colour cycles through the palette by position.
 */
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

    /**
     * Assigned in onCreateViewHolder; reading it before the first holder is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Empty until the first onCreateViewHolder, and binds fall back to one fixed colour while it
     * is empty.
     */
    private var colors: IntArray = IntArray(0)

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // Passes an empty payload list, so this path always does a full bind.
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

        // A null items list makes the bind a silent no-op.
        val item = items?.get(position) ?: return

        // Only this exact marker triggers the short path; any other payload leads to a full bind.
        val isSelectionOnly = payloads.contains("selection_changed")

        val selectedItems = selectedItems

        if (isSelectionOnly) {
            // indexOf plus one is positive exactly when the item is in the selection, using
            // MediaStoreItem equality.
            checkBox.isChecked = selectedItems.indexOf(item) + 1 > 0
            return
        }

        val privateTypeView = binding.infoText
        val colorView = binding.colorView

        // With no style, the colour is 0, which is fully transparent, so the text will not show.
        text.setTextColor(style?.textPrimary ?: 0)

        privateTypeView.setTextColor(style?.textSecond ?: 0)

        val name = item.info.displayName
        text.text = highlightKeyword(name)

        if (colors.isEmpty()) {
            val color = context.getColor(R.color.audio_palette_deep_orange)

            val shape =
                GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(color)
                }

            colorView.background = shape
        } else {
            // With the 19-colour palette, position 20 gives 20 % 19 = 1, so the dot is orange and
            // colours repeat every 19 rows.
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
            // A maxSelectCount of 0 or less also takes this single-selection path.
            checkBox.visibility = View.GONE
            binding.containerLayout.setOnClickListener(
                AudioItemClickListener(this, holder, item, 0),
            )
        } else {
            checkBox.visibility = View.VISIBLE
            // The checked state is refreshed on full binds as well, because a recycled row may
            // have belonged to another item.
            checkBox.isChecked = selectedItems.indexOf(item) + 1 > 0
            checkBox.setOnClickListener(
                MultiClickListener(this, item, position, 0),
            )
        }

        val size = FormatX.formatSize(item.info.size)

        // The result is the formatted duration, two spaces, then the formatted size.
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
        // Rebuilt on every holder creation with the same resource colours, so binds see the same
        // palette whichever holder was created last.
        colors =
            intArrayOf(
                parent.context.getColor(R.color.audio_palette_red),
                parent.context.getColor(R.color.audio_palette_orange),
                parent.context.getColor(R.color.audio_palette_pink),
                parent.context.getColor(R.color.audio_palette_purple),
                parent.context.getColor(R.color.audio_palette_indigo),
                parent.context.getColor(R.color.audio_palette_blue),
                parent.context.getColor(R.color.audio_palette_blue_grey),
                parent.context.getColor(R.color.audio_palette_cyan),
                parent.context.getColor(R.color.audio_palette_teal),
                parent.context.getColor(R.color.audio_palette_green),
                parent.context.getColor(R.color.audio_palette_grey),
                parent.context.getColor(R.color.audio_palette_light_blue),
                parent.context.getColor(R.color.audio_palette_yellow),
                parent.context.getColor(R.color.audio_palette_amber),
                parent.context.getColor(R.color.audio_palette_light_green),
                parent.context.getColor(R.color.audio_palette_lime),
                parent.context.getColor(R.color.audio_palette_brown),
                parent.context.getColor(R.color.audio_palette_deep_orange),
                parent.context.getColor(R.color.audio_palette_deep_purple),
            )

        context = parent.context

        val rootView =
            LayoutInflater.from(this.context).inflate(R.layout.adapter_audio_seletor_content, parent, false)

        // Look up each child view; the last id tried is reported if one is missing
        var missingId = R.id.check_box
        // Each nested lookup sets missingId before searching. If the check box and iv_play are
        // found but info_text is not, the exception names info_text.
        val checkBox = ViewBindings.findChildViewById<CheckBox>(rootView, R.id.check_box)
        if (checkBox != null) {
            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            val rootLayout = rootView as LinearLayout
            missingId = R.id.iv_play
            val colorView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_play)
            if (colorView != null) {
                missingId = R.id.info_text
                val infoText = ViewBindings.findChildViewById<TextView>(rootView, R.id.info_text)
                if (infoText != null) {
                    missingId = R.id.title
                    val titleText = ViewBindings.findChildViewById<TextView>(rootView, R.id.title)
                    if (titleText != null) {
                        // The root LinearLayout is passed twice, as both the binding's root and
                        // its container layout.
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
                        // Only a non-null dark style tints the checkbox; a light or absent style
                        // keeps the default tint.
                        if (style != null && !style.light) {
                            binding.checkBox.buttonTintList = ColorStateList.valueOf(context.getColor(R.color.audio_checkbox_tint_dark))
                        }

                        return ViewHolder(binding)
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    class ViewHolder(
        val binding: AdapterAudioSeletorContentBinding,
    ) : RecyclerView.ViewHolder(binding.rootLayout)
}
