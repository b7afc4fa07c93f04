package com.garvelia.gif.feature

import android.view.ViewTreeObserver
import com.github.daldeno.widget.NumberUpdateView
import com.google.android.material.tabs.TabLayout
import com.lorretec.utils.ToastUtil
import com.garvelia.R
import com.garvelia.common.crop.OnAspectRatioChangedListener
import com.garvelia.common.widget.PKTitleView

/** Back closes the screen; the right action opens the save dialog. */
class StartFlowTitleListener(private val activity: VideoToGifActivity) : PKTitleView.OnTitleClickListener {
    override fun onLeftClick() {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    override fun onRightClick() {
        activity.generateGif()
    }
}

/** Shows the trim (0) or crop (1) panel and keeps the choice in the view model. */
class StartFlowTabListener(private val activity: VideoToGifActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.viewModel.currentTabMode = tab.position
        activity.showTab(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/** Locks the crop to the chosen ratio (0:0 frees it). */
class StartFlowRatioListener(private val activity: VideoToGifActivity) : OnAspectRatioChangedListener {
    override fun onAspectRatioChanged(x: Int, y: Int) {
        activity.viewModel.cropParams.aspectX = x
        activity.viewModel.cropParams.aspectY = y
        activity.updateAspectRatio()
    }
}

/** Once the video area has its size, the crop view can be built. */
class StartFlowLayoutListener(private val activity: VideoToGifActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.binding.playButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.layoutReady = true
        activity.setupCropView()
    }
}

/** The arrows move the start of the segment by a tenth of a second. */
class StartFlowStartIconListener(private val activity: VideoToGifActivity) : NumberUpdateView.OnIconClickListener {
    override fun onLeftClick() = move(-STEP_MS)

    override fun onRightClick() = move(STEP_MS)

    private fun move(deltaMs: Long) {
        val helper = activity.trimHelper ?: return
        if (!helper.updateLeftBound(activity.viewModel.startPositionState.value + deltaMs)) {
            ToastUtil.showToast(activity, 0, activity.getString(R.string.min_trim_duration_error))
        }
    }
}

/** The arrows move the end of the segment by a tenth of a second. */
class StartFlowEndIconListener(private val activity: VideoToGifActivity) : NumberUpdateView.OnIconClickListener {
    override fun onLeftClick() = move(-STEP_MS)

    override fun onRightClick() = move(STEP_MS)

    private fun move(deltaMs: Long) {
        val helper = activity.trimHelper ?: return
        if (!helper.updateRightBound(activity.viewModel.durationLimitState.value + deltaMs)) {
            ToastUtil.showToast(activity, 0, activity.getString(R.string.max_trim_duration_error))
        }
    }
}

/** Tapping the start sets it to where the video is playing. */
class StartFlowStartTextListener(private val activity: VideoToGifActivity) : NumberUpdateView.OnTextClickListener {
    override fun onTextClick() {
        val helper = activity.trimHelper ?: return
        val position = helper.mediaPlayer?.currentPosition ?: return
        if (!helper.updateLeftBound(position.toLong())) {
            ToastUtil.showToast(activity, 0, activity.getString(R.string.min_trim_duration_error))
        }
    }
}

/** Tapping the end sets it to where the video is playing. */
class StartFlowEndTextListener(private val activity: VideoToGifActivity) : NumberUpdateView.OnTextClickListener {
    override fun onTextClick() {
        val helper = activity.trimHelper ?: return
        val position = helper.mediaPlayer?.currentPosition ?: return
        if (!helper.updateRightBound(position.toLong())) {
            ToastUtil.showToast(activity, 0, activity.getString(R.string.max_trim_duration_error))
        }
    }
}

private const val STEP_MS = 100L
