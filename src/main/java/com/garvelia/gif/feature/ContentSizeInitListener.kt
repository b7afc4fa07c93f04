/*
 * Runs once after the preview container's first layout, unregistering itself, then asks the view
 * model to load the input.
 */
package com.garvelia.gif.feature

import android.view.ViewTreeObserver

class ContentSizeInitListener(
  private val holder: GifMakerActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

  override fun onGlobalLayout() {
    holder.getPreviewContainer().viewTreeObserver.removeOnGlobalLayoutListener(this)
    holder.viewModel.loadInput(holder.inputSource, holder.gifMakerDir)
  }
}
