package com.garvelia.gif.feature.gifmaker.interf

/**
 * 用户自定义贴图变化接口
 */
interface OnUserStickersChangeListener
