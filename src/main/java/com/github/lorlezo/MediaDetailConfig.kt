/*
 * Describes what the bottom info bar shows (an optional format capsule and a metadata field on
 * each side) and provides four ready-made presets. It passes that choice through a Parcel by hand.
 * writeToParcel and CREATOR share one fixed layout: an Int for showFormat, then for each of
 * bottomLeft and bottomRight a presence Int, followed by the enum name only when the field is
 * present.
 */
package com.github.lorlezo

import android.os.Parcelable

/**
 * 定义底部信息面板的显示内容和格式。
 *
 * @property showFormat 是否显示顶部的格式胶囊 (如 MP4, JPG).
 * @property bottomLeft 底部左侧要显示的元数据类型.
 * @property bottomRight 底部右侧要显示的元数据类型.
 */
data class MediaDetailConfig(
    val showFormat: Boolean = false,
    val bottomLeft: MediaDetailField? = null,
    val bottomRight: MediaDetailField? = null
) : Parcelable {

    /**
     * Each nullable field gets a 0/1 marker so the reader knows whether a string follows. For
     * example, NORMAL writes 0, 1, "DURATION", 1, "FILE_SIZE", while NONE writes only 0, 0, 0.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // 写入简单的布尔值 (将 Boolean 转为 Int 写入)
        dest.writeInt(if (showFormat) 1 else 0)
        
        // 写入枚举 (写入 name 字符串)
        // 技巧：我们写入一个标识位，表示是否为空
        if (bottomLeft != null) {
            dest.writeInt(1)
            dest.writeString(bottomLeft.name)
        } else {
            dest.writeInt(0)
        }

        if (bottomRight != null) {
            dest.writeInt(1)
            dest.writeString(bottomRight.name)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaDetailConfig> {
            // Reads fields in exactly the order they were written. A marker of 0 skips the string
            // read and leaves that side null.
            override fun createFromParcel(source: android.os.Parcel): MediaDetailConfig {
                // 顺序必须与 writeToParcel 写入的顺序完全一致
                
                val showFormat = source.readInt() != 0
                
                var left: MediaDetailField? = null
                if (source.readInt() != 0) {
                    // valueOf throws IllegalArgumentException when the stored name matches no
                    // constant, so renaming a MediaDetailField constant breaks any parcel written
                    // under the old name.
                    left = MediaDetailField.valueOf(source.readString()!!)
                }

                var right: MediaDetailField? = null
                if (source.readInt() != 0) {
                    right = MediaDetailField.valueOf(source.readString()!!)
                }

                return MediaDetailConfig(showFormat, left, right)
            }

            override fun newArray(size: Int): Array<MediaDetailConfig?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * 无计算模式.
         * 不显示底部任何信息栏.
         */
        @JvmField
        val NONE = MediaDetailConfig()

        /**
         * 普通模式.
         * 左下：时长, 右下：文件大小
         */
        @JvmField
        val NORMAL = MediaDetailConfig(
            showFormat = false,
            bottomLeft = MediaDetailField.DURATION,
            bottomRight = MediaDetailField.FILE_SIZE
        )

        /**
         * 压缩模式.
         * 左下：分辨率, 右下：文件大小
         */
        @JvmField
        val COMPRESS = MediaDetailConfig(
            showFormat = false,
            bottomLeft = MediaDetailField.RESOLUTION,
            bottomRight = MediaDetailField.FILE_SIZE
        )

        /**
         * 缩放模式.
         * 左下：分辨率, 右下：时长
         */
        @JvmField
        val RESIZE = MediaDetailConfig(
            showFormat = false,
            bottomLeft = MediaDetailField.RESOLUTION,
            bottomRight = MediaDetailField.DURATION
        )
    }
}
