/*
 * Declares a tag holder with no fields. Its toString always returns the same fixed text, which
 * lists title, album, artist and the other tag names with null values.
 */
package com.github.calranix.audio.data

/**
 * 音频元数据
 */
class AudioTagParams {

    override fun toString(): String {
        return "AudioTagParams(" +
                "title='null', " +
                "album='null', " +
                "artist='null', " +
                "composer='null', " +
                "genre=null, " +
                "year='null', " +
                "trackNum='null', " +
                "diskNum='null', " +
                "comment='null'" +
                ")"
    }
}
