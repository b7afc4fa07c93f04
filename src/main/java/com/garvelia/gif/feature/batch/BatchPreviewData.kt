/*
 * Hard-coded sample batch results and input items, built only from literals. The five results mix
 * four passing entries with one failing entry. The three inputs point at no real content.
 */
package com.garvelia.gif.feature.batch

import android.net.Uri
import com.garvelia.gif.core.batch.BatchItemResult
import com.garvelia.gif.model.GifInfo

object BatchPreviewData {
    /**
     * Only the entry at index 4 passes false, 0L and "decode error", which gives a failure case
     * beside four entries that pass true and "ok".
     */
    val sampleResults: List<BatchItemResult> = listOf(
        BatchItemResult(0, "cat_funny.gif", "evdeto", true, "", 1500000L, 420000L, null, "ok"),
        BatchItemResult(1, "child_eating.gif", "evdeto", true, "", 1700000L, 510000L, null, "ok"),
        BatchItemResult(2, "white_cat_haha.gif", "evdeto", true, "", 1900000L, 680000L, null, "ok"),
        BatchItemResult(3, "dance_move.gif", "evdeto", true, "", 3300000L, 990000L, null, "ok"),
        BatchItemResult(4, "broken_file.gif", "evdeto", false, "", 800000L, 0L, null, "decode error"),
    )

    /**
     * Each input uses Uri.EMPTY. Its size argument equals the last GifInfo argument, for example
     * 1500000L in the first item.
     */
    val sampleInputs: List<BatchCompressViewModel.InputItem> = listOf(
        BatchCompressViewModel.InputItem(
            Uri.EMPTY,
            "cat_funny.gif",
            "",
            1500000L,
            GifInfo(240, 318, 12, 800, 15f, 1500000L)
        ),
        BatchCompressViewModel.InputItem(
            Uri.EMPTY,
            "child_eating.gif",
            "",
            1700000L,
            GifInfo(324, 431, 20, 1200, 16.7f, 1700000L)
        ),
        BatchCompressViewModel.InputItem(
            Uri.EMPTY,
            "white_cat_haha.gif",
            "",
            1900000L,
            GifInfo(365, 365, 8, 600, 13.3f, 1900000L)
        ),
    )
}
