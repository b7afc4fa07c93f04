/*
 * Nests a second AudioCodecInfo type that has no fields and is separate from the parcelable one in
 * this package. Any two of its instances are equal, share hash 0, and print the same fixed text.
 */
package com.github.calranix.audio.data

class AudioFormat {
    /**
     * 音频编码信息
     */
    class AudioCodecInfo {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is AudioCodecInfo) return false


            return true
        }

        override fun hashCode(): Int {
            return 0
        }

        override fun toString(): String {
            return "AudioCodecInfo(" +
                    "bitrate=null, " +
                    "sampleRate=null, " +
                    "channelCount=null, " +
                    "duration=null, " +
                    "mimeType=null" +
                    ")"
        }
    }
}
