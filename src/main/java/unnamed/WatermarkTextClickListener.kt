/*
 * Handles clicks for the two text lines of WatermarkTextFragment2. Modes 0 and 2 open a text input
 * dialog prefilled with the first or second line. On confirm, they write the result into that
 * line, add it to the history helper and submit. Mode 1 and every later mode open a history sheet
 * whose pick is written to the matching line and submitted without being added to history again.
 */
package unnamed

import android.view.View
import com.garvelia.gif.feature.watermark.TextHistoryBottomSheetDialog
import com.garvelia.gif.feature.watermark.WatermarkTextFragment2

class WatermarkTextClickListener(
    val fragment: WatermarkTextFragment2,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val mode = mode
        val fragment = fragment
        when (mode) {
            0 -> {
                // Null text prefills the dialog with an empty string.
                val lastInput = fragment.binding.tvFirstLine.text?.toString() ?: ""
                fragment.showTextInputDialog(lastInput) { result ->
                    fragment.binding.tvFirstLine.setText(result)
                    fragment.historyHelper.addHistoryText(result)
                    // submitInput runs after the text view has been updated, so the text is
                    // already set when it is called.
                    fragment.submitInput()
                }
            }

            1 -> {
                // Picks from history are not passed to addHistoryText, unlike typed entries, so
                // choosing one does not add another history entry.
                TextHistoryBottomSheetDialog(fragment.d0(), fragment.historyHelper) {
                    fragment.binding.tvFirstLine.setText(it)
                    fragment.submitInput()
                }.show()
            }

            2 -> {
                // Same flow as mode 0, but it reads and writes the second line.
                val lastInput = fragment.binding.tvSecondLine.text?.toString() ?: ""
                fragment.showTextInputDialog(lastInput) { result ->
                    fragment.binding.tvSecondLine.setText(result)
                    fragment.historyHelper.addHistoryText(result)
                    fragment.submitInput()
                }
            }

            else -> {
                // Same as mode 1, but the pick goes to the second line.
                TextHistoryBottomSheetDialog(fragment.d0(), fragment.historyHelper) {
                    fragment.binding.tvSecondLine.setText(it)
                    fragment.submitInput()
                }.show()
            }
        }
    }
}
