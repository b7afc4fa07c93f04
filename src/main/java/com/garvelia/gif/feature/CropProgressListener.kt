/*
 * Converts frame-index progress into a whole percentage, using 0 when total is not positive. It
 * clamps the result to 0–100 and writes it to the view model's progressState; for example, i=3 and
 * total=11 gives 27.
 */
package com.garvelia.gif.feature

import com.garvelia.common.OnIndexProgressChangeListener

class CropProgressListener(
    private val viewModel: GifCropViewModel
) : OnIndexProgressChangeListener {

    override fun onIndexProgressChanged(i: Int, total: Int) {
        val progress =
            if (total > 0) (i * 100f / total).toInt()
            else 0

        viewModel.progressState.value = progress.coerceIn(0, 100)
    }
}
