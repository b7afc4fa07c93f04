/*
 * Holds the editable settings of one text item (content, font, style, four strokes, background,
 * shadow, spacing, padding and emphasis flags) as a serializable data class whose defaults let a
 * new item be built from its hint text alone. getDisplayText falls back to the hint, and duplicate
 * gives a copy whose nested style values can be changed apart from this one.
 */
package com.garvelia.common.addtext

import android.text.Layout
import com.garvelia.common.addtext.model.SelectedFont
import com.garvelia.common.addtext.model.TextCase
import com.garvelia.common.addtext.model.TextStroke
import com.garvelia.common.addtext.model.TextStyle
import com.garvelia.common.color.ColorItem
import com.garvelia.gif.feature.gifmaker.serialize.LayoutAlignmentSerializer
import kotlinx.serialization.Serializable

/**
 * textAlignment is an Android layout type, so it is written and read through
 * LayoutAlignmentSerializer.
 */
@Serializable
data class TextProperties(
    val hintText: String,

    //文本内容
    var text: String = "",
    //字体
    var font: SelectedFont? = null,
    //样式
    var textStyle: TextStyle = TextStyle(),
    var backgroundColor: ColorItem = ColorItem.createNone(),
    var backgroundAlpha: Int = 255,
    var backgroundCorner: Int = 10,
    var textStroke1: TextStroke = TextStroke(),
    var textStroke2: TextStroke = TextStroke(width = 20f),
    var textStroke3: TextStroke = TextStroke(width = 30f),
    var textStroke4: TextStroke = TextStroke(width = 40f),
    var textCaseType: TextCase = TextCase.NONE, //文本大小写
    @Serializable(with = LayoutAlignmentSerializer::class)
    var textAlignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,//对齐方式
    var textShadowAlpha: Int = 255,//文本阴影
    var textShadowDx: Float = 0f,
    var textShadowDy: Float = 0f,
    var textShadowRadius: Float = DEFAULT_SHADOW_RADIUS,
    var textShadowColor: ColorItem = ColorItem.createNone(),
    var textWordSpace: Float = 0f,
    var textLineSpace: Float = 0f,
    //内边距
    var paddingWidth: Int = DEFAULT_PADDING_WIDTH,
    var isBold: Boolean = false,//是否加粗
    var isItalic: Boolean = false,
    var isUnderlined: Boolean = false,
    var isStrikethrough: Boolean = false,//删除线
) {

    /**
     * 返回显示的文字，如果文字为空则显示 hintText
     */
    fun getDisplayText(): String {
        // Only an empty string brings up the hint; text of spaces alone is shown as is.
        return text.ifEmpty { hintText }
    }

    /**
     * A plain copy() would share the font, style and stroke objects, so each is copied as well;
     * the ColorItem fields stay shared.
     */
    fun duplicate() = this.copy(
        font = font?.copy(),
        textStyle = textStyle.copy(),
        textStroke1 = textStroke1.copy(),
        textStroke2 = textStroke2.copy(),
        textStroke3 = textStroke3.copy(),
        textStroke4 = textStroke4.copy(),
    )

    companion object {

        const val DEFAULT_TEXT_SIZE = 24
        const val DEFAULT_PADDING_WIDTH = 20
        const val DEFAULT_SHADOW_RADIUS = 5f
    }
}
