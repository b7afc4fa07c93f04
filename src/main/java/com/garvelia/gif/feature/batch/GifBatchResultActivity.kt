/*
 * Shows the batch result summary. Results come from the intent and are copied into
 * BatchResultViewModel only on first creation, so the screen keeps its list across recreation. An
 * interstitial is loaded at start and destroyed in onDestroy. saveLauncher closes this screen when
 * a launched activity reports RESULT_SAVE_SUCCESS.
 */
package com.garvelia.gif.feature.batch

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.github.daldeno.base.BaseComposeActivity
import com.garvelia.common.InterstitialHelper
import com.garvelia.gif.core.batch.BatchItemResult
import com.garvelia.gif.theme.GifTheme
import unnamed.BatchResultAction

/**
 * 批量压缩结果页 Activity，承载结果汇总 UI。
 */
class GifBatchResultActivity : BaseComposeActivity() {

    private val resultItems by lazy {
        val named = intent.getParcelableArrayListExtra<BatchItemResult>(
            GifFeatureModule.EXTRA_RESULT_ITEMS
        )
        // Otherwise the same key is read as a serializable extra; a value of another type becomes
        // null through as? and ends as an empty list.
        if (named != null) return@lazy named
        @Suppress("UNCHECKED_CAST")
        val legacy = intent.getSerializableExtra(GifFeatureModule.EXTRA_RESULT_ITEMS)
            as? ArrayList<BatchItemResult>
        legacy ?: arrayListOf()
    }

    private val savedTotal by lazy {
        intent.getLongExtra(GifFeatureModule.EXTRA_SAVED_TOTAL, 0L)
    }

    val viewModel: BatchResultViewModel by viewModels()

    /**
     * This is assigned in initContent and read in onDestroy, so it must be set before the activity
     * is destroyed.
     */
    lateinit var interstitialHelper: InterstitialHelper

    /**
     * The launcher is registered as a field initializer, so registration happens before the
     * activity starts, which the Activity Result API requires.
     */
    val saveLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == GifFeatureModule.RESULT_SAVE_SUCCESS) {
            finish()
        }
    }

    override fun initContent() {
        val vm = viewModel
        val results = resultItems
        val saved = savedTotal

        // After a rotation loaded is already true, so the retained list is kept and not replaced
        // with the intent's data.
        if (!vm.loaded) {
            vm.loaded = true
            vm.results.clear()
            vm.results.addAll(results)
        }

        // 初始化插页广告
        interstitialHelper = InterstitialHelper(this).apply {
            loadAd()
        }

        setContent {
            GifTheme {
                BatchResultScreen(
                    state = BatchResultUiState(vm.results, vm.isSaving.value, saved),
                    // Back and done go through the interstitial, then close or return home.
                    onBackClick = { BatchResultAction(this, 4)() },
                    onDoneClick = { BatchResultAction(this, 5)() },
                    onRetry = { BatchResultAction(this, 6)() },
                    onShare = { BatchSaveToGalleryAction(this).invoke() },
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad is destroyed and its reference cleared, so the helper no longer holds the
        // destroyed ad.
        interstitialHelper.apply {
            interstitialAd?.destroy()
            interstitialAd = null
        }
    }

    companion object
}
