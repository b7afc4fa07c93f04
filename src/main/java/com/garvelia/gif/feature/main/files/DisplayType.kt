package com.garvelia.gif.feature.main.files

import com.garvelia.R

/**
 * How the GIFs tab lays out its files: a list, or a grid of 2, 3 or 4 columns (ordinal + 1
 * columns for the grids). The choice is stored by name.
 */
enum class DisplayType(val iconRes: Int, val titleRes: Int) {
    LIST(R.drawable.ic_display_list_start, R.string.display_list_start),
    LARGE_GRID(R.drawable.ic_display_grid_large_start, R.string.display_grid_large_start),
    MEDIUM_GRID(R.drawable.ic_display_grid_medium_start, R.string.display_grid_medium_start),
    SMALL_GRID(R.drawable.ic_display_grid_small_start, R.string.display_grid_small_start);

    companion object {
        @JvmField
        val DEFAULT = MEDIUM_GRID
    }
}
