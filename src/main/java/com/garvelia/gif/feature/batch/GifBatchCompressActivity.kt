package com.garvelia.gif.feature.batch

import android.content.Intent
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.github.daldeno.base.BaseComposeActivity
import com.garvelia.gif.R
import com.garvelia.gif.core.batch.BatchItemResult
import kotlinx.coroutines.launch

/**
 * GIF 批量压缩主页 Activity。
 */
class GifBatchCompressActivity : BaseComposeActivity() {

    private val inputItems by lazy {
        // A missing extra gives an empty list instead of null.
        intent.getParcelableArrayListExtra<Parcelable>(GifFeatureModule.EXTRA_GIF_PAIRS) ?: arrayListOf()
    }

    private val inputLabels by lazy {
        intent.getStringArrayListExtra(GifFeatureModule.EXTRA_INPUT_LABELS) ?: arrayListOf()
    }

    val viewModel: BatchCompressViewModel by viewModels()

    override fun initContent() {
        setContent {
            BatchCompressContent(this)
        }
        loadInputsIfEmpty()
    }

    private fun loadInputsIfEmpty() {
        val vm = viewModel
        val sources = inputItems
        val labels = inputLabels
        // 输入只加载一次
        if (!vm.isLoading.compareAndSet(false, true)) {
            return
        }
        vm.showLoading.value = true
        // Loading runs in viewModelScope, so it keeps going across recreation and stops when the
        // ViewModel is cleared.
        vm.viewModelScope.launch {
            loadInputs(vm, this@GifBatchCompressActivity, sources, labels)
        }
    }

    fun startCompress(
        skipAd: Boolean,
    ) {
        val vm = viewModel
        val onCompressComplete: (ArrayList<BatchItemResult>, Long) -> Unit = { results, savedTotal ->
            startActivity(
                Intent(this, GifBatchResultActivity::class.java)
                    .putParcelableArrayListExtra(GifFeatureModule.EXTRA_RESULT_ITEMS, results)
                    .putExtra(GifFeatureModule.EXTRA_SAVED_TOTAL, savedTotal)
            )
        }
        val onCompressFailed: () -> Unit = { finish() }
        // Cancelling only clears the running flag and stays on this page.
        val onCompressCancelled: () -> Unit = { viewModel.isCompressing.value = false }
        val rowProgress = vm.rowProgress
        val items = vm.items
        val isCompressing = vm.isCompressing
        // Repeat taps while a run is active are ignored, and so are taps when there are no items.
        if (isCompressing.value || items.isEmpty()) {
            return
        }
        // 未强制开始时，按需先弹出确认框
        if (!skipAd && vm.needsConfirm.value && !vm.confirmShown.value && !vm.confirmAccepted.value) {
            vm.showConfirmDialog.value = true
            return
        }
        // The flag is set before the launch, so a second tap returns at the check above.
        isCompressing.value = true
        // Clears a cancel request left over from a previous run.
        vm.isCancelled.set(false)
        // Rows are rebuilt one per item, in item order. Each starts at 0 with the waiting status.
        rowProgress.clear()
        items.forEach { item ->
            rowProgress.add(
                BatchCompressViewModel.RowProgress(
                    fileName = item.displayName,
                    progress = 0,
                    status = getString(R.string.gif_batch_compress_wait),
                    isDone = false,
                )
            )
        }

        val adFrequency = mutableListOf<String>()

        vm.viewModelScope.launch {
            onStartCompress(
                vm = vm,
                onCompressCancelled = onCompressCancelled,
                adFrequency = adFrequency,
                onCompressFailed = onCompressFailed,
                onCompressComplete = onCompressComplete,
                context = this@GifBatchCompressActivity,
            )
        }
    }

    companion object
}
