/*
 * Back handler, enabled on creation, that finishes the given AbsPickerActivity after checking
 * whether its pager is on page 1.
 */
package com.github.pelvenor

import androidx.activity.OnBackPressedCallback

class StartFlowBackCallback(val activity: AbsPickerActivity) :
  OnBackPressedCallback(true) {
  override fun handleOnBackPressed() {

    if (activity.binding.viewPager.currentItem == 1) {
      TODO()
    }
    activity.finish()

  }

}
