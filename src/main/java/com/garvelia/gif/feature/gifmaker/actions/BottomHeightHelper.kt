package com.garvelia.gif.feature.gifmaker.actions

import android.content.Context
import android.content.res.Resources
import com.garvelia.gif.R

class BottomHeightHelper(val context: Context) {
    /**
     * Shadow height plus the margin on both sides, e.g. 8 + 12 * 2 = 32 px.
     */
    fun getCollapsedHeight(): Int {
        val headerHeight = getResources().getDimensionPixelSize(R.dimen.bottom_shadow)
        val padding = getResources().getDimensionPixelSize(R.dimen.cropview_margin) * 2
        return headerHeight + padding
    }

    fun getExpandedHeight(): Int {
        val maxHeight = getResources().getDimensionPixelSize(R.dimen.bottom_max_panel_height)
        val gridSize = getResources().getDimensionPixelSize(R.dimen.bottom_grid_size_padding)
        val radius = getResources().getDimensionPixelSize(R.dimen.bottom_corner_radius)
        val collapsedHeight = getCollapsedHeight()
        // For example, max 300, collapsed 32, grid 16 and radius 8 give 300 + 32 - 16 - 8 = 308
        // px.
        return maxHeight + collapsedHeight - gridSize - radius
    }

    fun getResources(): Resources {
        return context.getResources()
    }
}
