package com.garvelia.gif

/**
 * The tools of the app. Home tiles and buttons, ActionHelper, the pickers and the GIF editor name
 * them; a picker gets its action back from [type]. GifEditorActionDispatcher routes by ordinal
 * (3 maker, 4 to video, 5 to images, 6 reverse, 7 crop, 8 rotate, 10 compress, 11 trim,
 * 13 watermark), so the order of the constants is fixed.
 */
enum class FeatureAction(val type: Int, val eventName: String) {
    ACTION_NONE(0, "action_none"),
    IMAGES_TO_GIF(1, "images_to_gif"),
    VIDEO_TO_GIF(2, "video_to_gif"),
    GIF_REMAKE(3, "gif_remake"),
    GIF_TO_VIDEO(4, "gif_to_video"),
    GIF_TO_IMAGE(5, "gif_to_image"),
    GIF_REVERSE(6, "gif_reverse"),
    GIF_CROP(7, "gif_crop"),
    GIF_ROTATE(8, "gif_rotate"),
    GIF_PLAY(9, "gif_play"),
    GIF_COMPRESS(10, "gif_compress"),
    GIF_TRIM(11, "gif_trim"),
    BATCH_CONVERT(12, "batch_convert"),
    IMAGE_ADD_WATERMARK(13, "image_add_watermark"),
    SINGLE_IMAGE_TO_GIF(14, "single_image_to_gif"),
    LIVE_PHOTO_TO_GIF(15, "live_photo_to_gif"),
    GIF_VARIABLE_SPEED(16, "gif_variable_speed"),
    GIF_ADJUST_SPEED(17, "gif_adjust_speed"),
    GAME_SCREEN_ADJUST(18, "game_screen_adjust");

    companion object {
        // The same tools under the names the pickers and ActionHelper give them.
        @JvmField val GIF_MAKER = GIF_REMAKE
        @JvmField val GIF_EDITOR = GIF_PLAY
        @JvmField val GIF_CUT = GIF_CROP
        @JvmField val ACTION_GIF_TO_VIDEO = GIF_TO_VIDEO
        @JvmField val ACTION_GIF_TO_IMAGES = GIF_TO_IMAGE
        @JvmField val GIF_TO_PICTURES = GIF_TO_IMAGE
        @JvmField val GIF_ADD_WATERMARK = IMAGE_ADD_WATERMARK
        @JvmField val IMAGE_TO_GIF = SINGLE_IMAGE_TO_GIF
        @JvmField val MOTION_PHOTOS_TO_GIF = LIVE_PHOTO_TO_GIF
        @JvmField val ACTION_MOTION_TO_GIF = LIVE_PHOTO_TO_GIF

        @JvmField val map: Map<Int, FeatureAction> = entries.associateBy { it.type }

        val actionsByType: Map<Int, FeatureAction> get() = map

        /** An unknown type gives ACTION_NONE. */
        @JvmStatic
        fun fromType(type: Int): FeatureAction = map[type] ?: ACTION_NONE
    }
}
