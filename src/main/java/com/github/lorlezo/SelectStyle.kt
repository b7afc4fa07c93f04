/*
 * Carries the colours, button resource and theme flag used to style the media picker. It passes
 * them through a Parcel as nine Ints in declaration order, with light stored as 1 or 0. Every
 * field is mutable; each Int defaults to 0 and light defaults to true.
 */
package com.github.lorlezo

import android.os.Parcelable

/** 定义媒体选择界面样式的属性。 */
class SelectStyle(
    /** 内容区域背景颜色。 */
    @JvmField
    var contentBackground: Int = DEFAULT_VALUE,
    /** 主文本颜色。 */
    @JvmField
    var textPrimary: Int = DEFAULT_VALUE,
    /** 辅助文本颜色。 */
    @JvmField
    var textSecond: Int = DEFAULT_VALUE,
    /** 强调色。 */
    @JvmField
    var colorAccent: Int = DEFAULT_VALUE,
    /** 按钮文本颜色。 */
    var textButton: Int = DEFAULT_VALUE,
    /** 当前使用的主题是否为浅色主题。 */
    @JvmField
    var light: Boolean = true,
    /** 按钮资源。 */
    var buttonRes:Int = DEFAULT_VALUE,
    var appBarBackgroundColor :Int = DEFAULT_VALUE,
    var onAppBarBackgroundColor:Int = DEFAULT_VALUE,
) : Parcelable {
    /**
     * This write order is the contract with createFromParcel. A new field must go at the same
     * position in both places.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(contentBackground)
        dest.writeInt(textPrimary)
        dest.writeInt(textSecond)
        dest.writeInt(colorAccent)
        dest.writeInt(textButton)
        dest.writeInt(if (light) 1 else 0)
        dest.writeInt(buttonRes)
        dest.writeInt(appBarBackgroundColor)
        dest.writeInt(onAppBarBackgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        @JvmField
        val CREATOR: Parcelable.Creator<SelectStyle> = object : Parcelable.Creator<SelectStyle> {
            override fun createFromParcel(source: android.os.Parcel): SelectStyle {
                // Kotlin evaluates arguments in the order they are written at the call, so these
                // named arguments read the parcel top to bottom. Reordering them would assign
                // values to the wrong fields.
                return SelectStyle(
                    contentBackground = source.readInt(),
                    textPrimary = source.readInt(),
                    textSecond = source.readInt(),
                    colorAccent = source.readInt(),
                    textButton = source.readInt(),
                    light = source.readInt() != 0,
                    buttonRes = source.readInt(),
                    appBarBackgroundColor = source.readInt(),
                    onAppBarBackgroundColor = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<SelectStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
