/*
 * Shows the detail pager for a list of batch results. It reads the results and the starting page
 * from the intent and passes the screen three GifBatchDetailActions, each built with this activity
 * and a different int.
 */
package com.garvelia.gif.feature.batch

import androidx.activity.compose.setContent
import com.github.daldeno.base.BaseComposeActivity
import com.garvelia.gif.core.batch.BatchItemResult
import com.garvelia.gif.theme.GifTheme
import unnamed.GifBatchDetailActions

/**
 * 批量压缩结果详情 Activity。
 */
class GifBatchDetailActivity : BaseComposeActivity() {

    /**
     * A missing extra gives an empty list, and the screen then shows no pager.
     */
    private val detailItems by lazy {
        intent.getParcelableArrayListExtra<BatchItemResult>(GifFeatureModule.EXTRA_DETAIL_RESULTS) ?: arrayListOf()
    }

    /**
     * This defaults to page 0, and the screen clamps values that fall outside the list.
     */
    private val detailIndex by lazy {
        intent.getIntExtra(GifFeatureModule.EXTRA_DETAIL_INIT_POS, 0)
    }

    override fun initContent() {
        setContent {
            GifTheme {
                // Up returns the list as edited here; a page opens its GIF in the editor or shares it.
                BatchDetailScreen(
                    BatchDetailUiState(detailItems, detailIndex),
                    GifBatchDetailActions(this, 0),
                    GifBatchDetailActions(this, 2),
                    GifBatchDetailActions(this, 1),
                )
            }
        }
    }

    companion object
}
