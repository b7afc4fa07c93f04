/*
 * Reads a GIF stream once, from its header to the trailer byte, and summarises it without decoding
 * pixels. After the header and logical screen descriptor, the loop dispatches on each block's
 * introducer byte. It skips colour tables and data sub-blocks by their lengths, and collects frame
 * timing from Graphics Control Extensions and the loop count from application extensions. The
 * stream position is the only shared state, so every field must be consumed in order.
 */
package com.garvelia.gif.utils

import com.lorretec.LogUtils
import java.io.InputStream

object GIFInfoDecoder {
    /**
     * Never returns null, because a missing GIF signature is logged and thrown as
     * IllegalArgumentException; the caller owns the stream, which is not closed here.
     */
    fun decodeGifInfo(inputStream: InputStream): GifInfo? {
        val byteArray = ByteArray(6)
        inputStream.read(byteArray)

        // 检查是否是GIF文件
        val signature = String(byteArray, 0, 3)
        if (signature != "GIF") {
            LogUtils.error("decodeGifInfo failed: Not a GIF file")
            // The helper returns Nothing, so this return always throws.
            fun throwIllegalArgumentMessage(message: String): Nothing {
                throw IllegalArgumentException(message)
            }
            return throwIllegalArgumentMessage("Not a GIF file")
        }

        // 获取版本
        val version = String(byteArray, 3, 3)

        // 读取逻辑屏幕描述符
        val width = readLittleEndianShort(inputStream)
        val height = readLittleEndianShort(inputStream)

        val packedFields = inputStream.read()
        // Example: packed 0xF7 gives a global table flag, colour resolution 8, sort flag false and
        // 1 shl 8 = 256 entries.
        val globalColorTableFlag = (packedFields and 0x80) != 0
        val colorResolution = ((packedFields shr 4) and 0x07) + 1
        val sortFlag = (packedFields and 0x08) != 0
        val globalColorTableSize = if (globalColorTableFlag) 1 shl ((packedFields and 0x07) + 1) else 0

        val backgroundColorIndex = inputStream.read() and 0xFF
        val pixelAspectRatio = inputStream.read() and 0xFF
        // Non-zero values follow (N + 15) / 64, so 49 gives "1:1.00"; the decimal separator
        // follows the default locale.
        val aspectRatio = if (pixelAspectRatio == 0) "1:1 (square pixels)" else
            String.format("1:%.2f", (pixelAspectRatio + 15) / 64.0)

        // 跳过全局颜色表
        if (globalColorTableFlag) {
            // Each entry is three RGB bytes, so 256 entries skip 768 bytes.
            inputStream.skip((globalColorTableSize * 3).toLong())
        }

        // 解析帧信息
        var loopCount = 0
        val frames = ArrayList<GifFrameInfo>()

        while (true) {
            // Bytes other than 0x21, 0x2C and 0x3B match no branch and are passed over one at a
            // time.
            val blockType = inputStream.read()

            if (blockType == -1) {
                break
            }

            when (blockType) {
                0x21 -> { // 扩展块
                    val extensionType = inputStream.read()
                    when (extensionType) {
                        0xF9 -> { // GCE (Graphics Control Extension)
                            val blockSize = inputStream.read() // 通常是4
                            val packedFields = inputStream.read()
                            // Example: packed 0x09 gives disposal method 2 with transparency on.
                            val disposalMethod = (packedFields shr 2) and 0x07
                            val hasTransparency = (packedFields and 0x01) != 0
                            // Delay is in hundredths of a second and becomes milliseconds only in
                            // totalDuration.
                            val delay = readLittleEndianShort(inputStream)
                            inputStream.read() // 透明色索引
                            inputStream.read() // 块终止符

                            // 记录帧信息
                            frames.add(GifFrameInfo(delay, disposalMethod, hasTransparency, false))
                        }
                        0xFF -> { // NETSCAPE 2.0 扩展
                            // 跳过应用标识符
                            inputStream.read() // 标识符块长度，通常是11
                            // The identifier is read but not compared, so any application
                            // extension reaches the loop-count check.
                            inputStream.read(ByteArray(11))

                            // 读取循环计数
                            var blockSize = inputStream.read()
                            // A 3-byte sub-block holds an ID byte and a little-endian loop count;
                            // other sizes are skipped one sub-block at a time until a zero length
                            // or end of stream.
                            if (blockSize == 3) {
                                inputStream.read() // 子块ID
                                loopCount = readLittleEndianShort(inputStream)
                                inputStream.read() // 子块终止符
                            } else {
                                // 跳过剩余的子块
                                while (blockSize > 0) {
                                    inputStream.skip(blockSize.toLong())
                                    blockSize = inputStream.read()
                                }
                            }
                        }
                        else -> {
                            // 跳过其他扩展
                            var blockSize: Int
                            // A 0 terminator or -1 at end of stream ends the loop.
                            do {
                                blockSize = inputStream.read()
                                if (blockSize > 0) {
                                    inputStream.skip(blockSize.toLong())
                                }
                            } while (blockSize > 0)
                        }
                    }
                }
                0x2C -> { // 图像描述符
                    // 读取图像描述符
                    readLittleEndianShort(inputStream) // 左
                    readLittleEndianShort(inputStream) // 上
                    readLittleEndianShort(inputStream) // 宽
                    readLittleEndianShort(inputStream) // 高

                    val packedFields = inputStream.read()
                    val localColorTableFlag = (packedFields and 0x80) != 0
                    // Uses the same rule as the global table, so low bits 7 give 256 entries.
                    val localColorTableSize = if (localColorTableFlag) 1 shl ((packedFields and 0x07) + 1) else 0

                    // 跳过局部颜色表
                    if (localColorTableFlag) {
                        inputStream.skip((localColorTableSize * 3).toLong())
                    }

                    // 跳过图像数据
                    inputStream.read() // LZW最小码长
                    var blockSize: Int
                    do {
                        blockSize = inputStream.read()
                        if (blockSize > 0) {
                            inputStream.skip(blockSize.toLong())
                        }
                    } while (blockSize > 0)

                    // 更新最后一个帧的局部颜色表信息
                    if (frames.isNotEmpty()) {
                        val lastFrame = frames.last()
                        frames[frames.size - 1] = GifFrameInfo(
                            lastFrame.delay,
                            lastFrame.disposalMethod,
                            lastFrame.hasTransparency,
                            localColorTableFlag
                        )
                    }
                }
                0x3B -> { // 文件结束标记
                    break
                }
            }
        }

        // 计算总播放时长
        val totalDuration = frames.sumOf { it.delay } * 10 // 转换为毫秒

        // 返回GIF信息
        return GifInfo(
            version = version,
            width = width,
            height = height,
            globalColorTableFlag = globalColorTableFlag,
            colorResolution = colorResolution,
            sortFlag = sortFlag,
            globalColorTableSize = globalColorTableSize,
            backgroundColorIndex = backgroundColorIndex,
            pixelAspectRatio = aspectRatio,
            frames = frames,
            loopCount = loopCount,
            totalDuration = totalDuration
        )
    }

