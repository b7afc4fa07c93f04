package com.media.images.ui

import android.net.Uri
import com.lorretec.media.MediaInfo

/** One result shown by [ResultDisplayActivity]: its source, its output and the output's media info. */
class ResultItem(val source: Uri, val uri: Uri, val info: MediaInfo)
