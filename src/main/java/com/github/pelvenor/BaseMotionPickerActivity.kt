/*
 * Base screen for picking motion photos. It lays out a three-column grid, shows only a progress
 * bar while a lifecycle-bound coroutine queries media, and picks the query class by device brand.
 * Subclasses must also implement initViews2.
 */
package com.github.pelvenor

import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lorretec.Android15Compat
import com.lorretec.utils.UiUtil
import com.github.pelvenor.databinding.ActivityMotionPhotoPickerBinding
import com.github.pelvenor.motion.GridSpacingItemDecoration
import com.github.pelvenor.motion.MediaItemAdapter
import com.github.pelvenor.motion.loader.EmbeddedMotionPhotoQuery
import com.github.pelvenor.motion.loader.VivoMotionPhotoQuery
import kotlinx.coroutines.launch

abstract class BaseMotionPickerActivity : BasePickerActivity<ActivityMotionPhotoPickerBinding>() {

  companion object {
    const val DEFAULT_STATE = 0
  }

  private var mediaItems: List<*>? = null
  private lateinit var adapter: MediaItemAdapter

  override fun createBinding(): ActivityMotionPhotoPickerBinding =
    ActivityMotionPhotoPickerBinding.inflate(layoutInflater)

  abstract fun initViews2()

  override fun initViews() {

    Android15Compat.applyWindowInsets(binding.rootLayout, binding.bottomLayout)

    binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

    binding.optionButton.setOnClickListener {

    }
    val spacing = UiUtil.dpToPx(this, 4f)
    val decoration = GridSpacingItemDecoration(spacing)
    // Spacing is taken off both outer edges before splitting the width across three columns. For
    // example, a 1080 px screen with 11 px spacing gives 1080 - 22 = 1058, or about 352 px per
    // cell.
    val screenWidth = UiUtil.getScreenResolution(this).width - (spacing * 2)
    val itemSpace = screenWidth / 3

    // 初始化RecyclerView
    binding.recyclerView.apply {
      layoutManager = GridLayoutManager(this@BaseMotionPickerActivity, 3)
      addItemDecoration(decoration)
      adapter = MediaItemAdapter(
        itemSize = itemSpace
      ) {

      }.also {
        // Inside apply, a bare adapter means the RecyclerView's property, so the qualified name is
        // needed to store it in the activity field as well.
        this@BaseMotionPickerActivity.adapter = it
      }
    }

    binding.actionLayout.setOnClickListener {


    }
    // 显示初始状态
    binding.progressBar.visibility = View.VISIBLE
    // The grid and the empty view start hidden, so only the progress bar shows.
    binding.recyclerView.visibility = View.GONE
    binding.emptyLayout.visibility = View.GONE

    // lifecycleScope cancels this work when the activity is destroyed. Build.BRAND is lowercased,
    // so any brand containing vivo uses VivoMotionPhotoQuery and every other device uses
    // EmbeddedMotionPhotoQuery.
    lifecycleScope.launch {
      // 开始加载媒体项
      val loader = if (Build.BRAND.lowercase().contains("vivo")) {
        VivoMotionPhotoQuery()
      } else {
        EmbeddedMotionPhotoQuery()
      }
      mediaItems = loader.query3(this@BaseMotionPickerActivity)
      TODO()
    }
    // This runs once launch returns, without waiting for the query.
    binding.adContainer.loadAd()


  }

}
