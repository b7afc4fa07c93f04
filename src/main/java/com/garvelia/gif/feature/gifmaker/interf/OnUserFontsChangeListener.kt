/*
 * A single no-argument callback for when the user's custom fonts change.
 */
package com.garvelia.gif.feature.gifmaker.interf

/**
 * 用户自定义字体变化接口
 */
interface OnUserFontsChangeListener {
    fun onUserFontsChanged()
}
