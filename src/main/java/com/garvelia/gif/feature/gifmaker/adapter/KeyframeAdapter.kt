/*
 * Shows keyframes as checkboxes labeled with their frame index. Checked state is kept in
 * checkedFrames by frameIndex rather than by adapter position, so it survives view recycling.
 * Every toggle sends the new checked count to the listener.
 */
package com.garvelia.gif.feature.gifmaker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.R
import com.garvelia.gif.feature.gifmaker.sticker.MatrixKeyframe

class KeyframeAdapter(
    val keyframes: List<MatrixKeyframe>,
    val listener: (Any?) -> Any?
) : RecyclerView.Adapter<KeyframeAdapter.ViewHolder>() {

    /**
     * Because this set is keyed by frameIndex, two keyframes sharing an index check and uncheck
     * together.
     */
    val checkedFrames: MutableSet<Int> = mutableSetOf()
    /**
     * Set in onCreateViewHolder, which runs before any bind, so labels normally use the string
     * resource rather than the fallback.
     */
    var context1: Context? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.viewCheck)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context1 = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_keyframe_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val keyframe = keyframes[position]
        val checkBox = holder.checkBox
        // The listener is cleared before isChecked is set. Otherwise a recycled holder's old
        // listener would fire and change checkedFrames for the keyframe it showed before.
        checkBox.setOnCheckedChangeListener(null)

        val title = context1?.getString(R.string.keyframe)  ?: "Keyframe"
        // For example, frameIndex 12 gives the label "<keyframe text> 12".
        val keyframeNumber = "$title ${keyframe.frameIndex}"


        checkBox.text = keyframeNumber

        checkBox.isChecked = keyframe.frameIndex in checkedFrames

        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                checkedFrames.add(keyframe.frameIndex)
            } else {
                checkedFrames.remove(keyframe.frameIndex)
            }
            // Every change sends the number of checked frames.
            listener(checkedFrames.size)
        }
    }

    override fun getItemCount(): Int = keyframes.size
}
