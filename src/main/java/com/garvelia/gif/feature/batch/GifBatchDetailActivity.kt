package com.garvelia.gif.feature.batch

import android.net.Uri
import androidx.activity.compose.setContent
import com.github.daldeno.base.BaseComposeActivity

/**
 * 批量压缩结果详情 Activity。
 */
class GifBatchDetailActivity : BaseComposeActivity() {

    private val detailItem by lazy {
        BatchCompressItem(
            gifUri = Uri.parse(intent.getStringExtra(GifFeatureModule.EXTRA_DETAIL_ITEM_URI) ?: ""),
            mp3Uri = null,
            displayName = intent.getStringExtra(GifFeatureModule.EXTRA_DETAIL_ITEM_NAME) ?: "",
            sizeBytes = intent.getLongExtra(GifFeatureModule.EXTRA_DETAIL_ITEM_SIZE, 0L),
        )
    }

    private val detailIndex by lazy {
        // A missing index defaults to 0.
        intent.getIntExtra(GifFeatureModule.EXTRA_DETAIL_INDEX, 0)
    }

    override fun initContent() {
        setContent {
            BatchDetailComposable()
        }
    }

    companion object
}
