/*
 * Cancels the view model's crop job when processing is cancelled; with no job, nothing happens.
 */
package com.garvelia.gif.feature

import com.garvelia.common.widget.OnCancelProcessingListener

/**
 * 裁剪进度取消监听器
 * 当用户点击取消按钮时，取消正在进行的裁剪任务
 */
class CropProgressCancelListener(private val activity: GifCropActivity) : OnCancelProcessingListener {
    override fun onCancel() {
        activity.viewModel.cropJob?.cancel()
    }
}
