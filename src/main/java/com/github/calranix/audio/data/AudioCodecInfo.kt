/*
 * Holds audio stream properties as a parcelable value, with empty-string and zero defaults, and
 * compares codec names after mapping aliases to one canonical name. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so the two must change together, and
 * CREATOR sends unparcelling to that constructor. isCodecMatch runs normalizeCodec on both sides,
 * while isValid treats any non-empty codec as valid.
 */
package com.github.calranix.audio.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class AudioCodecInfo(
    val codec: String = "",
    val bitrate: Long = 0L,
    val sampleRate: Int = 0,
    val channels: Int = 0,
    val duration: Long = 0L,
    val bitsPerSample: Int = 0,
    val containerFormat: String = "",
    val mimeType: String = ""
) : Parcelable {
    /**
     * Strings are read with !! because writeToParcel writes them from non-null properties; a
     * parcel holding a null string at these positions throws here.
     */
    constructor(parcel: Parcel) : this(
        codec = parcel.readString()!!,
        bitrate = parcel.readLong(),
        sampleRate = parcel.readInt(),
        channels = parcel.readInt(),
        duration = parcel.readLong(),
        bitsPerSample = parcel.readInt(),
        containerFormat = parcel.readString()!!,
        mimeType = parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioCodecInfo) return false

        return codec == other.codec &&
                bitrate == other.bitrate &&
                sampleRate == other.sampleRate &&
                channels == other.channels &&
                duration == other.duration &&
                bitsPerSample == other.bitsPerSample &&
                containerFormat == other.containerFormat &&
                mimeType == other.mimeType
    }

    /**
     * Mixes the fields in the same order that equals compares them, using the 31 multiplier, so
     * equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = codec.hashCode()
        result = 31 * result + bitrate.hashCode()
        result = 31 * result + sampleRate.hashCode()
        result = 31 * result + channels.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + bitsPerSample.hashCode()
        result = 31 * result + containerFormat.hashCode()
        result = 31 * result + mimeType.hashCode()
        return result
    }

    /**
     * 检查编码格式是否与目标编码匹配
     */
    fun isCodecMatch(targetCodec: String?): Boolean {
        // Returns false when either side is empty or null, so two empty codecs never match each
        // other.
        if (codec.isEmpty() || targetCodec.isNullOrEmpty()) return false
        return normalizeCodec(codec) == normalizeCodec(targetCodec)
    }

    /**
     * 检查编码信息是否有效
     */
    fun isValid(): Boolean = codec.isNotEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codec)
        parcel.writeLong(bitrate)
        parcel.writeInt(sampleRate)
        parcel.writeInt(channels)
        parcel.writeLong(duration)
        parcel.writeInt(bitsPerSample)
        parcel.writeString(containerFormat)
        parcel.writeString(mimeType)
    }

    companion object {
        /**
         * 标准化编码名称
         */
        fun normalizeCodec(codec: String): String {
            // Known aliases collapse to one name: "MP4A-LATM" lowercases to "mp4a-latm" and maps
            // to "aac". Unknown names are lowercased and lose a leading "audio/", so "audio/AMR"
            // becomes "amr".
            return when (codec.lowercase(Locale.ROOT)) {
                "aac" -> "aac"
                "mp4a-latm" -> "aac"
                "mp4a-40-2" -> "aac"  // LC-AAC
                "mp4a-69" -> "mp3"    // MP3 in M4A
                "mp3", "libmp3lame", "mpeg" -> "mp3"
                "flac" -> "flac"
                "opus", "libopus" -> "opus"
                "vorbis", "libvorbis" -> "vorbis"
                "ac3" -> "ac3"
                "eac3" -> "eac3"
                "pcm", "pcm_s16le" -> "pcm"
                "amr_nb", "amrnb" -> "amrnb"
                "amr_wb", "amrwb" -> "amrwb"
                else -> codec.lowercase(Locale.ROOT).removePrefix("audio/")
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AudioCodecInfo> {
            override fun createFromParcel(parcel: Parcel): AudioCodecInfo {
                return AudioCodecInfo(parcel)
            }

            override fun newArray(size: Int): Array<AudioCodecInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
