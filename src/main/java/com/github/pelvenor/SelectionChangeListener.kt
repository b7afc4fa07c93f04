/*
 * Internal OnSelectionChangeListener that reacts when the picker's selection changes.
 */
package com.github.pelvenor

import com.github.pelvenor.interf.OnSelectionChangeListener

internal class SelectionChangeListener : OnSelectionChangeListener {

  /**
   * 当选中项发生变化时调用
   */
  override fun onSelectionChanged() {
    TODO()
  }

}
