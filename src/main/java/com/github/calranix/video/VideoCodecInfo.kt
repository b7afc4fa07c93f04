/*
 * Holds the probed properties of one media file as an immutable Android Parcelable value. It adds
 * helpers that swap width and height for rotated video and that estimate a missing video bitrate
 * from the file size. It also compares codec names written as MIME types, short names or
 * encoder-library names. Both match methods pass both sides through the companion normalizers, so
 * the comparison ignores case. Parceling writes and reads all nineteen fields in one fixed order,
 * so writeToParcel and createFromParcel must change together.
 */
package com.github.calranix.video

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to an empty string or zero, so a partially probed instance can be built
 * with named arguments.
 */
data class VideoCodecInfo(
    val videoCodec: String = "",           // 视频编码
    val audioCodec: String = "",           // 音频编码
    val videoBitrate: Long = 0L,           // 视频码率
    val audioBitrate: Long = 0L,           // 音频码率
    val frameRate: Double = 0.0,           // 帧率
    val width: Int = 0,
    val height: Int = 0,
    val duration: Long = 0L,               // 时长（毫秒）
    val sampleRate: Int = 0,               // 音频采样率
    val channels: Int = 0,                 // 音频声道数
    val containerFormat: String = "",      // 容器格式：mp4, mov, avi
    val rotation: Int = 0,                 // 旋转角度

    // 编码配置信息
    val videoProfile: String = "",         // 视频Profile：baseline, main, high
    val videoLevel: Int = 0,               // 视频Level
    val pixelFormat: String = "",          // 像素格式：yuv420p, yuv420p10le
    val colorSpace: String = "",           // 色彩空间：bt709, bt2020
    val colorRange: String = "",           // 色彩范围：tv, pc
    val bitsPerSample: Int = 0,            // 位深度：8, 10, 12

    // MIME类型
    val mimeType: String = "",             // MediaFormat的mime字段，如"video/hevc"
) : Parcelable {
    /**
     * 获取视频码率
     * 如果 videoBitrate 为0，尝试根据文件大小、时长和音频码率估算；无法估算时返回0
     */
    fun getEstimateVideoBitrateCompat(fileSize: Long): Long {
        // 如果直接获取的视频码率大于0，直接返回
        if (videoBitrate > 0) {
            // A directly probed bitrate always wins over the estimate, even when it disagrees with
            // the file size.
            return videoBitrate
        }

        // 如果获取不到，尝试从文件大小估算视频码率（减去音频码率）
        if (duration > 0 && audioBitrate > 0 && duration > 0 && fileSize > 0) {
            // Duration is in milliseconds and fileSize is in bytes, giving bits per second; for
            // example 10,000,000 bytes over 20,000 ms gives 4,000,000, and subtracting 128,000
            // audio leaves 3,872,000.
            val totalBitrate = (fileSize * 8.0 / (duration / 1000.0)).toLong()
            val estimatedVideoBitrate = totalBitrate - audioBitrate
            // If the audio bitrate exceeds the computed total, the negative result is discarded
            // and the method falls through to 0.
            if (estimatedVideoBitrate >= 0) {
                return estimatedVideoBitrate
            }
        }

        // 无法估算，返回0
        return 0L
    }

    // 是否有效（至少有视频或音频编码）
    fun isValid(): Boolean = videoCodec.isNotEmpty() || audioCodec.isNotEmpty()

    /**
     * 旋转后的显示宽度
     * 当旋转为90度或270度时，显示的宽高是反的
     */
    fun getDisplayWidth(): Int {
        // Only exactly 90 or 270 swap the sides; values such as -90 or 450 are treated as
        // unrotated, so 1920x1080 at rotation 90 reports a width of 1080.
        return if (rotation == 90 || rotation == 270) height else width
    }

    /**
     * 旋转后的显示高度
     * 当旋转为90度或270度时，显示的宽高是反的
     */
    fun getDisplayHeight(): Int {
        return if (rotation == 90 || rotation == 270) width else height
    }

    /**
     * 视频编码是否匹配
     * @param targetCodec 目标编码（可以是完整 MIME 或 short 形式）
     */
    fun isVideoCodecMatch(targetCodec: String?): Boolean {
        // An empty or null value on either side gives false, so two unknown codecs never count as
        // matching.
        if (videoCodec.isEmpty() || targetCodec.isNullOrEmpty()) return false
        // 通用化 MIME 类型，忽略大小写和前缀差异
        val normalizedVideo = normalizeVideoCodec(videoCodec)
        // For example, "video/avc" and "H264" both normalize to "h264" and therefore match.
        val normalizedTarget = normalizeVideoCodec(targetCodec)
        return normalizedVideo == normalizedTarget
    }

    /**
     * 音频编码是否匹配
     */
    fun isAudioCodecMatch(targetCodec: String?): Boolean {
        // Same rule as the video match: an empty or null value on either side gives false.
        if (audioCodec.isEmpty() || targetCodec.isNullOrEmpty()) return false
        val normalizedAudio = normalizeAudioCodec(audioCodec)
        val normalizedTarget = normalizeAudioCodec(targetCodec)
        // For example, "audio/mp4a-latm" and "AAC" both normalize to "aac".
        return normalizedAudio == normalizedTarget
    }

    companion object {
        // 通用化视频编码格式（处理 MIME type 和 short name 的差异）
        // 注意：所有映射都使用小写，以便进行不区分大小写的比较
        fun normalizeVideoCodec(codec: String): String {
            // The string is lowercased first, so the alias table only needs lowercase entries.
            val lowerCodec = codec.lowercase()
            // Unlisted names only lose the "video/" prefix, so "video/foo" and "foo" still compare
            // equal.
            return when (lowerCodec) {
                // H.264 编码（所有变体都映射为"h264"）
                "h264", "avc", "video/avc", "libx264" -> "h264"

                // H.265/HEVC 编码（所有变体都映射为"hevc"）
                "hevc", "h265", "video/hevc", "libx265" -> "hevc"

                // VP8 编码（所有变体都映射为"vp8"）
                "vp8", "video/x-vnd.on2.vp8", "libvpx" -> "vp8"

                // VP9 编码（所有变体都映射为"vp9"）
                "vp9", "video/x-vnd.on2.vp9", "libvpx-vp9" -> "vp9"

                // AV1 编码（所有变体都映射为"av1"）
                "av1", "video/av01", "libaom-av1" -> "av1"

                // H.263 编码
                "h263", "video/h263", "s263" -> "h263"

                // MPEG-4 编码
                "mp4v", "mpeg4", "video/mp4v-es" -> "mpeg4"

                // MPEG-2 编码
                "mpeg2", "mpeg2video", "video/mpeg2" -> "mpeg2"

                else -> {
                    // 对于未匹配的格式，移除"video/"前缀后返回
                    lowerCodec.removePrefix("video/")
                }
            }
        }

        // 工具函数：通用化音频编码格式（处理 MIME type 和 short name 的差异）
        fun normalizeAudioCodec(codec: String): String {
            val lowerCodec = codec.lowercase()
            // Unlisted names keep everything except a leading "audio/", so "audio/xyz" becomes
            // "xyz".
            return when (lowerCodec) {
                "aac", "mp4a-40-2", "audio/aac", "audio/mp4a-latm" -> "aac"
                "mp3", "mp4a-69", "audio/mpeg", "libmp3lame" -> "mp3"
                "opus", "audio/opus", "libopus" -> "opus"
                "vorbis", "audio/vorbis", "libvorbis" -> "vorbis"
                "ac3", "audio/ac3" -> "ac3"
                "eac3", "audio/eac3" -> "eac3"
                "flac", "audio/flac" -> "flac"
                "amrnb", "amr_nb", "audio/amr-nb" -> "amrnb"
                "amrwb", "amr_wb", "audio/amr-wb" -> "amrwb"
                "pcm", "pcm_s16le", "audio/pcm" -> "pcm"
                else -> {
                    // 对于未匹配的格式，移除"audio/"前缀后返回
                    lowerCodec.removePrefix("audio/")
                }
            }
        }

        // 移除媒体类型前缀（video/ 和 audio/）
        fun stripMediaPrefix(codec: String?): String {
            // Unlike the normalizers, this does no lowercasing and no alias mapping, and its
            // prefix check is case-sensitive; null or empty input gives "".
            return when {
                codec.isNullOrEmpty() -> ""
                codec.startsWith("video/") -> codec.removePrefix("video/")
                codec.startsWith("audio/") -> codec.removePrefix("audio/")
                else -> codec
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VideoCodecInfo> = object : Parcelable.Creator<VideoCodecInfo> {
            // Reads must follow writeToParcel's order exactly; each !! throws if a string slot
            // holds null.
            override fun createFromParcel(parcel: android.os.Parcel): VideoCodecInfo = VideoCodecInfo(
                videoCodec = parcel.readString()!!,
                audioCodec = parcel.readString()!!,
                videoBitrate = parcel.readLong(),
                audioBitrate = parcel.readLong(),
                frameRate = parcel.readDouble(),
                width = parcel.readInt(),
                height = parcel.readInt(),
                duration = parcel.readLong(),
                sampleRate = parcel.readInt(),
                channels = parcel.readInt(),
                containerFormat = parcel.readString()!!,
                rotation = parcel.readInt(),
                videoProfile = parcel.readString()!!,
                videoLevel = parcel.readInt(),
                pixelFormat = parcel.readString()!!,
                colorSpace = parcel.readString()!!,
                colorRange = parcel.readString()!!,
                bitsPerSample = parcel.readInt(),
                mimeType = parcel.readString()!!
            )

            // Allocates a nullable array sized for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<VideoCodecInfo?>(size)
        }
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here defines the parcel layout that createFromParcel reads back.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(videoCodec)
        dest.writeString(audioCodec)
        dest.writeLong(videoBitrate)
        dest.writeLong(audioBitrate)
        dest.writeDouble(frameRate)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeLong(duration)
        dest.writeInt(sampleRate)
        dest.writeInt(channels)
        dest.writeString(containerFormat)
        dest.writeInt(rotation)
        dest.writeString(videoProfile)
        dest.writeInt(videoLevel)
        dest.writeString(pixelFormat)
        dest.writeString(colorSpace)
        dest.writeString(colorRange)
        dest.writeInt(bitsPerSample)
        dest.writeString(mimeType)
    }

}
