/*
 * Plays a list of image files frame by frame on a background HandlerThread and posts each decoded
 * bitmap to the main thread through onFrameUpdateListener. setFrames stops the cache manager's
 * loader thread, clears the memory cache, rebuilds the file list from paths that exist, and then
 * starts the loader again. toggle and seekToFrame create the playback thread when it is needed and
 * send MSG_PLAY or MSG_SEEK to FrameHandler. FrameHandler loads the frame at currentIndex, from
 * memory first and then from disk, dispatches it, and asks the cache manager to preload around it.
 * For playback it then reschedules itself.
 */
package com.garvelia.common.imageplayer

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import com.lorretec.LogUtils
import com.garvelia.gif.feature.gifmaker.view.FrameSource
import com.garvelia.gif.feature.gifmaker.view.IFramesPlayer
import com.garvelia.gif.feature.gifmaker.view.OnFrameUpdateListener
import com.garvelia.gif.feature.gifmaker.view.OnPlayStateChangeListener
import java.io.File
import java.lang.ref.WeakReference

/**
 * 通过setFrameSources设置图片数据源，按帧序号定位图片并播放
 * 解码耗时超过帧间隔时，输出耗时和当前帧序号便于debug
 */
class ImagesPlayer(frameFrom: File) : IFramesPlayer {
    /**
     * The cache manager is built from frameFrom's absolute path and holds the file list, memory
     * cache, loader thread and frame count used by every method here.
     */
    private val cacheManager = ImagePlayerCacheManager(
        frameFrom.absolutePath,
        ImagePlayerCacheManager.Options()
    )

    /**
     * The count comes from totalCount, which setFrames updates only when at least one existing
     * image file is found; a count of 0 blocks play, seek and preview.
     */
    override fun getFrameCount(): Int = cacheManager.totalCount.get()

    override fun getDuration(): Long = currentIndex.toLong()
    private var frameHandler: FrameHandler? = null
    var currentIndex = 0
    var playing = false
    var onFrameUpdateListener: OnFrameUpdateListener? = null
    private var playStateListener: OnPlayStateChangeListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This is the target interval in milliseconds: 1000 / 40 gives 25 fps.
     */
    var frameDuration = 40  // 默认 25 FPS
    /**
     * A new HandlerThread and FrameHandler are built when there is none or the old thread has
     * died, for example after release, so toggle and seek work in any order.
     */
    private fun ensurePlaybackThread() {
        if (handlerThread == null || !handlerThread!!.isAlive) {
            val thread = HandlerThread("ImagesPlayer").apply { start() }
            frameHandler = FrameHandler(looper = thread.looper, this)
            handlerThread = thread
        } else {
            // 线程仍存活但Handler缺失时补建Handler
            if (frameHandler == null) {
                frameHandler = FrameHandler(looper = handlerThread!!.looper, this)
            }
        }
    }
    private var handlerThread: HandlerThread? = null
    private class FrameHandler(
        looper: Looper,
        player: ImagesPlayer,
    ) : Handler(looper) {

        /**
         * The weak reference keeps queued messages from holding the player; once it is collected,
         * those messages are ignored.
         */
        private val playerRef = WeakReference(player)

        override fun handleMessage(msg: Message) {
            val player = playerRef.get() ?: return
            when (msg.what) {
                MSG_PLAY -> {
                    val count = player.getFrameCount()
                    // With no frames, the play loop stops instead of rescheduling.
                    if (count <= 0) {
                        player.playing = false
                        return
                    }

                    val loadStartTime = System.currentTimeMillis()
                    val bitmap = player.loadFrame(player.currentIndex)

                    val loadTime = System.currentTimeMillis() - loadStartTime
                    val targetInterval = player.frameDuration

                    if (loadTime > targetInterval) { // 记录耗时过高的帧序号
                        val overTime = loadTime - targetInterval
                        // Example: an interval of 40 ms and a load of 65 ms give overTime 25,
                        // targetFps 25 and realFps 1000/65 = 15; the guards avoid division by
                        // zero.
                        val targetFps = if (targetInterval > 0) 1000 / targetInterval else 0
                        val realFps = if (loadTime > 0) 1000 / loadTime else 0L
                        LogUtils.error(
                            "ImagesPlayer: 播放超时! 设定间隔=${targetInterval}ms, " +
                              "实际加载=${loadTime}ms, 超时=${overTime}ms, " +
                              "目标帧率=${targetFps}fps, 实际帧率≈${realFps}fps, " +
                              "帧索引=${player.currentIndex}"
                            )
                    }

                    // The frame is dispatched before the index advances, so the listener receives
                    // the index of the bitmap it shows.
                    player.dispatchFrame(player.currentIndex, bitmap)
                    player.cacheManager.seekTo(player.currentIndex)  // 触发预加载

                    // The index wraps to loop the frames: with count 10, index 9 becomes 0.
                    player.currentIndex = (player.currentIndex + 1) % count

                    // The flag is checked after the frame is shown, so a pause between messages
                    // ends the chain here.
                    if (player.playing) {
                        // Decode time is subtracted from the wait: a 40 ms interval with a 15 ms
                        // load waits 25 ms, and loads of 40 ms or more send the next frame at
                        // once.
                        val delay = maxOf(0L, targetInterval - loadTime)
                        player.frameHandler?.sendEmptyMessageDelayed(MSG_PLAY, delay)
                    }
                }
                // A seek shows the frame at currentIndex once, without advancing or rescheduling.
                MSG_SEEK -> {
                    if (player.getFrameCount() > 0) {
                        val bitmap = player.loadFrame(player.currentIndex)
                        player.dispatchFrame(player.currentIndex, bitmap)
                    }
                }
            }
        }
    }

