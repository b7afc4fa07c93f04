/*
 * Single-method callback; onCancel takes no arguments and returns nothing.
 */
package com.garvelia.common.widget

interface OnCancelProcessingListener {
  fun onCancel()
}
