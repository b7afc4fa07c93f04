/*
 * Draws a compact two-segment KB/MB toggle. The control holds no state of its own. isAboveKb
 * decides which segment is highlighted, and a tap reports that segment's value through onChange,
 * so the highlight moves only when the caller passes back a new isAboveKb.
 */
package com.garvelia.gif.theme.app

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SizeSegmentControl(
    isAboveKb: Boolean,
    onChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(6.dp)
    // clip comes before background, so the rectangle-shaped fill is cut to the 6dp rounded
    // outline. The 1dp padding after it leaves a rim of surfaceVariant around the segments.
    Row(
        modifier = modifier
            .height(26.dp)
            .clip(shape)
            .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape)
            .padding(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each pair maps a label to the isAboveKb value it stands for: KB is false and MB is true.
        // With isAboveKb = true, only MB matches and is filled with primary.
        listOf("KB" to false, "MB" to true).forEach { (label, value) ->
            val selected = isAboveKb == value
            val background = if (selected) MaterialTheme.colorScheme.primary else Color.Transparent
            val textColor = if (selected) {
                MaterialTheme.colorScheme.onPrimary
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            }
            // The 5dp corners are 1dp less than the outer 6dp, which matches the 1dp inset so the
            // segment edges follow the outer curve. Tapping the already selected segment still
            // calls onChange with the same value.
            Box(
                modifier = Modifier
                    .width(32.dp)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(5.dp))
                    .background(background, RectangleShape)
                    .clickable { onChange(value) },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = label,
                    color = textColor,
                    fontSize = 10.sp,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}
