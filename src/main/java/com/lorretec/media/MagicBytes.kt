/*
 * Identifies a file format by comparing its leading bytes with fixed signatures. readHeader
 * collects up to 16 bytes from the stream, and detectExtension checks that header in a fixed order
 * and returns the first matching extension.
 */
package com.lorretec.media

import java.io.InputStream

/**
 * Tells a file's format from its first bytes.
 */
object MagicBytes {
    private const val HEADER_SIZE = 16

    /**
     * The first bytes of the stream, or null when it holds fewer than 12.
     */
    @JvmStatic
    fun readHeader(input: InputStream): ByteArray? {
        val header = ByteArray(HEADER_SIZE)
        var read = 0
        // A single read may return fewer bytes than asked, so reading repeats until the buffer is
        // full or the stream ends.
        while (read < HEADER_SIZE) {
            val n = input.read(header, read, HEADER_SIZE - read)
            if (n < 0) break
            read += n
        }
        // Twelve is the furthest any check below looks (ascii(8, 12)); a 12-byte stream gives a
        // 12-byte array, not a padded 16-byte one.
        return if (read >= 12) header.copyOf(read) else null
    }

    /**
     * The usual extension of the format, e.g. "png"; "" when it is not known.
     */
    @JvmStatic
    fun detectExtension(header: ByteArray): String {
        // Gives "" when the header is shorter than to, so a short header fails the comparison
        // instead of throwing.
        fun ascii(from: Int, to: Int) = if (header.size >= to) String(header, from, to - from, Charsets.ISO_8859_1) else ""
        fun startsWith(vararg bytes: Int) = header.size >= bytes.size && bytes.indices.all { header[it] == bytes[it].toByte() }
        // Earlier branches win: a RIFF header with "WEBP" at bytes 8-11 returns webp before the
        // WAVE and AVI checks run.
        return when {
            startsWith(0xFF, 0xD8, 0xFF) -> "jpg"
            startsWith(0x89, 0x50, 0x4E, 0x47) -> "png"
            ascii(0, 4) == "GIF8" -> "gif"
            ascii(0, 4) == "RIFF" && ascii(8, 12) == "WEBP" -> "webp"
            ascii(0, 4) == "RIFF" && ascii(8, 12) == "WAVE" -> "wav"
            ascii(0, 4) == "RIFF" && ascii(8, 11) == "AVI" -> "avi"
            ascii(0, 2) == "BM" -> "bmp"
            // Any brand at bytes 8-11 that is not listed falls back to mp4.
            ascii(4, 8) == "ftyp" -> when (ascii(8, 12)) {
                "heic", "heix", "mif1", "msf1" -> "heic"
                "avif" -> "avif"
                "qt  " -> "mov"
                "M4A " -> "m4a"
                "3gp4", "3gp5", "3gp6" -> "3gp"
                else -> "mp4"
            }
            startsWith(0x1A, 0x45, 0xDF, 0xA3) -> "mkv"
            ascii(0, 3) == "ID3" || startsWith(0xFF, 0xFB) -> "mp3"
            ascii(0, 4) == "OggS" -> "ogg"
            ascii(0, 4) == "fLaC" -> "flac"
            else -> ""
        }
    }
}
