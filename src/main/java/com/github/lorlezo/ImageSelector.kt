/*
 * Holds the picker's MIME-type lists, builds light and dark colour styles, and carries a request
 * as the Parcelable Options. createStyle starts from defaultStyle and swaps in the theme's primary
 * colour. mergeStyle fills each zero field of a caller's style from a default, so zero means unset
 * for every merged field. Options setters return the same instance for chaining, and the parcel
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.github.lorlezo

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.color.MaterialColors

/**
 * 媒体选择器的入口配置：选择的媒体类型、数量和界面样式。
 * 选项经 Intent 的 "data_options" 传给选择页。
 */
object ImageSelector {

    /**
     * These lists stay private. The Options presets copy them into new ArrayLists, so editing an
     * Options list never changes them.
     */
    private val IMAGE_TYPES = arrayListOf(
        "image/jpeg", "image/png", "image/webp", "image/bmp", "image/heic", "image/heif"
    )
    private val VIDEO_TYPES = arrayListOf(
        "video/mp4", "video/3gpp", "video/quicktime", "video/x-matroska", "video/webm", "video/avi",
        "video/x-msvideo", "video/mpeg"
    )
    private val AUDIO_TYPES = arrayListOf(
        "audio/mpeg", "audio/mp4", "audio/aac", "audio/x-wav", "audio/wav", "audio/ogg", "audio/flac",
        "audio/amr", "audio/3gpp"
    )

    /**
     * 浅色或深色的默认样式。
     */
    @JvmStatic
    fun defaultStyle(context: Context, light: Boolean): SelectStyle {
        return if (light) {
            // Colour literals above Int.MAX_VALUE are Long in Kotlin; toInt keeps their ARGB bits.
            SelectStyle(
                contentBackground = Color.WHITE,
                textPrimary = 0xDE000000.toInt(),
                textSecond = 0x8A000000.toInt(),
                colorAccent = 0xFF2196F3.toInt(),
                light = true,
                appBarBackgroundColor = Color.WHITE,
                onAppBarBackgroundColor = 0xDE000000.toInt()
            )
        } else {
            SelectStyle(
                contentBackground = 0xFF121212.toInt(),
                textPrimary = Color.WHITE,
                textSecond = 0xB3FFFFFF.toInt(),
                colorAccent = 0xFF64B5F6.toInt(),
                light = false,
                appBarBackgroundColor = 0xFF1E1E1E.toInt(),
                onAppBarBackgroundColor = Color.WHITE
            )
        }
    }

    /**
     * 默认样式，强调色取自当前主题的 colorPrimary。
     */
    @JvmStatic
    fun createStyle(context: Context, light: Boolean): SelectStyle {
        val style = defaultStyle(context, light)
        // MaterialColors.getColor returns the supplied fallback when the theme does not resolve
        // the attribute, so the built-in accent remains in that case.
        style.colorAccent = MaterialColors.getColor(context, androidx.appcompat.R.attr.colorPrimary, style.colorAccent)
        return style
    }

    /**
     * 把 [style] 中未设置（为 0）的颜色和资源用 [defaultStyle] 的值补上。
     */
    @JvmStatic
    fun mergeStyle(defaultStyle: SelectStyle, style: SelectStyle) {
        // A colour of exactly 0 cannot be told apart from unset and is replaced with the default
        // value.
        if (style.contentBackground == 0) style.contentBackground = defaultStyle.contentBackground
        if (style.textPrimary == 0) style.textPrimary = defaultStyle.textPrimary
        if (style.textSecond == 0) style.textSecond = defaultStyle.textSecond
        if (style.colorAccent == 0) style.colorAccent = defaultStyle.colorAccent
        if (style.textButton == 0) style.textButton = defaultStyle.textButton
        if (style.buttonRes == 0) style.buttonRes = defaultStyle.buttonRes
        if (style.appBarBackgroundColor == 0) style.appBarBackgroundColor = defaultStyle.appBarBackgroundColor
        if (style.onAppBarBackgroundColor == 0) style.onAppBarBackgroundColor = defaultStyle.onAppBarBackgroundColor
    }

