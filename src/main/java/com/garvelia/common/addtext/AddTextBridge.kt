/*
 * A process-wide singleton that forwards property reads, refreshes, tab changes and ending edits
 * to whichever GifMakerActivity is stored in activity. Every call does nothing, and
 * currentProperties returns null, while no activity is set.
 */
package com.garvelia.common.addtext

import com.garvelia.common.color.OnImageColorChangeListener
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.gifmaker.interf.OnUserFontsChangeListener

/**
 * 静态桥接类，提供 BaseTextPropertiesFragment 子类所需的属性管理 API
 * 内部委托给当前活跃的 GifMakerActivity 实例
 */
object AddTextBridge : AddTextConnector {
    @Volatile
    @JvmField
    internal var activity: GifMakerActivity? = null

    /** 外部样式回调，由 StyleFragment 注册 */
    @Volatile
    @JvmField
    var styleCallback: OnImageColorChangeListener? = null

    /** 获取当前文字属性 */
    val currentProperties: TextProperties?
        get() = activity?.getCurrentTextProperties()

    /** 通知文字属性变化（触发重新测量和绘制） */
    fun refresh() {
        // Goes through the activity's notifyTextPropertiesChange, the same path the panel's text
        // watcher uses.
        activity?.notifyTextPropertiesChange()
    }


    /** 注册字体变化监听器 */
    fun setUserFontsChangeListener(listener: OnUserFontsChangeListener?) {
        activity?.userFontsChangeListener = listener
    }


    /** 设置当前标签页 */
    override fun setActiveTab(index: Int) {
        activity?.setActiveTab(index)
    }

    /** 取消文字编辑 */
    override fun dismissEditing() {
        activity?.dismissEditing()
    }
}
