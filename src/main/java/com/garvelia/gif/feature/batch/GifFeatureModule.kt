package com.garvelia.gif.feature.batch

import android.app.Activity

/**
 * The extras and result code the batch compress screens pass between them (the picker sends the
 * GIFs and their names under the first two keys).
 */
object GifFeatureModule {
    const val EXTRA_GIF_PAIRS = "batch_gif_uris"
    const val EXTRA_INPUT_LABELS = "batch_gif_names"
    const val EXTRA_RESULT_ITEMS = "batch_results"
    const val EXTRA_SAVED_TOTAL = "batch_size_kb"
    const val EXTRA_DETAIL_RESULTS = "batch_detail_results"
    const val EXTRA_DETAIL_INIT_POS = "batch_detail_init_pos"
    const val RESULT_SAVE_SUCCESS = Activity.RESULT_FIRST_USER
}
