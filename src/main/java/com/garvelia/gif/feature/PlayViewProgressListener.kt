/*
 * Shows the play view's frame index one-based, so index 2 of 10 reads 3/10.
 */
package com.garvelia.gif.feature

import com.garvelia.common.OnIndexProgressChangeListener
import com.garvelia.databinding.PkActivityGifEditorBinding

class PlayViewProgressListener(private val activity: GifEditorActivity) :
    OnIndexProgressChangeListener {
    override fun onIndexProgressChanged(nowIndex: Int, totalCount: Int) {
        // Out-of-range indices, including every index when totalCount is zero, leave the text as
        // it was.
        if (nowIndex < totalCount && nowIndex >= 0) {
            (activity.binding as PkActivityGifEditorBinding).tvFrameIndex.text = "${nowIndex + 1}/$totalCount"
        }
    }

}