    // 优先从内存缓存取帧，未命中时从磁盘加载并写入缓存
    fun loadFrame(index: Int): Bitmap? {
        val files = cacheManager.files
        // An out-of-range index returns null, and dispatchFrame then sends nothing to the
        // listener.
        if (index < 0 || index >= files.size) {
            Log.e("ImagePlayerCacheManager", "索引越界: $index, 总数: ${files.size}")
            return null
        }
        val file = files[index]
        val key = file.nameWithoutExtension
        val cached = cacheManager.memoryCache.get(key)
        // A recycled bitmap counts as a miss and is decoded again from disk.
        if (cached != null && !cached.isRecycled) {
            Log.d("ImagePlayerCacheManager", "从内存缓存获取: $key")
            return cached
        }
        val source = cacheManager.frameSources.getOrNull(index)
        Log.d("ImagePlayerCacheManager", "从磁盘加载: ${file.absolutePath}, exists=${file.exists()}")
        val bitmap = cacheManager.decodeBitmap(file)
        if (bitmap != null) {
            cacheManager.memoryCache.put(key, bitmap)
            Log.d(
                "ImagePlayerCacheManager",
                "从磁盘加载并缓存: $key, size=${bitmap.width}x${bitmap.height}"
            )
            return bitmap
        }
        Log.e("ImagePlayerCacheManager", "从磁盘加载失败: ${file.absolutePath}")
        return bitmap
    }

    // 帧更新
    private fun dispatchFrame(index: Int, bitmap: Bitmap?) {
        // Recording the shown index lets the cache pin the frame on screen.
        cacheManager.currentFrameIndex.set(index)
        val current = cacheManager.currentFrameIndex.get()
        // 当前帧的key在缓存驱逐时保留
        cacheManager.memoryCache.pinnedKey =
            if (current >= 0) cacheManager.files.getOrNull(current)?.nameWithoutExtension else null
        // A frame that failed to load is not sent.
        if (onFrameUpdateListener == null || bitmap == null) return
        // The listener is read again on the main thread, so clearing it before the post runs drops
        // this frame.
        mainHandler.post {
            onFrameUpdateListener?.onFrameUpdate(index, bitmap)
        }
    }

    fun seekToFrame(index: Int, immediate: Boolean) {
            val count = getFrameCount()
            if (count <= 0) return
            // Seeking to the same index does nothing unless immediate is set; loadPreview sets it
            // to force frame 0 even when currentIndex is already 0.
            if (index == currentIndex && !immediate) return

            // The index is clamped to the valid range: with 10 frames, 15 becomes 9 and -3 becomes
            // 0.
            currentIndex = index.coerceIn(0, count - 1)

            ensurePlaybackThread()
            // The seek runs on the playback thread after any message already being handled; during
            // playback, the next MSG_PLAY continues from the new index.
            frameHandler?.sendEmptyMessage(MSG_SEEK)
            cacheManager.seekTo(currentIndex)  // 触发预加载
        }


    /**
     * 播放和暂停的操作，在trigger的时候，如果已在播放中就暂停，否则开始
     */
    fun toggle() {
        if (!hasFrames()) {
            LogUtils.error("ImagesPlayer: toggle() blocked, data is empty")
            return
        }
        ensurePlaybackThread()
        playing = !playing

        if (playing) {
            cacheManager.playing = true
            // The first frame is shown after a fixed 100 ms delay.
            frameHandler?.sendEmptyMessageDelayed(MSG_PLAY, 100L)  // playback start
        } else {
            cacheManager.playing = false
            // This cancels the pending next frame; a frame already being handled finishes, but it
            // does not reschedule because playing is false.
            frameHandler?.removeMessages(MSG_PLAY)
        }
    }

    /**
     * 支持seek到特定位置
     */
    override fun seekTo(index: Int) {
        if (!hasFrames()) {
            LogUtils.error("ImagesPlayer: seekTo() blocked, data is empty")
            return
        }
        seekToFrame(index, false)
    }

    /**
     * 是否拥有数据
     */
    fun hasFrames(): Boolean {
        return cacheManager.totalCount.get() > 0
    }

