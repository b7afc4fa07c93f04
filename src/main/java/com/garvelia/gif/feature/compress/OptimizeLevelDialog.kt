/*
 * Shows a bottom sheet for choosing one of three optimization levels, numbered 1 for low to 3 for
 * high. The constructor inflates the option layout and shows a check icon next to the level passed
 * in. It wires each option to report its number to the listener and then close the sheet.
 */
package com.garvelia.gif.feature.compress

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garvelia.R

class OptimizeLevelDialog(context: Context, currentLevel: Int, private val listener: (Int) -> Unit) :
    BottomSheetDialog(context) {

    init {
        val view = layoutInflater.inflate(R.layout.view_level_select, null)

        val optionLow: LinearLayout = view.findViewById(R.id.option_low)
        val optionMedium: LinearLayout = view.findViewById(R.id.option_medium)
        val optionHigh: LinearLayout = view.findViewById(R.id.option_high)

        val checkLow: ImageView = view.findViewById(R.id.check_low)
        val checkMedium: ImageView = view.findViewById(R.id.check_medium)
        val checkHigh: ImageView = view.findViewById(R.id.check_high)

        // A currentLevel outside 1 to 3 leaves all three check icons hidden.
        checkLow.visibility = if (currentLevel == 1) View.VISIBLE else View.GONE
        checkMedium.visibility = if (currentLevel == 2) View.VISIBLE else View.GONE
        checkHigh.visibility = if (currentLevel == 3) View.VISIBLE else View.GONE

        optionLow.setOnClickListener {
            // The listener runs before dismiss, so it gets the choice while the sheet is still
            // showing.
            listener(1)
            dismiss()
        }
        optionMedium.setOnClickListener {
            listener(2)
            dismiss()
        }
        optionHigh.setOnClickListener {
            listener(3)
            dismiss()
        }

        setContentView(view)
    }

    companion object
}
