package com.media.images

import android.view.View

/**
 * The views a [BaseVBActivity] pads for the system bars: the root (sides and top), the top bar and
 * the bottom bar (bottom inset; null when the screen has none).
 */
class LayoutBundle(val rootView: View, val topView: View?, val bottomView: View?)
