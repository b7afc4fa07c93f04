package com.github.pelvenor.interf

/**
 * 选择器选择状态改变事件
 */
fun interface OnSelectionChangeListener {
    /** 选择状态改变 */
    fun onSelectionChanged()
}
