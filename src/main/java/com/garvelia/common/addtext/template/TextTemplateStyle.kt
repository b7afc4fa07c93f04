/*
 * Holds a saved text style template (id, name, creation time and a TextProperties snapshot) that
 * kotlinx.serialization can encode. applyTo copies the template's styling onto another
 * TextProperties object.
 */
package com.garvelia.common.addtext.template

import com.garvelia.common.addtext.TextProperties
import kotlinx.serialization.Serializable

@Serializable
data class TextTemplateStyle(
    val id: Long,
    val name: String,
    val createdAt: Long,
    val properties: TextProperties,
) {

    /**
     * 将该模板的样式应用到 TextProperties 中
     */
    fun applyTo(target: TextProperties): TextProperties {
        // Mutates target in place and returns that same instance, so callers may chain on it or
        // ignore the result. font, textStyle and the four strokes go through copy(), while
        // colours, alpha, corner, case, alignment, shadow, spacing, padding and the style flags
        // are assigned directly.
        target.apply {
            // A null template font sets the target's font to null rather than keeping the old one.
            font = properties.font?.copy()
            textStyle = properties.textStyle.copy()
            backgroundColor = properties.backgroundColor
            backgroundAlpha = properties.backgroundAlpha
            backgroundCorner = properties.backgroundCorner
            textStroke1 = properties.textStroke1.copy()
            textStroke2 = properties.textStroke2.copy()
            textStroke3 = properties.textStroke3.copy()
            textStroke4 = properties.textStroke4.copy()
            textCaseType = properties.textCaseType
            textAlignment = properties.textAlignment
            textShadowAlpha = properties.textShadowAlpha
            textShadowColor = properties.textShadowColor
            textShadowDx = properties.textShadowDx
            textShadowDy = properties.textShadowDy
            textShadowRadius = properties.textShadowRadius
            textWordSpace = properties.textWordSpace
            textLineSpace = properties.textLineSpace
            paddingWidth = properties.paddingWidth
            isBold = properties.isBold
            isItalic = properties.isItalic
            isUnderlined = properties.isUnderlined
            isStrikethrough = properties.isStrikethrough
        }
        return target
    }
}