    /**
     * 选择器的选项。未指定媒体类型时列出全部图片；默认单选。
     */
    class Options() : Parcelable {
        var mimeTypes: ArrayList<String>? = null
        /**
         * Types to exclude from the listing, applied alongside mimeTypes.
         */
        var blockMimeTypes: ArrayList<String>? = null
        var maxSelectCountPro = 1
        var maxSelectCountFree = 1
        var isProUser = false
        var showSelectPopup = false
        var bottomBanner = false
        var showDetail = true
        var detailConfig: MediaDetailConfig? = null
        var style: SelectStyle? = null

        /** 静态图片，不含 GIF。 */
        fun images() = apply {
            mimeTypes = ArrayList(IMAGE_TYPES)
            // The other presets reset this list to null, so switching from images() to another
            // preset does not carry the GIF block over.
            blockMimeTypes = arrayListOf("image/gif")
        }

        fun videos() = apply {
            mimeTypes = ArrayList(VIDEO_TYPES)
            blockMimeTypes = null
        }

        fun gif() = apply {
            mimeTypes = arrayListOf("image/gif")
            blockMimeTypes = null
        }

        fun audios() = apply {
            mimeTypes = ArrayList(AUDIO_TYPES)
            blockMimeTypes = null
        }

        fun singleSelect() = apply {
            maxSelectCountPro = 1
            maxSelectCountFree = 1
        }

        /**
         * The caps are stored as given, with no range check.
         */
        fun multiSelect(maxCountPro: Int, maxCountFree: Int) = apply {
            maxSelectCountPro = maxCountPro
            maxSelectCountFree = maxCountFree
        }

        fun detailConfig(config: MediaDetailConfig?) = apply { detailConfig = config }

        fun showSelectPopup(show: Boolean) = apply { showSelectPopup = show }

        fun bottomBanner(show: Boolean) = apply { bottomBanner = show }

        fun style(style: SelectStyle?) = apply { this.style = style }

        constructor(parcel: Parcel) : this() {
            // Reads must mirror writeToParcel field for field. Parcel writes a null string list as
            // a marker, and createStringArrayList gives null back, so null lists survive the round
            // trip.
            mimeTypes = parcel.createStringArrayList()
            blockMimeTypes = parcel.createStringArrayList()
            maxSelectCountPro = parcel.readInt()
            maxSelectCountFree = parcel.readInt()
            // Booleans travel as ints: 1 for true, 0 for false, and any nonzero value reads back
            // as true.
            isProUser = parcel.readInt() != 0
            showSelectPopup = parcel.readInt() != 0
            bottomBanner = parcel.readInt() != 0
            showDetail = parcel.readInt() != 0
            // A class loader is passed so the nested Parcelables can be instantiated while
            // reading.
            detailConfig = parcel.readParcelable(MediaDetailConfig::class.java.classLoader)
            style = parcel.readParcelable(SelectStyle::class.java.classLoader)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(mimeTypes)
            dest.writeStringList(blockMimeTypes)
            dest.writeInt(maxSelectCountPro)
            dest.writeInt(maxSelectCountFree)
            dest.writeInt(if (isProUser) 1 else 0)
            dest.writeInt(if (showSelectPopup) 1 else 0)
            dest.writeInt(if (bottomBanner) 1 else 0)
            dest.writeInt(if (showDetail) 1 else 0)
            dest.writeParcelable(detailConfig, flags)
            dest.writeParcelable(style, flags)
        }

        override fun describeContents(): Int = 0

        /**
         * The style field is left out of this text.
         */
        override fun toString(): String {
            return "Options(mimeTypes=$mimeTypes, blockMimeTypes=$blockMimeTypes, " +
                "maxSelectCountPro=$maxSelectCountPro, maxSelectCountFree=$maxSelectCountFree, " +
                "isProUser=$isProUser, showSelectPopup=$showSelectPopup, bottomBanner=$bottomBanner, " +
                "showDetail=$showDetail, detailConfig=$detailConfig)"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Options> {
                override fun createFromParcel(source: Parcel): Options = Options(source)

                override fun newArray(size: Int): Array<Options?> = arrayOfNulls(size)
            }
        }
    }
}
