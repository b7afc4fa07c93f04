/*
 * Holds the preset quick styles and turns one of them into TextProperties for drawing. The text
 * color becomes the text style, and the style's stroke becomes the first of four strokes, with the
 * other three set to width 0. A background color that is not transparent is copied with full
 * alpha. The adapter's diffing keys on id, so each id in the preset list must stay unique.
 */
package com.garvelia.common.addtext.template

import android.graphics.Color

object QuickStyleFactory {
    
    fun createTextProperties(style: com.garvelia.common.addtext.template.QuickStyle): com.garvelia.common.addtext.TextProperties {
        val props = com.garvelia.common.addtext.TextProperties("T")
        props.text = "T"
        props.textStyle = com.garvelia.common.addtext.model.TextStyle(com.garvelia.common.color.ColorItem.createPreset(style.textColor))
        // Maps 0–255 opacity to 0–100 with integer division: 255 gives 100, 128 gives 12800 / 255
        // = 50, and 0 gives 0. coerceIn clamps anything out of range, so 300 gives 117 and then
        // 100.
        val opacity = (style.strokeOpacity * 100 / 255).coerceIn(0, 100)
        props.textStroke1 = com.garvelia.common.addtext.model.TextStroke(com.garvelia.common.color.ColorItem.createPreset(style.strokeColor), style.strokeWidth, opacity)
        // Only textStroke1 carries the style's stroke; the other three slots get width 0 and
        // TextStroke's remaining defaults.
        props.textStroke2 = com.garvelia.common.addtext.model.TextStroke(width = 0f)
        props.textStroke3 = com.garvelia.common.addtext.model.TextStroke(width = 0f)
        props.textStroke4 = com.garvelia.common.addtext.model.TextStroke(width = 0f)
        // With a transparent background, the properties keep whatever background TextProperties
        // starts with; backgroundAlpha is forced to 255 only when a color is set.
        if (style.backgroundColor != Color.TRANSPARENT) {
            props.backgroundColor = com.garvelia.common.color.ColorItem.createPreset(style.backgroundColor)
            props.backgroundAlpha = 255
        }
        return props
    }
    
    /**
     * List order is display order, not id order, so id 19 sits fifth. Entry 0 has stroke width 0
     * and opacity 0, and entries 14 to 18 are the only ones with a background color.
     */
    val STYLES = listOf(
        com.garvelia.common.addtext.template.QuickStyle(0, -1, -16777216, 0f, 0, Color.TRANSPARENT),
        com.garvelia.common.addtext.template.QuickStyle(1, -1, -16777216, 10f, 255, Color.TRANSPARENT),
        com.garvelia.common.addtext.template.QuickStyle(2, -16777216, -1, 10f, 255, Color.TRANSPARENT),
        com.garvelia.common.addtext.template.QuickStyle(3, Color.parseColor("#FFDD00"), -16777216, 10f, 255, Color.TRANSPARENT),
        com.garvelia.common.addtext.template.QuickStyle(19, Color.parseColor("#EE0000"), -1, 10f, 255, Color.TRANSPARENT),
        com.garvelia.common.addtext.template.QuickStyle(4, -1, Color.parseColor("#F98D83"), 10f, 255, Color.TRANSPARENT),
        com.garvelia.common.addtext.template.QuickStyle(5, Color.parseColor("#B7DCF6"), -16777216, 10f, 255, Color.TRANSPARENT),
        com.garvelia.common.addtext.template.QuickStyle(6, Color.parseColor("#FFD9E8"), Color.parseColor("#F8659C"), 10f, 255, Color.TRANSPARENT),
        com.garvelia.common.addtext.template.QuickStyle(7, Color.parseColor("#C0F1F5"), Color.parseColor("#479DF4"), 10f, 255, Color.TRANSPARENT),
        com.garvelia.common.addtext.template.QuickStyle(8, Color.parseColor("#C3CF47"), Color.parseColor("#3C5C37"), 10f, 255, Color.TRANSPARENT),
        com.garvelia.common.addtext.template.QuickStyle(9, Color.parseColor("#90C2CD"), Color.parseColor("#475771"), 10f, 255, Color.TRANSPARENT),
        com.garvelia.common.addtext.template.QuickStyle(10, -1, Color.parseColor("#F01F3C"), 10f, 255, Color.TRANSPARENT),
        com.garvelia.common.addtext.template.QuickStyle(11, Color.parseColor("#AB4A37"), -1, 10f, 255, Color.TRANSPARENT),
        com.garvelia.common.addtext.template.QuickStyle(12, Color.parseColor("#F9F3C3"), Color.parseColor("#4A4138"), 10f, 255, Color.TRANSPARENT),
        com.garvelia.common.addtext.template.QuickStyle(13, Color.parseColor("#FFD9C6"), Color.parseColor("#A54F5A"), 10f, 255, Color.TRANSPARENT),
        com.garvelia.common.addtext.template.QuickStyle(14, -1, -16777216, 10f, 255, -16777216),
        com.garvelia.common.addtext.template.QuickStyle(15, -16777216, -1, 10f, 255, -1),
        com.garvelia.common.addtext.template.QuickStyle(16, -16777216, Color.parseColor("#FFDE00"), 10f, 255, Color.parseColor("#FFDE00")),
        com.garvelia.common.addtext.template.QuickStyle(17, -1, Color.parseColor("#A64F58"), 10f, 255, Color.parseColor("#A64F58")),
        com.garvelia.common.addtext.template.QuickStyle(18, Color.parseColor("#69F0AE"), -16777216, 10f, 255, -16777216)
    )
}
