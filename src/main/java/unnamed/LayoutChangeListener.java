package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lorretec.LogUtils;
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
    /**
     * kind decides how target is cast in onGlobalLayout: 0 expects a DoubleTrackVideoView, 1 a
     * KeyboardHeightPopupObserver, anything else a NativeVideoView. A kind that does not match its
     * target throws ClassCastException on the first layout pass.
     */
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
            // Refitting waits until both video dimensions are positive, so layout passes that
            // happen before the video size is known do nothing.
            if(doubleTrackView.videoWidth > 0 && doubleTrackView.videoHeight > 0) {
                doubleTrackView.fitVideoAspect(doubleTrackView.videoWidth, doubleTrackView.videoHeight);
            }
            break;
          case 1:
          final  KeyboardHeightPopupObserver observer = (KeyboardHeightPopupObserver) target;
            SwitchedFunction2 listener = observer.heightListener;
            View popupView = observer.popupView;
            // The popup is measured only while it is attached. A detached popup reports nothing,
            // not even a zero height.
            if (popupView.isAttachedToWindow()) {
                Point screenSize = new Point();
                Activity activity = observer.activity;
                activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
                Rect rect = new Rect();
                popupView.getWindowVisibleDisplayFrame(rect);
                int orientation = activity.getResources().getConfiguration().orientation;
                // Keyboard height is screen height minus the bottom of the visible frame. For
                // example, a 2000 screen with rect.bottom at 1400 gives 600.
                int keyboardHeight = screenSize.y - rect.bottom;
                StringBuilder message = new StringBuilder("KeyboardHeightPopupObserver screenSize.y - rect.bottom --> ");
                message.append(keyboardHeight);
                LogUtils.log(message.toString());
                // 负值表示存在额外的偏移，记录下来用于后续高度补偿
                if(keyboardHeight < 0) {
                    observer.heightOffset = Math.abs(keyboardHeight);
                    keyboardHeight = 0;
                } else {
                    // The stored offset is added back. For example, after an earlier reading of
                    // -48, a raw 552 is reported as 600.
                    keyboardHeight += observer.heightOffset;
                }

                // A zero height is still reported with the current orientation, and then the
                // method returns early.
                if(keyboardHeight == 0) {
                    if(listener != null) {
                        listener.invoke(0, orientation);
                    }
                    return;
                }

                // Orientation 1 and every other orientation make the same callback with the same
                // values.
                if(orientation == 1) {
                    if(listener != null) {
                        listener.invoke(keyboardHeight, orientation);
                    }
                } else if(listener != null) {
                    listener.invoke(keyboardHeight, orientation);
                }
            }
            break;
          default:
          final  NativeVideoView nativeView = (NativeVideoView) target;
            if(nativeView.videoWidth > 0 && nativeView.videoHeight > 0) {
                nativeView.fitVideoToView(nativeView.videoWidth, nativeView.videoHeight);
            }
        }
    }
}
