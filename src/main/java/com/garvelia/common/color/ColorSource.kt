package com.garvelia.common.color

import kotlinx.serialization.Serializable

/**
 * Items are parceled by constant name, so renaming a constant breaks reading them back.
 */
@Serializable
enum class ColorSource {
    NONE, // transparent
    PICKER, // custom color picking

    PALETTE, // select from a list of palette colors
    MATERIAL_DESIGN, // select from a list of material design colors

    PRESET, // select from preset color list
    HISTORY; // history items
}