    /**
     * 加载预览，立即显示第0帧
     */
    fun loadPreview() {
        if (!hasFrames()) {
            LogUtils.error("ImagesPlayer: loadPreview() blocked, data is empty")
            return
        }
        seekToFrame(0, immediate = true)
    }

    /**
     * 设置列表
     */
    fun setFrames(sources: ArrayList<FrameSource>) {
        // 如果正在播放，先暂停
        if (playing) {
            // Playback pauses first so that no MSG_PLAY runs while the file lists are being
            // replaced.
            pauseIfPlaying()
        }

        // 重置位置
        currentIndex = 0

        // 更新cacheManager的图片源
        if (sources.isEmpty()) {
            // With empty sources, the previous files, sources and count stay in place; only the
            // index is reset, and the loader is started if it is stopped.
            Log.e("ImagePlayerCacheManager", "FrameSource 列表为空")
        } else {
            // 停止缓存加载线程
            val stopLock = cacheManager.loaderLock
            // The loader is stopped under loaderLock and joined for up to 500 ms; if the join is
            // interrupted, the interrupt flag is set again on this thread.
            stopLock.lock()
            try {
                if (cacheManager.loaderRunning.get()) {
                    cacheManager.loaderRunning.set(false)
                    val thread = cacheManager.loaderThread
                    cacheManager.loaderThread = null
                    if (thread != null) {
                        thread.interrupt()
                        try {
                            thread.join(500L)
                        } catch (e: InterruptedException) {
                            Thread.currentThread().interrupt()
                        }
                    }
                    Log.d("ImagePlayerCacheManager", "缓存加载线程已停止")
                }
            } finally {
                stopLock.unlock()
            }

            // 清空内存缓存
            val memoryCache = cacheManager.memoryCache
            // The cache is cleared under its own lock so that concurrent get and put calls never
            // see a partly cleared state.
            synchronized(memoryCache.lock) {
                memoryCache.cache.clear()
                memoryCache.currentSize = 0
            }
            Log.d("ImagePlayerCacheManager", "内存缓存已清空")

            cacheManager.frameSources = sources
            // Empty paths are dropped here, and paths that are missing or not regular files are
            // skipped below with a warning.
            val paths = sources.map { it.imagePath }.filter { it.isNotEmpty() }
            if (paths.isEmpty()) {
                Log.e("ImagePlayerCacheManager", "图片路径列表为空")
            } else {
                // imageFiles is cleared only when there is at least one non-empty path.
                cacheManager.imageFiles.clear()
                for (path in paths) {
                    val file = File(path)
                    if (file.exists() && file.isFile) {
                        cacheManager.imageFiles.add(file)
                        continue
                    }
                    Log.w("ImagePlayerCacheManager", "图片文件不存在: $path")
                }
                if (cacheManager.imageFiles.isEmpty()) {
                    Log.e("ImagePlayerCacheManager", "没有有效的图片文件")
                } else {
                    cacheManager.totalCount.set(cacheManager.imageFiles.size)
                    // files is a copy taken with toList, and loadFrame indexes into it.
                    cacheManager.files = cacheManager.imageFiles.toList()
                    Log.d(
                        "ImagePlayerCacheManager",
                        "设置图片路径完成，共 ${cacheManager.totalCount.get()} 张图片"
                    )
                    cacheManager.imageFiles.forEachIndexed { i, file ->
                        Log.d("ImagePlayerCacheManager", "  [$i] ${file.name}")
                    }
                }
            }
        }

        cacheManager.playing = false

        // 启动缓存加载线程
        val startLock = cacheManager.loaderLock
        startLock.lock()
        try {
            // If the loader is still running, for example when sources were empty, it is left
            // running.
            if (cacheManager.loaderRunning.get()) {
                Log.w("ImagePlayerCacheManager", "缓存加载线程已经在运行")
            } else {
                cacheManager.loaderRunning.set(true)
                val thread = cacheManager.CacheLoaderThread()
                cacheManager.loaderThread = thread
                thread.start()
                Log.d("ImagePlayerCacheManager", "缓存加载线程已启动")
            }
        } finally {
            startLock.unlock()
        }
    }

    fun pauseIfPlaying() {
        if (playing) {
            toggle() // 暂停
        }
    }

    /**
     * Stops playback and goes back to the first frame, keeping the frames and their cache.
     */
    fun reset() {
        pauseIfPlaying()
        // No seek message is sent, so the frame on screen stays until the next play or seek.
        currentIndex = 0
    }

    /**
     * Quits the playback thread and stops the cache loader, for a player that is done with.
     */
    fun release() {
        pauseIfPlaying()
        // quitSafely still delivers messages that are already due; clearing both fields makes
        // ensurePlaybackThread build a fresh thread on next use.
        handlerThread?.quitSafely()
        handlerThread = null
        frameHandler = null
        cacheManager.loaderRunning.set(false)
        // The loader is interrupted but not joined here.
        cacheManager.loaderThread?.interrupt()
    }

    companion object {
        private const val MSG_PLAY = 1
        private const val MSG_SEEK = 2
    }
}
