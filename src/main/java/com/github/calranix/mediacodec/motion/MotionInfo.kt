/*
 * Holds three immutable values about the video in a motion photo and compares them by value.
 * equals and hashCode read the same three fields, so instances that are equal also hash alike and
 * can serve as set entries or map keys.
 */
package com.github.calranix.mediacodec.motion

/**
 * 动态照片中视频的相关信息
 *
 * @property videoLength 视频的长度
 * @property presentationTimestampUs 视频的显示时间戳微秒
 */
class MotionInfo(
    val videoLength:Long,
    val presentationTimestampUs: Long,
    val hasPrimaryImage:Boolean
) {
    /**
     * Checks identity first, then type, then each field in turn; the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MotionInfo) return false

        if (hasPrimaryImage != other.hasPrimaryImage) return false
        if (videoLength != other.videoLength) return false
        if (presentationTimestampUs != other.presentationTimestampUs) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined with the 31 multiplier in a fixed order; reordering changes the hash
        // values but not equality.
        var result = hasPrimaryImage.hashCode()
        result = 31 * result + videoLength.hashCode()
        result = 31 * result + presentationTimestampUs.hashCode()
        return result
    }

    override fun toString(): String {
        return "MotionInfo(" +
                "hasPrimaryImage=$hasPrimaryImage, " +
                "videoLength=$videoLength, " +
                "presentationTimestampUs=$presentationTimestampUs)"
    }


}
