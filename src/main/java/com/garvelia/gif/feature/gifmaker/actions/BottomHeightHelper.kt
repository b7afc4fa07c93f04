/*
 * Computes the bottom panel's collapsed and expanded heights in pixels from dimension resources,
 * reading them again on each access.
 */
package com.garvelia.gif.feature.gifmaker.actions

import android.content.Context
import android.content.res.Resources
import com.garvelia.gif.R

class BottomHeightHelper(val context: Context) {
    /**
     * Adds the header shadow to the crop view margin taken on both sides, e.g. 8 + 2·12 = 32.
     */
    val collapsedHeight: Int get() {
        val headerHeight = resources.getDimensionPixelSize(R.dimen.bottom_shadow)
        val padding = resources.getDimensionPixelSize(R.dimen.cropview_margin) * 2
        return headerHeight + padding
    }

    val expandedHeight: Int get() {
        val maxHeight = resources.getDimensionPixelSize(R.dimen.bottom_max_panel_height)
        val gridSize = resources.getDimensionPixelSize(R.dimen.bottom_grid_size_padding)
        val radius = resources.getDimensionPixelSize(R.dimen.bottom_corner_radius)
        // With max 400, collapsed 32, grid padding 16 and radius 12: 400 + 32 − 16 − 12 = 404.
        return maxHeight + collapsedHeight - gridSize - radius
    }

    val resources: Resources get() = context.resources
}
