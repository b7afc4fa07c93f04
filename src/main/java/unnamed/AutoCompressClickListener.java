/*
 * Handles a click on the auto-compress screen, with the mode field choosing one of two actions on
 * the same fragment. Mode 0 opens a target-size dialog prefilled from the view model's current
 * auto state and points the dialog's listener back at the fragment. Any other mode builds a
 * compression config from that state and hands the target size and config to the fragment's
 * callback. Both paths read the auto state when the click happens, not when the listener is built.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garvelia.gif.core.AutoCompressConfig;
import com.garvelia.gif.feature.AutoState;
import com.garvelia.gif.feature.compress.AutoGIFCompressFragment;
import com.garvelia.gif.feature.compress.TargetSizeInputDialog;

public final class AutoCompressClickListener implements View.OnClickListener {
    public final int mode;
    public final AutoGIFCompressFragment fragment;

    public AutoCompressClickListener(AutoGIFCompressFragment autoGIFCompressFragment, int mode) {
        this.mode = mode;
        this.fragment = autoGIFCompressFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AutoGIFCompressFragment autoGIFCompressFragment = this.fragment;
                Context context = autoGIFCompressFragment.v();
                // When the fragment hands back no context, the click ends without showing
                // anything.
                if (context != null) {
                    TargetSizeInputDialog targetSizeInputDialog = new TargetSizeInputDialog(context, autoGIFCompressFragment.minTargetSize, autoGIFCompressFragment.maxTargetSize);
                    // The state value is cast and read without a null check, so the view model
                    // must already hold an auto state when this button is tapped.
                    long targetSize = ((AutoState) autoGIFCompressFragment.getViewModel().autoState.getValue()).targetSizeBytes;
                    // Integer division drops the remainder: 1,536,000 bytes and 1,536,500 bytes
                    // both show as 1500 KB.
                    long targetSizeKb = targetSize / 1024;
                    targetSizeInputDialog.binding.sizeInput.setText(String.valueOf(targetSizeKb));
                    // The listener is set before the dialog is shown, so whatever the dialog
                    // reports through it reaches the fragment.
                    targetSizeInputDialog.listener = new LambdaDispatcher(7, autoGIFCompressFragment);
                    targetSizeInputDialog.dialog.show();
                    return;
                }
                return;
            }
            default: {
                AutoGIFCompressFragment autoGIFCompressFragment = this.fragment;
                AutoState autoState = (AutoState) autoGIFCompressFragment.getViewModel().autoState.getValue();
                AutoCompressConfig autoCompressConfig = new AutoCompressConfig(autoState.keepResolution, autoState.noDropFrames);
                AutoGIFCompressFragment.CompressCallback compressCallback = autoGIFCompressFragment.callback;
                // With no callback registered, the compress request is dropped with no feedback.
                if (compressCallback != null) {
                    compressCallback.onCompressRequested(autoState.targetSizeBytes, autoCompressConfig);
                    return;
                }
                return;
            }
        }
    }
}
