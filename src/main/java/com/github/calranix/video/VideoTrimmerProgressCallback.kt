package com.github.calranix.video

import com.github.calranix.ffmpeg.FFmpegProgressCallback

/**
 * 视频裁剪进度回调
 */
class VideoTrimmerProgressCallback : FFmpegProgressCallback
