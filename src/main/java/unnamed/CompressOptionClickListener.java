/*
 * Serves as the click handler for several views of CustomGIFCompressFragment, with the action
 * fixed at construction choosing the behaviour. Some actions write a copy of the view model's
 * CustomState with one field replaced. Three actions show the info dialog, one reports the current
 * state to compressCallback, and two build dialogs only when v() returns non-null. Reads go
 * through customState and writes through mutableCustomState.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garvelia.gif.feature.CustomState;
import com.garvelia.gif.feature.GifCompressorViewModel;
import com.garvelia.gif.feature.compress.CustomGIFCompressFragment;
import com.garvelia.gif.feature.compress.OptimizeLevelDialog;

public final class CompressOptionClickListener
implements View.OnClickListener {
    public final int action;
    public final CustomGIFCompressFragment fragment;

    @Override
    public final void onClick(View view) {
        int n = this.action;
        CustomGIFCompressFragment customGIFCompressFragment = this.fragment;
        switch (n) {
            case 0: {
                CustomState value = (CustomState)customGIFCompressFragment.getCompressorViewModel().customState.getValue();
                GifCompressorViewModel model = customGIFCompressFragment.getCompressorViewModel();
                // In copy$default, a set mask bit keeps the field from value. Mask 27 is binary
                // 11011, so only bit 2 is clear and only the third field becomes 256.
                CustomState state = CustomState.copy$default(value, 0, 0, 256, 0, null, 27);
                model.mutableCustomState.setValue(state);
                return;
            }
            case 1: {
                CustomState value = (CustomState)customGIFCompressFragment.getCompressorViewModel().customState.getValue();
                GifCompressorViewModel model = customGIFCompressFragment.getCompressorViewModel();
                // Mask 23 is binary 10111, so only bit 3 is clear and only the fourth field
                // becomes 100.
                CustomState state = CustomState.copy$default(value, 0, 0, 0, 100, null, 23);
                model.mutableCustomState.setValue(state);
                return;
            }
            case 2: {
                // Actions 2, 3 and 4 all call showInfoDialog with no argument, so they behave
                // identically.
                customGIFCompressFragment.showInfoDialog();
                return;
            }
            case 3: {
                customGIFCompressFragment.showInfoDialog();
                return;
            }
            case 4: {
                customGIFCompressFragment.showInfoDialog();
                return;
            }
            case 5: {
                CustomState value = (CustomState)customGIFCompressFragment.getCompressorViewModel().customState.getValue();
                // When no callback is set, this action does nothing. Otherwise it passes all five
                // fields of the current state.
                CustomGIFCompressFragment.CompressCallback callback = customGIFCompressFragment.compressCallback;
                if (callback != null) {
                    callback.onCompressChanged(value.compressLevel, value.lossy, value.colors, value.resolution, value.dropLevel);
                }
                return;
            }
            case 6: {
                Context context = customGIFCompressFragment.v();
                if (context != null) {
                    // The dialog opens at the current compressLevel, and results come back through
                    // a FontActionListener built with code 19 and this fragment.
                    new OptimizeLevelDialog(context, ((CustomState)customGIFCompressFragment.getCompressorViewModel().customState.getValue()).compressLevel, new FontActionListener(19, customGIFCompressFragment)).show();
                }
                return;
            }
            case 7: {
                Context context = customGIFCompressFragment.v();
                if (context != null) {
                    BottomSheetDialog dialog = new BottomSheetDialog(context);
                    // The layout is inflated with a null parent and set as the sheet's content
                    // before it is shown.
                    dialog.setContentView(dialog.getLayoutInflater().inflate(2131427443, null));
                    dialog.show();
                }
                return;
            }
            default: {
                // The default branch handles action 8 and any other value not listed above,
                // including negatives. Mask 29 is binary 11101, so only bit 1 is clear and only
                // the second field becomes 20.
                CustomState value = (CustomState)customGIFCompressFragment.getCompressorViewModel().customState.getValue();
                GifCompressorViewModel model = customGIFCompressFragment.getCompressorViewModel();
                CustomState state = CustomState.copy$default(value, 0, 20, 0, 0, null, 29);
                model.mutableCustomState.setValue(state);
                return;
            }
        }
    }

    public CompressOptionClickListener(CustomGIFCompressFragment customGIFCompressFragment, int n) {
        this.action = n;
        this.fragment = customGIFCompressFragment;
    }
}
