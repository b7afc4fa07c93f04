// Stand-in for PhotoView's (com.github.chrisbanes:PhotoView, not on Maven Central) listener.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    /** rect: the drawable's bounds on screen after the change. */
    void onMatrixChanged(RectF rect);
}
