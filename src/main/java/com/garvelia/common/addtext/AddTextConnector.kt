package com.garvelia.common.addtext

/**
 * BaseTextPropertiesFragment 子类与宿主 Activity 之间的连接契约
 */
interface AddTextConnector {

    /** 设置当前标签页 */
    fun setActiveTab(index: Int)

    /** 取消文字编辑 */
    fun dismissEditing()
}
