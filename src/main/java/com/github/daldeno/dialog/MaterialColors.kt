/*
 * Holds display names paired with lowercase underscore keys for 19 Material color families, plus
 * the ten shade levels.
 */
package com.github.daldeno.dialog

internal object MaterialColors {
    /**
     * The first value of each pair is the display name and the second is its key. The list order
     * is the order callers see when they iterate.
     */
    internal val namedColors = listOf(
        "Red" to "md_red",
        "Pink" to "md_pink",
        "Purple" to "md_purple",
        "Deep Purple" to "md_deep_purple",
        "Indigo" to "md_indigo",
        "Blue" to "md_blue",
        "Light Blue" to "md_light_blue",
        "Cyan" to "md_cyan",
        "Teal" to "md_teal",
        "Green" to "md_green",
        "Light Green" to "md_light_green",
        "Lime" to "md_lime",
        "Yellow" to "md_yellow",
        "Amber" to "md_amber",
        "Orange" to "md_orange",
        "Deep Orange" to "md_deep_orange",
        "Brown" to "md_brown",
        "Grey" to "md_grey",
        "Blue Grey" to "md_blue_grey"
    )

    /**
     * Shades run in ascending order: 50, then 100 through 900 in steps of 100.
     */
    internal val shades = listOf(50, 100, 200, 300, 400, 500, 600, 700, 800, 900)
}