    /**
     * The low byte comes first, so bytes 0x90, 0x01 give 400. At end of stream each -1 masks to
     * 255.
     */
    fun readLittleEndianShort(inputStream: InputStream): Int {
        val byte1 = inputStream.read() and 0xFF
        val byte2 = inputStream.read() and 0xFF
        return (byte2 shl 8) or byte1
    }

    // GIF帧信息数据类
    data class GifFrameInfo(
        val delay: Int,
        val disposalMethod: Int,
        val hasTransparency: Boolean,
        val usesLocalColorTable: Boolean
    )

    // GIF基本信息数据类
    data class GifInfo(
        val format: String = "GIF",
        val version: String,
        val width: Int,
        val height: Int,
        val globalColorTableFlag: Boolean,
        val colorResolution: Int,
        val sortFlag: Boolean,
        val globalColorTableSize: Int,
        val backgroundColorIndex: Int,
        val pixelAspectRatio: String,
        val frames: ArrayList<GifFrameInfo>,
        val loopCount: Int,
        val totalDuration: Int
    ) {
        /**
         * Prints a literal GIF for format instead of the field value, so a GifInfo built with
         * another format still shows GIF.
         */
        override fun toString(): String {
            return "GifInfo(" +
                    "format=GIF, " +
                    "version=$version, " +
                    "width=$width, " +
                    "height=$height, " +
                    "globalColorTableFlag=$globalColorTableFlag, " +
                    "colorResolution=$colorResolution, " +
                    "sortFlag=$sortFlag, " +
                    "globalColorTableSize=$globalColorTableSize, " +
                    "backgroundColorIndex=$backgroundColorIndex, " +
                    "pixelAspectRatio=$pixelAspectRatio, " +
                    "frames=$frames, " +
                    "loopCount=$loopCount, " +
                    "totalDuration=$totalDuration)"
        }
    }
}
