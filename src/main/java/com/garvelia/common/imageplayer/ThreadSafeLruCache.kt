/*
 * Holds bitmaps under string keys, with every access guarded by lock. The LinkedHashMap uses
 * access order, so iteration starts at the least recently used entry; sizes come from
 * sizeCalculator.
 */
package com.garvelia.common.imageplayer

import android.graphics.Bitmap

/**
 * 线程安全的内存缓存
 */
class ThreadSafeLruCache<K, V>(
    val maxSize: Int,
    val sizeCalculator: (String, Bitmap) -> Int
) {
    val cache = LinkedHashMap<String, Bitmap>(16, 0.75f, true)
    var currentSize = 0
    val lock = Any()
    // 当前渲染帧的key，驱逐时跳过
    @Volatile
    var pinnedKey: String? = null
    fun get(key: String): Bitmap? {
        synchronized(lock) {
            return cache[key]
        }
    }

    fun put(key: String, value: Bitmap) {
        synchronized(lock) {
            val oldValue = cache.remove(key)
            if (oldValue != null) {
                // Replacing an entry subtracts the old size first, so each key is counted once.
                currentSize -= (sizeCalculator.invoke(key, oldValue) as Number).toInt()
            }
            cache[key] = value
            currentSize += (sizeCalculator.invoke(key, value) as Number).toInt()
            trimToSize()
        }
    }

    /**
     * 按访问顺序驱逐，跳过pinnedKey
     */
    fun trimToSize() {
        val iterator = cache.entries.iterator()
        // Eviction stops once the size is within maxSize; the pinned entry is skipped, so the
        // total can stay above maxSize.
        while (iterator.hasNext() && currentSize > maxSize) {
            val entry = iterator.next()
            if (entry.key == pinnedKey) {
            continue
            }
            currentSize -= (sizeCalculator.invoke(entry.key, entry.value) as Number).toInt()
            iterator.remove()
        }
    }

}
