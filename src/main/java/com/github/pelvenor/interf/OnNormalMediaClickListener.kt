package com.github.pelvenor.interf

import com.github.pelvenor.SetupListCallback

/**
 * 多图选择页的图片点击监听器。
 */
interface OnNormalMediaClickListener : SetupListCallback
