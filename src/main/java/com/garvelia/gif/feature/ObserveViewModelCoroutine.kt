/*
 * Suspends for the activity's lifetime, restarting the observation block each time it reaches
 * STARTED.
 */
package com.garvelia.gif.feature

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * ViewModel 状态观察协程
 * 负责启动所有状态观察并管理其生命周期
 */
class ObserveViewModelCoroutine(private val activity: GifCropActivity) {
    
    /**
     * 随 Activity 生命周期重复启动状态观察
     */
    suspend fun run() {
        val coroutineBlock = ObserveViewModelBlock(activity)
        // with() brings the startObserving extension into scope so it runs on the
        // repeatOnLifecycle scope.
        with(coroutineBlock) {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                startObserving()
            }
        }
    }
}
