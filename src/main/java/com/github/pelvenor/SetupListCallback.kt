package com.github.pelvenor

/**
 * 图片网格的回调，点击的图片加入 [activity] 的已选列表。
 */
interface SetupListCallback {
    val activity: BaseMultiImagePickerActivity
}
