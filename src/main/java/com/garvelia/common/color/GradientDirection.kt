package com.garvelia.common.color

/**
 * 渐变的方向从混合色的具体角度
 */
data class GradientDirection(
    val angle: Int
)
