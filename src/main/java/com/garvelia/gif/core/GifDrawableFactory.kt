/*
 * Builds GifDrawable instances from a content Uri or a file, downsampling large GIFs so that one
 * 4-byte-per-pixel frame fits a memory budget based on device RAM. Each factory first reads the
 * dimensions with GifInfoDecoder, computes a power-of-two sample size with calcInSampleSize, and
 * passes it to GifDrawableBuilder. The budget is computed once and cached in a volatile field
 * shared by all callers. Exceptions during creation yield null instead of propagating.
 */
package com.garvelia.gif.core

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import com.lorretec.LogUtils
import com.garvelia.gif.model.GifInfo
import java.io.File
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifDrawableBuilder
import pl.droidsonroids.gif.InputSource

object GifDrawableFactory {

    /**
     * A value above 0 counts as cached; -1 means the limit has not been computed yet.
     */
    @Volatile
    private var cachedMemoryLimit: Long = -1L

    fun createFromUri(context: Context, uri: Uri): GifDrawable? {
        return try {
            val memoryLimit = getMemoryLimit(context)
            val info = GifInfoDecoder.decodeUri(context, uri)
            // If the metadata cannot be read, the GIF loads at full size with sample size 1.
            val scaleFactor = info?.let { calcInSampleSize(memoryLimit, it.width, it.height) } ?: 1
            if (scaleFactor > 1) {
                LogUtils.info(
                    "GifDrawableFactory: downsample with inSampleSize=$scaleFactor" +
                        ", limit=${memoryLimit / (1024 * 1024)}MB, uri=$uri"
                )
            }
            val builder = GifDrawableBuilder()
            builder.sampleSize(scaleFactor)
            val contentResolver = context.contentResolver
            builder.from(contentResolver, uri)
            builder.build()
        } catch (e: Exception) {
            LogUtils.log("GifDrawableFactory create failed: " + e.message)
            null
        }
    }

    fun createFromFile(context: Context, file: File): GifDrawable? {
        val fileLength = file.length()
        // A missing file has length 0, so this check returns null for both missing and empty files
        // before any decoding.
        if (!file.exists() || fileLength <= 0L) {
            return null
        }
        return try {
            val memoryLimit = getMemoryLimit(context)
            val info = GifInfoDecoder.decodeFile(file)
            val scaleFactor = info?.let { calcInSampleSize(memoryLimit, it.width, it.height) } ?: 1
            if (scaleFactor > 1) {
                LogUtils.info(
                    "GifDrawableFactory: downsample with inSampleSize=$scaleFactor" +
                        ", limit=${memoryLimit / (1024 * 1024)}MB, file=${file.absolutePath}"
                )
            }
            val builder = GifDrawableBuilder()
            builder.sampleSize(scaleFactor)
            builder.from(file)
            builder.build()
        } catch (e: Exception) {
            LogUtils.log("GifDrawableFactory create failed: " + e.message)
            null
        }
    }

    private fun getMemoryLimit(context: Context): Long {
        val cached = cachedMemoryLimit
        if (cached > 0) {
            return cached
        }

        val defaultLimit = 32L * 1024L * 1024L
        val outLimit = try {
            // If the service is unavailable, am is null and getMemoryInfo is skipped. totalMem
            // then stays 0, which falls into the 32 MB tier.
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val info = ActivityManager.MemoryInfo()
            am?.getMemoryInfo(info)
            val total = info.totalMem
            val limit32 = 32L * 1024L * 1024L
            val limit48 = 48L * 1024L * 1024L
            val limit80 = 80L * 1024L * 1024L
            val sixGb = 6L * 1024L * 1024L * 1024L
            val tenGb = 10L * 1024L * 1024L * 1024L
            // Tiers by total RAM: 10 GiB or more gives 80 MB, 6 GiB or more gives 48 MB, and less
            // gives 32 MB. For example, an 8 GiB device gets 48 MB.
            val tiered = when {
                total >= tenGb -> limit80
                total >= sixGb -> limit48
                else -> limit32
            }
            val isLowRam = am?.isLowRamDevice == true
            // Low-RAM devices get the 32 MB default regardless of their RAM tier.
            if (isLowRam) {
                LogUtils.info(
                    "GifDrawableFactory: low ram device, totalMem=${total / (1024 * 1024)}MB"
                )
                defaultLimit
            } else {
                tiered
            }
        } catch (_: Exception) {
            defaultLimit
        }
        cachedMemoryLimit = outLimit
        return outLimit
    }

    /**
     * Each doubling of the factor halves both sides, so the estimate drops fourfold. For example,
     * 4000x3000 at 4 bytes is 48,000,000 bytes, which is over 33,554,432, so the factor becomes 2
     * and the estimate 12,000,000. The factor stops at 16, and zero or negative sizes give 1.
     */
    private fun calcInSampleSize(memoryLimit: Long, width: Int, height: Int): Int {
        var sizeFactor = 1
        if (width > 0 && height > 0) {
            var estimatedBytes = width.toLong() * height.toLong() * 4L
            while (estimatedBytes > memoryLimit && sizeFactor < 16) {
                sizeFactor *= 2
                estimatedBytes /= 4L
            }
        }
        return sizeFactor
    }
}
