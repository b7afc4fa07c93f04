/*
 * Runnable with two jobs on an AndroidComposeView, chosen by kind. Kind 0 runs the functions
 * queued in the view's deque h inside a trace section. Other kinds clear G0 and pass the
 * MotionEvent held in y0 to d0 when it is a hover exit.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final AndroidComposeView view;

    public ViewRunnable(AndroidComposeView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AndroidComposeView view = this.view;
        switch (kind) {
            case 0:
                ArrayDeque outOfFrameQueue = view.h;
                Class viewClass = AndroidComposeView.Q0;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Items are taken from the end, so the most recently queued function runs
                    // first. The loop rechecks emptiness, so work queued during a run also
                    // executes, and finally closes the trace section even if a function throws.
                    while (!outOfFrameQueue.isEmpty()) {
                        ((Function0) outOfFrameQueue.removeLast()).invoke();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            default:
                view.G0 = false;
                MotionEvent hoverEvent = view.y0;
                hoverEvent.getClass();
                // 10 is MotionEvent.ACTION_HOVER_EXIT. G0 is already cleared at this point, and
                // any other action leads to the error message call instead of view.d0.
                if (hoverEvent.getActionMasked() == 10) {
                    view.d0(hoverEvent);
                } else {
                    MultiTypeCallback.throwIllegalStateMessage("The ACTION_HOVER_EXIT event was not cleared.");
                }
                return;
        }
    }
}
