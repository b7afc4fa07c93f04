/*
 * Shows one row of six text views inflated from a layout: a title at position 0 and five value
 * cells at positions 1 through 5, where chosen value cells are drawn in a highlight color. Text is
 * written by position through allTextViews, while highlight state is kept in the
 * highlightedIndices set. Every change to the highlighted set ends in updateTextColors, which
 * repaints the whole row from that set. Colors start from the title's inflated text color and the
 * accent resource, and callers can replace either one later.
 */
package com.garvelia.gif.feature.compress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.garvelia.R

/**
 * 自定义文本行组件
 * 支持设置标题文本和前5个文本View，以及选中项高亮
 */
class CompareTextLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * 标题文本
     */
    private val titleTextView: TextView
    /**
     * 前5个文本View，支持外部设置文字
     */
    private val valueTextViews: List<TextView>
    /**
     * 所有文本View的列表，按顺序对应 titleTextView + valueTextViews
     */
    private val allTextViews: List<TextView>

    /**
     * 默认颜色（取自标题文本的当前颜色）
     */
    private var normalColor: Int
    /**
     * 高亮颜色
     */
    private var highlightColor: Int

    
    /**
     * 存储当前高亮的索引集合（1-5对应前5个value位置）
     */
    private val highlightedIndices = mutableSetOf<Int>()
    
    /**
     * 设置默认颜色
     */
    fun setNormalColor(color: Int) {
        normalColor = color
        // Repaints right away, so the new color reaches the title and every unhighlighted cell
        // already on screen.
        updateTextColors()
    }
    
    /**
     * 设置高亮颜色
     */
    fun setHighlightColor(color: Int) {
        highlightColor = color
        // 没有高亮项时无需刷新
        if (highlightedIndices.isNotEmpty()) {
            updateTextColors()
        }
    }
    
    /**
     * 更新所有文本View的颜色
     */
    private fun updateTextColors() {
        // 更新标题颜色（标题总是使用正常颜色）
        titleTextView.setTextColor(normalColor)
        
        // 更新所有value文本的颜色
        valueTextViews.forEachIndexed { index, textView ->
            val isHighlighted = highlightedIndices.contains(index + 1) // 索引从1开始对应前5个value
            // The set holds 1-based positions but the list is 0-based, so with the set {2} only
            // valueTextViews[1] gets highlightColor.
            textView.setTextColor(if (isHighlighted) highlightColor else normalColor)
        }
    }
    
    /**
     * 设置高亮状态
     * @param indices 需要高亮的索引集合（1-5对应前5个value文本View的位置）
     */
    fun setHighlightIndices(indices: Set<Int>) {
        highlightedIndices.clear()
        // Numbers outside 1..5 are dropped, so passing {0, 3, 7} keeps only 3, and the title can
        // never be highlighted this way.
        highlightedIndices.addAll(indices.filter { it in 1..5 })
        updateTextColors()
    }

    init {
        orientation = HORIZONTAL
        
        // Attaching to this row adds the layout's children directly to it, and this must run
        // before the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.compare_text_layout, this, true)

        // 获取标题和文本View引用
        titleTextView = findViewById(R.id.title_text_view)
        valueTextViews = listOf(
            findViewById(R.id.text_view_1),
            findViewById(R.id.text_view_2),
            findViewById(R.id.text_view_3),
            findViewById(R.id.text_view_4),
            findViewById(R.id.text_view_5)
        )
        
        // 构建所有文本View的列表
        allTextViews = listOf(titleTextView) + valueTextViews
        
        // 从标题文本加载颜色值
        normalColor = titleTextView.currentTextColor
        highlightColor = getContext().getColor(R.color.accent) // 默认高亮颜色
    }

    /**
     * 构造函数
     * @param context 上下文
     */
    constructor(context: Context) : this(context, null)

    /**
     * 设置指定索引文本View的文字，并可选地设置高亮
     * @param index 索引（0表示标题，1-5表示前5个文本View）
     * @param text 要设置的文字
     * @param highlighted 是否设置为高亮（默认为false）
     */
    fun setText(index: Int, text: String, highlighted: Boolean = false) {
        // Indices outside 0..5 are ignored without error. Index 0 only sets the title text and
        // leaves highlight state unchanged.
        if (index in 0..allTextViews.size - 1) {
            allTextViews[index].text = text
            // 如果是value文本（索引1-5），应用高亮状态
            if (index > 0) {
                if (highlighted) {
                    // Only this cell's highlight changes; any other highlighted cells stay
                    // highlighted.
                    highlightedIndices.add(index)
                } else {
                    highlightedIndices.remove(index)
                }
                updateTextColors()
            }
        }
    }
    
    /**
     * 批量设置所有文本View的文字（包括标题和前5个value文本）
     * @param texts 文字数组，索引对应文本View的顺序
     * @param highlightIndices 需要高亮的value文本View索引集合
     */
    fun setTexts(texts: Array<String>, highlightIndices: Set<Int> = emptySet()) {
        // Entries past the sixth are ignored, and a shorter array leaves the remaining views' text
        // as it was. Highlights are then replaced as a whole, so the default empty set clears all
        // highlighting.
        texts.forEachIndexed { index, text ->
            if (index in 0..allTextViews.size - 1) {
                allTextViews[index].text = text
            }
        }
        setHighlightIndices(highlightIndices)
    }

    /**
     * 设置标题文字
     * @param title 标题文字
     */
    fun setTitleText(title: String) {
        titleTextView.text = title
    }

    /**
     * 设置是否显示标题
     * @param visible 是否可见
     */
    fun setTitleVisible(visible: Boolean) {
        titleTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置文本View的文字（包括标题）
     * @param texts 文字数组，索引对应文本View的顺序（0为标题）
     */
    fun setTexts(vararg texts: String) {
        // Unlike the array overload, this leaves highlight state and colors untouched.
        texts.forEachIndexed { index, text ->
            if (index in 0..allTextViews.size - 1) {
                allTextViews[index].text = text
            }
        }
    }
}
