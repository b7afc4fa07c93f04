/*
 * All three callbacks lack default bodies, so implementers must supply each one.
 */
package com.github.lorlezo

import com.lorretec.media.MediaStoreItem

/**
 * 内容列表的回调：选择变化、超出数量上限的提示、单选时的点击。
 */
interface SelectionListener {
    fun onSelectionChanged()

    fun onMaxSelected(msg: String)

    fun onItemClick(item: MediaStoreItem)
}
