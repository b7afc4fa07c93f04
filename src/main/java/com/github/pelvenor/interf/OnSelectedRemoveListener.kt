package com.github.pelvenor.interf

import com.github.pelvenor.SetupSelectListCallback

/**
 * 已选择媒体取消选择监听器
 */
interface OnSelectedRemoveListener : SetupSelectListCallback
