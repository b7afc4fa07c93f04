/*
 * Global-layout callback that, for kind 0, refits a DoubleTrackVideoView to its recorded video
 * size on every layout pass. The target is held as Object and cast according to kind, so the kind
 * and target passed to the constructor must match.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.lorretec.ime.KeyboardHeightPopupObserver;
import com.github.daldeno.player.DoubleTrackVideoView;
import com.github.daldeno.player.NativeVideoView;

/**
 * 合并的GlobalLayoutListener
 * 0: DoubleTrackVideoView 按视频尺寸重新适配
 * 1: KeyboardHeightPopupObserver 计算键盘高度并回调
 * 其他: NativeVideoView 按视频尺寸重新适配
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
          case 0:
          final  DoubleTrackVideoView doubleTrackView = (DoubleTrackVideoView) target;
            // Skips refitting until both video dimensions are positive, so a zero or unknown size
            // never reaches fitVideoAspect.
            if(doubleTrackView.videoWidth > 0 && doubleTrackView.videoHeight > 0) {
                doubleTrackView.fitVideoAspect(doubleTrackView.videoWidth, doubleTrackView.videoHeight);
            }
            break;
          // Any kind other than 0 throws IllegalArgumentException on the first layout pass.
          default: throw new IllegalArgumentException("kind " + kind);
        }
    }
}
