/*
 * Hosts the batch compression screen. It reads the input URIs and labels from the launching intent
 * and keeps all settings and progress in BatchCompressViewModel. One callbacks object writes UI
 * events back into that view model. Every composition rebuilds BatchCompressUiState from the view
 * model's state fields, so any write through a callback redraws the screen. Inputs load once after
 * the content is set, and a finished run opens the result screen with the results and the saved
 * total.
 */
package com.garvelia.gif.feature.batch

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.github.daldeno.base.BaseComposeActivity
import com.garvelia.gif.core.batch.BatchItemResult
import com.garvelia.gif.theme.GifTheme

/**
 * GIF 批量压缩主页 Activity。
 */
class GifBatchCompressActivity : BaseComposeActivity() {

    /**
     * A missing extra becomes an empty list, so loading receives no inputs instead of null.
     */
    private val inputItems by lazy {
        intent.getParcelableArrayListExtra<Uri>(GifFeatureModule.EXTRA_GIF_PAIRS) ?: arrayListOf()
    }

    private val inputLabels by lazy {
        intent.getStringArrayListExtra(GifFeatureModule.EXTRA_INPUT_LABELS) ?: arrayListOf()
    }

    val viewModel: BatchCompressViewModel by viewModels()

    private val callbacks by lazy {
        val vm = viewModel
        // Most of these lambdas only set view model state. A preset resolution turns useLargeSize
        // off, while a custom edge stores largeSize, turns useLargeSize on and closes the dialog
        // in one step. The drop and dither toggles write keepLoop and keepComments as given.
        BatchCompressCallbacks(
            onBack = { finish() },
            onStart = { startCompress() },
            onCancel = { vm.cancelled.set(true) },
            onSizeToggle = { vm.sizeLimitEnabled.value = it },
            onOpenSizeDialog = { vm.showSizeDialog.value = true },
            onDismissSizeDialog = { vm.showSizeDialog.value = false },
            onResToggle = { vm.resizeEnabled.value = it },
            onResPresetSelect = { vm.useLargeSize.value = false; vm.smallSize.intValue = it },
            onOpenResDialog = { vm.showResDialog.value = true },
            onDismissResDialog = { vm.showResDialog.value = false },
            onResCustomChange = { vm.largeSize.intValue = it; vm.useLargeSize.value = true; vm.showResDialog.value = false },
            onDropToggle = { vm.keepLoop.value = it },
            onDitherToggle = { vm.keepComments.value = it },
            onOpenOptions = { vm.showOptionsDialog.value = true },
            onDismissOptions = { vm.showOptionsDialog.value = false },
            onDismissLimitWarning = { vm.showLimitWarningDialog.value = false },
        )
    }

    override fun initContent() {
        setContent {
            GifTheme {
                val vm = viewModel
                // The view model's fields are Compose state, so the screen follows them.
                val state = BatchCompressUiState(
                    loading = vm.isLoading.value,
                    inputs = vm.items,
                    sizeOn = vm.sizeLimitEnabled.value,
                    sizeKB = vm.sizeLimitKb.value,
                    sizeIsCustom = vm.sizeIsCustom.value,
                    resOn = vm.resizeEnabled.value,
                    resPresetPx = vm.smallSize.intValue,
                    resIsCustom = vm.useLargeSize.value,
                    resCustomMaxEdge = vm.largeSize.intValue,
                    dropOn = vm.keepLoop.value,
                    ditherOn = vm.keepComments.value,
                    showSizeDialog = vm.showSizeDialog.value,
                    showResDialog = vm.showResDialog.value,
                    showOptionsDialog = vm.showOptionsDialog.value,
                    showLimitWarningDialog = vm.showLimitWarningDialog.value,
                    running = vm.isCompressing.value,
                    overallText = vm.progressText.value,
                    rowStates = vm.rowProgress,
                )
                // The chosen kb is stored first, and the custom flag is then taken from
                // showSizeDialog, which this lambda leaves open.
                BatchCompressScreen(state, callbacks) { kb ->
                    vm.sizeLimitKb.value = kb
                    // A preset size is not custom; the size dialog gives a custom one.
                    vm.sizeIsCustom.value = vm.showSizeDialog.value
                }
            }
        }
        // This runs after setContent; the screen picks up the load through the view model's state.
        loadInputsIfEmpty()
    }

    /**
     * Loading goes ahead only while the view model has no items and isLoading is still true. A
     * recreated activity finds the retained view model already filled or finished, so the intent
     * is not read again.
     */
    private fun loadInputsIfEmpty() {
        val vm = viewModel
        // 输入只加载一次
        if (vm.items.isNotEmpty() || !vm.isLoading.value) {
            return
        }
        vm.loadInputs(this, inputItems, inputLabels)
    }

    /**
     * The call is ignored while a run is active or when there are no inputs, so repeated taps
     * start only one run.
     */
    fun startCompress() {
        val vm = viewModel
        if (vm.isCompressing.value || vm.items.isEmpty()) {
            return
        }
        // The results are copied into an ArrayList to travel as a parcelable extra, and the saved
        // total goes as a Long. This activity is not finished here.
        val onCompressComplete: (List<BatchItemResult>, Long) -> Unit = { results, savedTotal ->
            startActivity(
                Intent(this, GifBatchResultActivity::class.java)
                    .putParcelableArrayListExtra(GifFeatureModule.EXTRA_RESULT_ITEMS, ArrayList(results))
                    .putExtra(GifFeatureModule.EXTRA_SAVED_TOTAL, savedTotal)
            )
        }
        // The three lambdas are, in order, one that clears isCompressing, one that finishes this
        // activity, and the completion handler; the view model decides when each is called.
        vm.onStartCompress(this, { vm.isCompressing.value = false }, { finish() }, onCompressComplete)
    }

    companion object
}
