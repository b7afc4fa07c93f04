/*
 * Launches three sibling coroutines in the receiving scope, one per observation step. The steps
 * run concurrently and are cancelled together when that scope ends.
 */
package com.garvelia.gif.feature

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ViewModel 状态观察的协程代码块
 * 在 repeatOnLifecycle 的作用域中启动所有状态监听
 */
class ObserveViewModelBlock(private val activity: GifCropActivity) {
    
    /**
     * 启动所有 ViewModel 状态观察
     */
    fun CoroutineScope.startObserving() {
        launch {
            ObserveViewModelStep1(activity)
        }
        
        launch {
            ObserveViewModelStep2(activity)
        }
        
        launch {
            ObserveViewModelStep3(activity)
        }
    }
}
