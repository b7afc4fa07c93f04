/*
 * Forwards play button clicks to TrimVideoHelper.togglePlayback, which plays or pauses.
 */
package com.garvelia.gif.feature.trim

import android.view.View

internal class PlayClickListener(private val helper: TrimVideoHelper) : View.OnClickListener {
    override fun onClick(view: View) {
        helper.togglePlayback()
    }
}
