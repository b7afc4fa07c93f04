/*
 * Draws rounded horizontal progress bars. LinearProgress paints a track box with an inner fill
 * whose width is a fraction of the track. ProgressWithLabel turns a value over a maximum into that
 * fraction and shows a label and the formatted value above a 10 dp bar. SimpleProgressBar is a
 * thinner 4 dp bar in the primary colour by default.
 */
package com.garvelia.gif.theme.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lorretec.FormatX

@Composable
fun LinearProgress(
    progress: Float, modifier: Modifier = Modifier, progressColor: Color,
    trackColor: Color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.1f), height: Dp = 10.dp, cornerRadius: Dp = 5.dp
) {
    // Clamping keeps the fill inside the track, so 1.3 draws a full bar and -0.2 draws an empty
    // one.
    val clamped = progress.coerceIn(0f, 1f)
    // Clipping before the background rounds the track, and the same clip trims the corners of the
    // inner fill.
    Box(
        modifier = modifier.fillMaxWidth().height(height).clip(RoundedCornerShape(cornerRadius)).background(trackColor)
    ) {
        // A clamped value of 0.25 makes the fill a quarter of the track's width.
        Box(
            modifier = Modifier.fillMaxWidth(clamped).fillMaxHeight().background(progressColor)
        )
    }
}

@Composable
fun ProgressWithLabel(
    label: String,
    value: Long,
    max: Long,
    progressColor: Color,
    modifier: Modifier = Modifier
) {
    // For value 512 and max 2048 this gives 0.25. A max of zero or below yields an empty bar
    // instead of dividing by zero.
    val progress = if (max > 0) (value.toFloat() / max.toFloat()).coerceIn(0f, 1f) else 0f

    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = label,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
            // Only the value appears as text, formatted by FormatX.formatSize, while max affects
            // only the bar's length.
            Text(
                text = FormatX.formatSize(value),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(modifier = Modifier.height(6.dp))

        LinearProgress(
            progress = progress,
            progressColor = progressColor,
            height = 10.dp,
            cornerRadius = 5.dp
        )
    }
}

@Composable
fun SimpleProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary
) {
    LinearProgress(
        progress = progress,
        modifier = modifier,
        progressColor = color,
        height = 4.dp,
        cornerRadius = 2.dp
    )
}
