// Stand-in for PhotoView's listener (com.github.chrisbanes.photoview, not served for AndroidX).
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

/** Called whenever the zoom or pan of a PhotoView changes; rect is the drawable's shown bounds. */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
