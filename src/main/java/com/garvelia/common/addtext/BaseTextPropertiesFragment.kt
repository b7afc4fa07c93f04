/*
 * Base class for the text-option fragments: onResume calls onTextPropertiesChanged so each page
 * refreshes, and commitAddText forwards to AddTextBridge.refresh.
 */
package com.garvelia.common.addtext

import com.garvelia.common.BasePKFragment

abstract class BaseTextPropertiesFragment : BasePKFragment() {

    open fun onTextPropertiesChanged() {}

    companion object {

        /** 通知文字属性变化 */
        @JvmStatic
        fun commitAddText() = AddTextBridge.refresh()
    }

    override fun onResume() {
        super.onResume()
        // 恢复时刷新一次 UI
        onTextPropertiesChanged()
    }
}
