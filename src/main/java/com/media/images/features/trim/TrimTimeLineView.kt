/*
 * Combines a horizontal thumbnail strip with a range seek bar, turning the strip's scroll offset
 * and the handle progress values into start, end and play positions on the duration timeline.
 * Scrolling the list or moving a handle calls updatePositions and reports the result to
 * onTrimRangeChangeListener. setThumbAdapter must run before addThumbnail, because the thumbnail
 * count feeds the width math. The first thumbnail added fixes contentWidth until reset clears it.
 * setCurrentPlayPosition runs the same mapping in reverse to place the play marker.
 */
package com.media.images.features.trim

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.images.R
import com.media.images.widget.PlayRangeSeekBar
import com.lorretec.LogUtils as Logger
import com.lorretec.utils.UiUtil
import kotlin.math.max

class TrimTimeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val recyclerView: RecyclerView
    val playRangeSeekBar: PlayRangeSeekBar
    var thumbnailAdapter: ThumbnailAdapter? = null
    private var thumbCount: Int = 0

    var onTrimRangeChangeListener: OnTrimRangeChangeListener? = null
    private var contentWidth: Int = 0
    val startOffset: Int
    val endOffset: Int
    var duration: Long = 0
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0

    var startPosition = 0
    var endPosition = 0
    var playPosition = 0

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_trim_time_line, this, true)
        recyclerView = view.findViewById(R.id.recycler_view)
        playRangeSeekBar = view.findViewById(R.id.play_range_seek_bar)
        // Both ends get the same 36dp padding. It is handed to ThumbnailAdapter and later
        // subtracted from contentWidth, so only thumbnail pixels count as time.
        startOffset = UiUtil.dpToPx(context, 36f)
        endOffset = startOffset

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling shifts the visible window, so start and end change even when the
                // handles stay still.
                notifyTrimRange()
            }
        })

        playRangeSeekBar.setOnVideoRangeSeekBarListener(object : PlayRangeSeekBar.VideoRangeSeekBarListener {
            override fun onSeekStart() {

            }

            override fun onSeekEnd() {
            }

            override fun onLeftProgressChanged(leftProgress: Float) {
                notifyTrimRange()
            }

            override fun onRightProgressChanged(rightProgress: Float) {
                notifyTrimRange()
            }

            override fun onPlayProgressChanged(playProgress: Float) {
                // Play handle moves are reported through onSeekTo, not onRangeChanged.
                notifyPlayPosition()
            }

        })

        playRangeSeekBar.setTrimInfoConnect(object : TrimInfoProvider {
            override fun getTrimDuration(): Int {
                // Floored at 0 so the seek bar never receives a negative trim length.
                return max(0, endPosition - startPosition)
            }
        })
    }

    // Shrinks the seek bar when the thumbnails are narrower than it.
    private fun calculateContentWidth(contentTotalWidth: Int) {
        // Runs once per reset: after the first thumbnail sets contentWidth, later calls skip.
        // Example: width 100 with 10 thumbs gives 1000px of thumbnails; if the bar's inner width
        // exceeds 1000, the bar is resized to 1000 plus two drag thumbs.
        if (contentWidth == 0) {
            Logger.debug("caculateRecyclerViewContentWidth total=$contentTotalWidth")
            val thumbTotalWidth = contentTotalWidth * thumbCount
            contentWidth = startOffset + thumbTotalWidth + endOffset
            recyclerView.width
            val playRangeWidth = playRangeViewWidth
            if (playRangeWidth > thumbTotalWidth) {
                val layoutParams = playRangeSeekBar.layoutParams
                layoutParams.width = (thumbTotalWidth + playRangeSeekBar.dragThumbWidth * 2).toInt()
                playRangeSeekBar.layoutParams = layoutParams
            }
        }
    }

    private val playRangeViewWidth: Float get() = playRangeSeekBar.width - playRangeSeekBar.dragThumbWidth * 2

    private val scrollContentWidth: Int get() = contentWidth - (startOffset + endOffset)

    /**
     * Time spanned by the seek bar's inner width, for example 500px of 1000px content with
     * duration 10000 gives 5000.
     */
    private val totalRangeDuration: Float get() = playRangeViewWidth / scrollContentWidth.toFloat() * duration.toFloat()

    val calculateWidth: Int get() = width - (startOffset + endOffset)

    val trimRange: TrimRange get() {
        // Recomputes first, so the range reflects the current scroll and handles even when no
        // listener is set.
        updatePositions()
        return TrimRange(startPosition, endPosition)
    }

    private fun notifyTrimRange() {
        updatePositions()
        onTrimRangeChangeListener?.onRangeChanged(startPosition, endPosition)
    }

    private fun notifyPlayPosition() {
        updatePositions()
        onTrimRangeChangeListener?.onSeekTo(playPosition)
    }

    // Maps the scroll offset and the seek bar progress values onto the timeline.
    private fun updatePositions() {
        val scrollX = recyclerView.computeHorizontalScrollOffset()
        val scrollWidth = scrollContentWidth
        val totalRangeTime = totalRangeDuration
        // Example: scrollX 200 of 1000 with duration 10000 gives scrollTime 2000. leftProgress 0.2
        // of a 5000 window gives start 3000, and rightProgress 0.8 gives end 6000.
        val scrollTime = scrollX / scrollWidth.toFloat() * duration
        startPosition = (scrollTime + playRangeSeekBar.leftProgress * totalRangeTime).toInt()
        endPosition = (scrollTime + playRangeSeekBar.rightProgress * totalRangeTime).toInt()
        playPosition = (scrollTime + playRangeSeekBar.playProgress * totalRangeTime).toInt()
    }

    fun setThumbAdapter(thumbCount: Int) {
        this.thumbCount = thumbCount
        // Replaces any previous adapter; thumbCount is kept for calculateContentWidth.
        thumbnailAdapter = ThumbnailAdapter(thumbCount, startOffset, endOffset)
        recyclerView.adapter = thumbnailAdapter
    }

    fun setVideoResolution(width: Int, height: Int) {
        this.videoWidth = width
        this.videoHeight = height
    }

    fun setCurrentPlayPosition(ms: Long) {
        val scrollX = recyclerView.computeHorizontalScrollOffset()
        val scrollWidth = scrollContentWidth
        val totalRangeTime = totalRangeDuration
        val scrollTime = scrollX / scrollWidth.toFloat() * duration
        // Inverse of the play mapping in updatePositions. ms 4500 with scrollTime 2000 and window
        // 5000 gives 0.5, and times outside the window pin the marker to an edge.
        val progress = ((ms - scrollTime) / totalRangeTime).coerceIn(0f, 1f)
        playRangeSeekBar.setPlayProgress(progress)
    }

    @Exported
    fun addThumbnail(index: Int, totalWidth: Int, imagePath: String) {
        // totalWidth is one thumbnail's width, multiplied by thumbCount, so the first call decides
        // the scrollable width.
        calculateContentWidth(totalWidth)
        thumbnailAdapter?.addThumbnail(index, totalWidth, imagePath)
    }

    fun reset() {
        // Zeroing contentWidth lets the next addThumbnail measure again.
        contentWidth = 0
        thumbnailAdapter?.clearThumbnails()
        thumbnailAdapter?.notifyDataSetChanged()
    }
}
