package com.garvelia.gif.feature.single.data

/**
 * 描述一次 transform 变化的 DTO，附带 scale/rotation 的枢点。
 */
data class TransformDelta(
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val rotation: Float = 0f,
    val translateX: Float = 0f,
    val translateY: Float = 0f,
    val alpha: Float = 1f,
    /** scale 操作的枢点 X */
    val scalePivotX: Float = 0.5f,
    /** scale 操作的枢点 Y */
    val scalePivotY: Float = 0.5f,
    /** rotation 操作的枢点 X */
    val rotationPivotX: Float = 0.5f,
    /** rotation 操作的枢点 Y */
    val rotationPivotY: Float = 0.5f
)
