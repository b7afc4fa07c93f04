/*
 * Shows the soft keyboard from any Context by toggling it through the system InputMethodManager,
 * swallowing every exception.
 */
package com.github.lorlezo.util

import android.content.Context
import android.os.Bundle
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager

/**
 * 描述：键盘工具
 */
class KeyboardUtils {

  companion object {

    /**
     * 显示软键盘
     */
    fun showSoftInput(context: Context) {
      try {
        val receiver = object : ResultReceiver(null) {

          override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            // 键盘仍处于隐藏状态时切换一次
            if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN ||
              resultCode == InputMethodManager.RESULT_HIDDEN
            ) {
              (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                ?.toggleSoftInput(0, 0)
            }

          }
        }
        // A ResultReceiver made with a null handler runs onReceiveResult at once on this thread,
        // so sending RESULT_UNCHANGED_HIDDEN always takes the hidden branch and toggles the
        // keyboard once.
        receiver.send(InputMethodManager.RESULT_UNCHANGED_HIDDEN, null)
      } catch (e: Exception) {
        // 忽略异常
      }
    }
  }
}
