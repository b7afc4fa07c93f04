/*
 * Keeps downscaled frame bitmaps in a memory-bounded LRU cache keyed by file name without
 * extension. A background thread fills the cache with frames near the current index. Preloading
 * needs files and totalCount set, loaderRunning true, and a started CacheLoaderThread stored in
 * loaderThread; this class sets none of them itself. seekTo then updates currentFrameIndex and
 * signals the thread. The thread wakes, computes a window around that index (ahead only while
 * playing, both ways when paused), and decodes any frame not yet cached. It exits once
 * loaderRunning is false and it is woken, or when it is interrupted.
 */
package com.garvelia.common.imageplayer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.garvelia.gif.feature.gifmaker.view.FrameSource
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 图片播放器缓存管理器
 * 
 * 核心功能：
 * 1. 使用LRU缓存图片Bitmap
 * 2. 异步预加载图片
 * 3. 线程安全的缓存访问
 */
class ImagePlayerCacheManager(
    sourceDir: String, options: Options
) {
    /**
     * 缓存配置
     */
    data class Options(
        val maxSize: Int = 720,           // 最大尺寸720px
        val cacheSizeRatio: Int = 8,      // 缓存大小 = 1/cacheSizeRatio
        val preloadCount: Int = 5,        // 预加载数量
        val enablePixelCache: Boolean = false // 是否启用像素缓存
    )

    /**
     * 缓存监听器
     */
    interface CacheListener {
    }

    // 缓存目录
    private val cacheDirectory = File(sourceDir)
    private val pixelCacheDirectory = File(sourceDir, "pixel_cache")

    // 使用线程安全的LRU缓存存储Bitmap
    val memoryCache =
        ThreadSafeLruCache<String, Bitmap>(
            Runtime.getRuntime().maxMemory().toInt() / options.cacheSizeRatio
        ) { _, bitmap -> bitmap.byteCount }

    // 播放状态管理
    @Volatile
    var playing = false

    // 当前播放位置和文件列表
    val currentFrameIndex = AtomicInteger(0)
    /**
     * Bounds seekTo and the preload window. files is read with getOrNull, so indices past the end
     * of files are skipped rather than thrown on.
     */
    val totalCount = AtomicInteger(0)
    private val preloadCount = AtomicInteger(options.preloadCount)
    private val maxSize = options.maxSize
    private val lastIndex = AtomicInteger(-1)

    // 监听器
    private val listeners = CopyOnWriteArrayList<CacheListener>()

    // 状态变量
    @Volatile
    var files: List<File> = emptyList()
    val imageFiles = ArrayList<File>()
    var frameSources: ArrayList<FrameSource> = ArrayList()

    // 延迟初始化的对象
    var loaderThread: ImagePlayerCacheManager.CacheLoaderThread? = null

    /**
     * Gates the loader loop. Clearing it does not by itself wake a thread blocked in await; a
     * signal or an interrupt is also needed.
     */
    val loaderRunning = AtomicBoolean(false)
    val loaderLock = ReentrantLock()

    /**
     * 缓存加载线程
     */
    inner class CacheLoaderThread : Thread("ImageCacheLoader") {
        // Guards requested; seekTo takes this same lock to set the flag and signal condition.
        val lock = ReentrantLock()
        val condition = lock.newCondition()

        // Set by seekTo and cleared after waking, so several seeks before the thread wakes
        // collapse into one preload run, which uses the latest currentFrameIndex.
        @Volatile
        var requested = false

        override fun run() {
            Log.d(TAG, "缓存加载线程开始运行")

            while (loaderRunning.get()) {
                try {
                    lock.withLock {
                        // The loop guards against spurious wakeups and leaves once loaderRunning is
                        // false.
                        while (!requested && loaderRunning.get()) {
                            // await throws InterruptedException on interrupt, and the catch below
                            // turns that into leaving the loop.
                            condition.await()
                        }
                        requested = false
                    }

                    if (loaderRunning.get()) {
                        // Runs outside the lock, so seekTo is never blocked while frames decode.
                        preloadAround()
                    }
                } catch (e: InterruptedException) {
                    // 正常的打断行为，不打印错误日志
                    Log.d(TAG, "缓存加载线程被中断")
                    break
                } catch (e: Exception) {
                    // Any other failure is logged, and the loop goes back to waiting for the next
                    // request.
                    Log.e(TAG, "缓存加载线程异常", e)
                }
            }

            Log.d(TAG, "缓存加载线程结束")
        }

        // Reads the index, total, count and playing state once at the start, so a seek during the
        // run only takes effect on the next request.
        private fun preloadAround() {
            val idx = currentFrameIndex.get()
            val total = totalCount.get()
            val preloadNum = preloadCount.get()
            val playing = this@ImagePlayerCacheManager.playing

            // 计算需要预加载的帧
            val toPreload = mutableListOf<Int>()

            if (playing) {
                // 播放时：向前预加载
                for (i in idx until minOf(idx + preloadNum, total)) {
                    toPreload.add(i)
                }
                // 超出末尾的部分从头循环预加载
                if (idx + preloadNum >= total) {
                    for (i in 0 until idx + preloadNum - total) {
                        toPreload.add(i)
                    }
                }
            } else {
                // 暂停时：向后和向前预加载
                // 向前预加载
                for (i in idx until minOf(idx + preloadNum, total)) {
                    toPreload.add(i)
                }
                // 向后预加载（倒放方向）
                for (i in idx - 1 downTo maxOf(idx - preloadNum, 0)) {
                    toPreload.add(i)
                }
            }
            // 去重并排序
            val sortedList = toPreload.distinct().sorted()
            if (sortedList.isNotEmpty()) {
                val first = sortedList.first()
                val last = sortedList.last()
                Log.d(
                    TAG,
                    "预加载范围: ${first}-${last} (播放=$playing)"
                )
            }


            // 执行预加载
            val fileListSnapshot: List<File> = this@ImagePlayerCacheManager.files
            for (frameIdx in toPreload.distinct()) {
                // Checked before each frame, so stopping takes effect between decodes rather than
                // after the whole window.
                if (!loaderRunning.get()) return

                val file = fileListSnapshot.getOrNull(frameIdx) ?: continue
                val fileName = file.nameWithoutExtension

                // 检查是否已缓存
                val cached = memoryCache.get(fileName)
                // A recycled bitmap still in the cache is decoded again and overwrites the entry.
                if (cached != null && !cached.isRecycled()) continue

                // 加载图片
                val bitmap = decodeBitmap(file)
                if (bitmap != null) {
                    memoryCache.put(fileName, bitmap)
                }
            }
            for (entry in files) {
                val name = entry.nameWithoutExtension
                val cached = memoryCache.get(name)
                if (cached != null) {
                    cached.isRecycled()
                }
            }

        }
    }

    /**
     * 解码并缩放Bitmap
     */
    fun decodeBitmap(file: File): Bitmap? {
        return try {
            // 首先读取图片尺寸信息
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true  // 只读取尺寸，不加载像素
            }
            BitmapFactory.decodeFile(file.absolutePath, options)

            // 计算采样率
            val originalWidth = options.outWidth
            val originalHeight = options.outHeight

            var inSampleSize = 1
            // If the bounds pass could not read a size, the width and height are not positive, so
            // sampling stays at 1.
            if (originalWidth > 0 && originalHeight > 0) {
                val maxDimension = maxOf(originalWidth, originalHeight)
                if (maxDimension > maxSize) {
                    // 计算合适的inSampleSize
                    var sampleSize = 1
                    val halfWidth = originalWidth / 2
                    val halfHeight = originalHeight / 2

                    // The sample size doubles while either half-dimension divided by it is still
                    // at least maxSize. With 4000x3000 and maxSize 720, it goes 1 → 2 → 4 and
                    // stops at 4, because 2000/4 = 500 and 1500/4 = 375. That decodes to about
                    // 1000x750.
                    while ((halfWidth / sampleSize) >= maxSize || (halfHeight / sampleSize) >= maxSize) {
                        sampleSize *= 2
                    }
                    inSampleSize = sampleSize
                }
            }

            // 解码图片
            val decodeOptions = BitmapFactory.Options().apply {
                this.inSampleSize = inSampleSize
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }

            val bitmap = BitmapFactory.decodeFile(file.absolutePath, decodeOptions)

            // 如果还需要进一步缩放
            if (bitmap != null) {
                val width = bitmap.width
                val height = bitmap.height

                // Sampling only divides by powers of two, so the result can still exceed maxSize.
                // Continuing the example, 1000x750 gives ratio 720/1000 = 0.72 and a final size of
                // 720x540.
                if (width > maxSize || height > maxSize) {
                    val ratio = if (width > height) {
                        maxSize.toFloat() / width
                    } else {
                        maxSize.toFloat() / height
                    }

                    val newWidth = (width * ratio).toInt()
                    val newHeight = (height * ratio).toInt()

                    val scaledBitmap = try {
                        Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
                    } catch (e: Exception) {
                        Log.e(TAG, "缩放图片失败", e)
                        // If scaling fails, the oversized decoded bitmap is kept rather than
                        // losing the frame.
                        bitmap
                    }

                    // createScaledBitmap can return the source instance itself, so the original is
                    // recycled only when a new bitmap was produced.
                    if (scaledBitmap != bitmap) {
                        bitmap.recycle()
                    }

                    scaledBitmap
                } else {
                    bitmap
                }
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, "加载图片失败: ${file.name}", e)
            null
        }
    }

    /**
     * 跳转到指定播放位置并重新触发预加载
     */
    fun seekTo(position: Int) {
        // Negative positions, and any position while totalCount is 0, are logged and ignored.
        if (position in 0 until totalCount.get()) {
            currentFrameIndex.set(position)
            // 触发预加载请求
            val thread = loaderThread
            // Without a loader thread only the index changes; a thread started later reads it on
            // its first request.
            if (thread != null) {
                thread.lock.withLock {
                    thread.requested = true
                    thread.condition.signal()
                }
            }
        } else {
            Log.w(TAG, "无效的播放位置: $position")
        }
    }

    companion object {
        private const val TAG = "ImagePlayerCacheManager"
    }
}
