package com.garvelia.gif.feature.single.data

/** 变换状态 */
data class TransformState(
    val scaleX: Float,
    val scaleY: Float,
    val rotation: Float,
    val translateX: Float,
    val translateY: Float,
    val alpha: Float,
    val scalePivotX: Float,
    val scalePivotY: Float,
    val rotationPivotX: Float,
    val rotationPivotY: Float
)
