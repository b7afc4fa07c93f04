/*
 * Paints a Material 3 slider track into a DrawScope. All positions are first worked out in pixels
 * along the main axis, then mapped to x/y offsets for vertical or mirrored RTL layouts. The thumb
 * position splits the track into an inactive part after the thumb gap and an active part before
 * it, and both are drawn through SliderDefaults.i with separate outer and inner corner radii.
 * Ticks are then placed on the same inset scale, and any tick falling within the gap around the
 * thumb is skipped.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp

/**
 * Draws a slider track: the inactive segment after the thumb (followed by an optional
 * stop indicator), the active segment before the thumb, and the ticks that lie outside
 * the gap around the thumb.
 */
class SliderTrackDrawer(
    val sliderState: SliderState,
    val inactiveTrackColor: Color,
    val activeTrackColor: Color,
    val inactiveTickColor: Color,
    val activeTickColor: Color,
    val thumbGap: Dp,
    val insideCornerSize: Dp,
    val stopIndicatorDrawer: (DrawScope.(Offset) -> Unit)?,
    val tickDrawer: DrawScope.(Offset, Color) -> Unit,
    val isRange: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // An unspecified corner size falls back to half of the track thickness.
            val cornerSize = Dp.Unspecified
            val cornerRadius = if (cornerSize == Dp.Unspecified) {
                (if (sliderState.k == Orientation.Vertical) size.width else size.height) / 2f
            } else {
                cornerSize.toPx()
            }

            val ticks = sliderState.e
            val valueFraction = sliderState.c()
            val thumbWidth = sliderState.i.intValue.toDp()
            val thumbHeight = sliderState.j.intValue.toDp()
            val cornerRadiusDp = cornerRadius.toDp()
            val orientation = sliderState.k

            val isVertical = orientation == Orientation.Vertical
            val isActualRtl = layoutDirection == LayoutDirection.Rtl
            // RTL mirroring is applied only to horizontal tracks; a vertical track keeps
            // top-to-bottom positions whatever the layout direction.
            val actualRtl = isActualRtl && !isVertical

            val cornerPx = cornerRadiusDp.toPx()
            val totalLength = if (isVertical) size.height else size.width

            // When ticks exist and the value is not on the first or last tick, the thumb range is
            // inset by cornerPx at both ends: with totalLength 200, cornerPx 8 and fraction 0.25,
            // the thumb sits at (200 - 16) * 0.25 + 8 = 54 rather than 50.
            val valueOnEdgeTick = valueFraction == ticks.firstOrNull() || valueFraction == ticks.lastOrNull()
            val thumbPx = if (ticks.isEmpty() || valueOnEdgeTick) {
                ComposeHelpers.scaleAndOffset(totalLength, 0f, valueFraction, 0f)
            } else {
                (totalLength - 0f - cornerPx * 2f) * valueFraction + 0f + cornerPx
            }

            val insideCornerPx = insideCornerSize.toPx()
            // Distance from the thumb centre to the track ends on either side of it.
            val thumbGapPx = if (thumbGap > 0.dp) {
                // Example: a 6px gap and a 4px-wide thumb put each track end 8px from the thumb
                // centre.
                val halfThumb = (if (isVertical) thumbHeight else thumbWidth).toPx() / 2f
                thumbGap.toPx() + halfThumb
            } else {
                0f
            }

            val inactiveEnd = totalLength - thumbGapPx
            // Non-range sliders and sliders with ticks draw the inactive part only while the thumb
            // is more than one corner radius before the gapped end.
            val inactiveLimit = if (!isRange || ticks.isNotEmpty()) inactiveEnd - cornerPx else inactiveEnd
            if (thumbPx < inactiveLimit) {
                // The outer end of the track gets the full cornerPx and the side facing the thumb
                // gets insideCornerPx; the two swap in horizontal RTL.
                val startCorner = if (actualRtl) cornerPx else insideCornerPx
                val endCorner = if (actualRtl) insideCornerPx else cornerPx
                val inactiveStart = thumbPx + thumbGapPx
                val inactiveLength = totalLength - inactiveStart
                val trackOffset = when {
                    isVertical -> Offset(0f, inactiveStart)
                    // In horizontal RTL the inactive part is mirrored to the left, running from 0
                    // to totalLength - inactiveStart.
                    isActualRtl -> Offset(0f, 0f)
                    else -> Offset(inactiveStart, 0f)
                }
                val trackSize = when {
                    isVertical -> Size(size.width, inactiveLength)
                    !isActualRtl -> Size(inactiveLength, size.height)
                    else -> Size(size.width - inactiveStart, size.height)
                }
                SliderDefaults.i(this, orientation, trackOffset, trackSize, inactiveTrackColor, startCorner, endCorner)
                val stopOffset = when {
                    // The stop indicator sits one corner radius inside the far end of the track,
                    // which is the left edge in RTL.
                    isVertical -> Offset(center.x, totalLength - cornerPx)
                    isActualRtl -> Offset(cornerPx, center.y)
                    else -> Offset(totalLength - cornerPx, center.y)
                }
                stopIndicatorDrawer?.invoke(this, stopOffset)
            }

            // With the thumb at 100 and an 8px gap, the active part ends at 92.
            val activeEnd = thumbPx - thumbGapPx
            val activeStartCorner = if (!actualRtl) cornerPx else insideCornerPx
            val activeEndCorner = if (actualRtl) cornerPx else insideCornerPx
            val activeLength = if (actualRtl) activeEnd else activeEnd - 0f
            // A range slider with no ticks draws any positive active length; in all other cases
            // the length must exceed the outer corner radius.
            if (activeLength > (if (isRange && ticks.isEmpty()) 0f else activeStartCorner)) {
                val trackOffset = when {
                    isVertical -> Offset(0f, 0f)
                    // In RTL the active part fills the rightmost activeEnd pixels.
                    isActualRtl -> Offset(size.width - activeEnd, 0f)
                    else -> Offset(0f, 0f)
                }
                val trackSize = when {
                    isVertical -> Size(size.width, activeLength)
                    isActualRtl -> Size(activeEnd, size.height)
                    else -> Size(activeLength, size.height)
                }
                SliderDefaults.i(this, orientation, trackOffset, trackSize, activeTrackColor, activeStartCorner, activeEndCorner)
            }

            // Ticks are spread between the corner insets, using the same scale as the inset thumb
            // mapping, so a tick at 0.25 lands at 54 in the earlier example.
            val startPx = 0f + cornerPx
            val endPx = totalLength - cornerPx

            val activeTickRange = 0f..activeEnd
            // Ticks from activeEnd to thumbPx + thumbGapPx, 92 to 108 in the example, are not
            // drawn.
            val skippedTickRange = activeEnd..(thumbPx + thumbGapPx)

            ticks.forEachIndexed { index, tick ->
                // The last tick is covered by the stop indicator when one is drawn.
                if (stopIndicatorDrawer == null || index != ticks.size - 1) {
                    val rawTickPx = lerp(startPx, endPx, tick)

                    if (rawTickPx !in skippedTickRange) {
                        val tickOffset = when {
                            isVertical -> Offset(center.x, rawTickPx)
                            isActualRtl -> Offset(size.width - rawTickPx, center.y)
                            else -> Offset(rawTickPx, center.y)
                        }
                        // A tick exactly at activeEnd never reaches this line because the skipped
                        // range includes that endpoint.
                        val tickColor = if (rawTickPx in activeTickRange) activeTickColor else inactiveTickColor
                        tickDrawer.invoke(this, tickOffset, tickColor)
                    }
                }
            }
        }
    }
}
