/*
 * Wraps the Material 3 slider with the default thumb and a flat 2dp track drawn on a Canvas.
 * Value, range and callback pass straight through. The three colors go both to the default color
 * set and to the custom thumb and track lambdas. SliderTrack reads the live SliderState to work
 * out how much of the track to fill.
 */
package com.garvelia.gif.theme.app

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.ranges.ClosedFloatingPointRange

@Composable
internal fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    thumbColor: Color = MaterialTheme.colorScheme.primary,
    activeTrackColor: Color = MaterialTheme.colorScheme.primary,
    inactiveTrackColor: Color = MaterialTheme.colorScheme.surfaceVariant,
) {
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        valueRange = valueRange,
        colors = SliderDefaults.colors(
            thumbColor = thumbColor,
            activeTrackColor = activeTrackColor,
            inactiveTrackColor = inactiveTrackColor,
        ),
        thumb = {
            SliderDefaults.Thumb(
                interactionSource = remember { MutableInteractionSource() },
                colors = SliderDefaults.colors(thumbColor = thumbColor),
            )
        },
        track = { state -> SliderTrack(state, activeTrackColor, inactiveTrackColor) },
    )
}

@Composable
private fun SliderTrack(
    sliderState: SliderState,
    activeTrackColor: Color,
    inactiveTrackColor: Color,
) {
    // Guard against an empty range before normalizing the value.
    val range = sliderState.valueRange.let { it.endInclusive - it.start }.coerceAtLeast(0.0001f)
    // For a range of 0..10 and a value of 2.5, progress is 0.25. Values outside the range are
    // clamped to 0 or 1.
    val progress = ((sliderState.value - sliderState.valueRange.start) / range).coerceIn(0f, 1f)
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp),
    ) {
        // The inactive color fills the full width first. The active rect is then drawn over it
        // from the left edge to width times progress.
        drawRect(color = inactiveTrackColor)
        drawRect(color = activeTrackColor, size = size.copy(width = size.width * progress))
    }
}
