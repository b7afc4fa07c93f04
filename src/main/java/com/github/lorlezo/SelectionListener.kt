package com.github.lorlezo

/**
 * 列表选择变化的回调。
 */
interface SelectionListener {
    fun onSelectionChanged()
}
