package com.github.pelvenor.interf

/**
 * 已选择媒体取消选择监听器
 */
interface OnSelectedRemoveListener
