/*
 * Draws a pill-shaped, clickable label whose fill, border, text weight and optional trailing icon
 * all switch on one selected flag; the caller holds that state and reacts to taps through onClick.
 */
package com.garvelia.gif.feature.batch.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun CapsuleChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    iconTint: Color = MaterialTheme.colorScheme.onSurfaceVariant,
) {
    // A 50 percent corner radius turns each short side into a full semicircle at the fixed 32dp
    // height.
    val shape: Shape = RoundedCornerShape(50)
    // Selected chips are filled with primary and have no visible border, while unselected chips
    // are transparent and rely on the outlineVariant border to stay visible.
    val bg = if (selected) MaterialTheme.colorScheme.primary else Color.Transparent
    val fg = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant
    val borderColor = if (selected) Color.Transparent else MaterialTheme.colorScheme.outlineVariant

    // Modifier order matters: clip comes before background and clickable so the fill and press
    // ripple stay inside the pill, and padding comes last so the 14dp side margins are still
    // tappable.
    Row(
        modifier = modifier
            .height(32.dp)
            .clip(shape)
            .background(bg)
            .border(1.dp, borderColor, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = fg,
            style = MaterialTheme.typography.labelMedium,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
        )
        // The icon and its 4dp gap are added only when a resource is given, so a text-only chip
        // has no trailing space.
        if (iconRes != null) {
            Spacer(Modifier.width(4.dp))
            // When selected, iconTint is ignored in favour of onPrimary so the icon matches the
            // text on the filled background.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.height(14.dp).width(14.dp),
                tint = if (selected) MaterialTheme.colorScheme.onPrimary else iconTint,
            )
        }
    }
}
