/*
 * Handles a click on one item of several list-like widgets. Each listener carries the item
 * position and a value that says how to cast the stored adapter object. Values 0 and 3 move a
 * single selection and notify a callback, 1 writes the position into a count field, and 2 toggles
 * a frame in a multi-selection and refreshes the counter. Value 4 selects a segment, and other
 * values forward the tab click.
 */
package unnamed

import android.view.View
import com.github.pelvenor.widget.XTabAdapter
import com.garvelia.common.color.HistoryColorAdapter
import com.garvelia.common.widget.SegmentGroup
import com.garvelia.databinding.ActivityGifMakerFrameManageBinding
import com.garvelia.databinding.DialogDuplicateNBinding
import com.garvelia.gif.feature.gifmaker.adapter.FrameManageAdapter
import com.garvelia.gif.feature.single.frag.CanvasRatioAdapter

/** Click on an item at [position]; [value] selects what [adapter] is and how it reacts. */
class SelectionClickListener(
    @JvmField val position: Int,
    @JvmField val value: Int,
    @JvmField val adapter: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (value) {
            0 -> {
                val ratioAdapter = adapter as CanvasRatioAdapter
                // The old position is read before it is overwritten, so both the old and the new
                // row can be passed to k.
                val previous = ratioAdapter.selectedPosition
                ratioAdapter.selectedPosition = position
                ratioAdapter.k(previous)
                ratioAdapter.k(position)
                ratioAdapter.onItemSelected.invoke(position)
            }
            1 -> {
                val countInput = (adapter as DialogDuplicateNBinding).countInput
                // Position 5 writes "5" and puts the cursor after it, at 1; a null text puts the
                // cursor at 0.
                countInput.setText(position.toString())
                val text = countInput.text
                countInput.setSelection(text?.length ?: 0)
            }
            2 -> {
                val frameAdapter = adapter as FrameManageAdapter
                val selected = frameAdapter.selectedPositions
                // Clicking a frame that is already selected deselects it, so each click toggles.
                if (selected.contains(position)) {
                    selected.remove(position)
                } else {
                    selected.add(position)
                }
                frameAdapter.l(position, "selectionChanged")
                val activity = frameAdapter.activity
                val size = selected.size
                (activity.binding as ActivityGifMakerFrameManageBinding).selectedCountText.text =
                    activity.getString(2131821014, size)
                // Actions are dimmed while nothing is selected.
                (activity.binding as ActivityGifMakerFrameManageBinding).actionButton.alpha = if (size > 0) 1.0f else 0.5f
            }
            3 -> {
                val colorAdapter = adapter as HistoryColorAdapter
                // Clicking the colour that is already selected does nothing, not even the
                // callback.
                if (colorAdapter.selectedPosition != position) {
                    colorAdapter.selectedPosition = position
                    colorAdapter.j()
                    colorAdapter.onItemSelected.invoke(position)
                }
            }
            4 -> (adapter as SegmentGroup).setSelectedPosition(position)
            else -> (adapter as XTabAdapter).onTabClickListener?.onTabClick(position)
        }
    }
}
