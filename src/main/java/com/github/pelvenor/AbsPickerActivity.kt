/*
 * Picker screen base on the video-picker layout: it sets up back handling, window insets and the
 * toolbar, then reads the selection type and maximum count from the launching Intent.
 */
package com.github.pelvenor

import com.lorretec.Android15Compat
import com.github.pelvenor.databinding.ActivityPickVideoBinding

abstract class AbsPickerActivity : BasePickerActivity<ActivityPickVideoBinding>() {

  companion object {
    const val DEFAULT_PAGE = 0
  }

  override fun createBinding(): ActivityPickVideoBinding =
    ActivityPickVideoBinding.inflate(layoutInflater)

  override fun initViews() {
    onBackPressedDispatcher.addCallback(this, StartFlowBackCallback(this))

    Android15Compat.applyWindowInsets(binding.rootLayout, binding.bottomView)

    binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

    // A missing extra defaults to type 0, and a missing max_count to one item.
    val selectionType = intent.getIntExtra("type", 0)
    val maxCount = intent.getIntExtra("max_count", 1)
    TODO()
  }

}
