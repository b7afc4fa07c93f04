/*
 * Sealed parcelable wrapper for two motion photo layouts: one file holding both image and video
 * behind a single Uri, or an image and a video behind two separate Uris. Callers can branch on the
 * subtype, and each subtype parcels only its own Uris through its own CREATOR. The nested
 * EmbeddedMotionPhoto is a separate type from the top-level class with the same name and carries
 * no other fields.
 */
package com.lorretec.media.motion

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

// 密封类，兼容两种实况照片类型
sealed class MotionPhotoWrapper : Parcelable {
    // 单Uri，视频嵌在文件内部
    data class EmbeddedMotionPhoto(
        val uri: Uri
    ) : MotionPhotoWrapper() {
        override fun describeContents(): Int = 0

        /**
         * Only the uri is written, so the matching reader expects exactly one parcelable.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(uri, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EmbeddedMotionPhoto> {
                override fun createFromParcel(p: Parcel): EmbeddedMotionPhoto {
                    return EmbeddedMotionPhoto(
                        uri = p.readParcelable(EmbeddedMotionPhoto::class.java.classLoader)!!
                    )
                }
                override fun newArray(size: Int) = arrayOfNulls<EmbeddedMotionPhoto>(size)
            }
        }
    }

    // vivo样式：图片+视频两个独立Uri
    data class VivoMotionPhoto(
        val imageUri: Uri,
        val videoUri: Uri
    ) : MotionPhotoWrapper() {
        override fun describeContents(): Int = 0

        /**
         * The image Uri goes first and the video Uri second; createFromParcel reads both with the
         * same call, so this order alone tells them apart.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(imageUri, flags)
            dest.writeParcelable(videoUri, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<VivoMotionPhoto> {
                override fun createFromParcel(p: Parcel): VivoMotionPhoto {
                    return VivoMotionPhoto(
                        imageUri = p.readParcelable(VivoMotionPhoto::class.java.classLoader)!!,
                        videoUri = p.readParcelable(VivoMotionPhoto::class.java.classLoader)!!
                    )
                }
                override fun newArray(size: Int) = arrayOfNulls<VivoMotionPhoto>(size)
            }
        }
    }
}
