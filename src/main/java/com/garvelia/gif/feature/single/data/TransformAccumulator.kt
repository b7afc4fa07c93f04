package com.garvelia.gif.feature.single.data

/** The transform of one frame, summed over the animations that apply to it. */
class TransformAccumulator {
    var scaleX = 1f
    var scaleY = 1f
    var rotation = 0f
    var translateX = 0f
    var translateY = 0f
    var alpha = 1f
    var scalePivotX = 0.5f
    var scalePivotY = 0.5f
}
