/*
 * Process-wide store of per-sticker matrix keyframes, plus the shared frame position and enabled
 * flag that stickers read when drawing. Removing a keyframe also clears that sticker's entries in
 * stickerKeys and notifies the registered listeners.
 */
package com.garvelia.gif.feature.gifmaker.sticker

object KeyframeManager {

    // 全局/当前帧
    var enabled: Boolean = false

    var currentFrame: Int = 0

    // 每个贴纸对应一组关键帧
    val keyframesById = mutableMapOf<Long, MutableList<MatrixKeyframe>>()

    // 贴纸相关的键
    @JvmField
    val stickerKeys = mutableMapOf<Pair<Long, Int>, android.graphics.Matrix>()

    // 关键帧变化监听器
    val listeners = mutableSetOf<() -> Unit>()

    @JvmStatic
    fun getKeyframes(id: Long): List<MatrixKeyframe> {
        // Returns a sorted copy, so callers cannot reorder the stored list; an unknown id gives an
        // empty list.
        return keyframesById[id]?.sortedBy { it.frameIndex } ?: emptyList()
    }

    /**
     * 通知所有监听器关键帧已变化
     */
    fun notifyListeners() {
        listeners.forEach { it() }
    }

    /**
     * 删除某一帧的 keyframe，frameIndex 对应 keyframe.frameIndex
     * 返回：是否真的删除成功（false 表示没这帧）
     */
    @JvmStatic
    fun removeKeyframe(frameIndex: Int, id: Long): Boolean {
        val list = keyframesById[id] ?: return false
        val removed = list.removeAll { it.frameIndex == frameIndex }
        if (removed) {
            // 移除该贴纸对应的键
            stickerKeys.keys.removeIf { key ->
                key.first == id
            }
            // 广播给订阅者
            notifyListeners()
        }
        return removed
    }
}
