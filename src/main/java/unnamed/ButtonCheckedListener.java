/*
 * Serves two toggle-group listeners, chosen by the target passed to the constructor. For target 0,
 * kind is the custom compress fragment: the newly checked button is mapped to a GIF drop level,
 * and a copied custom state is written into the fragment's view model. For any other target, kind
 * is a three-argument callback that receives the group, the checked id and the checked flag
 * unchanged.
 */
package unnamed;

import com.github.calranix.gif.GifDropLevel;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.garvelia.gif.feature.CustomState;
import com.garvelia.gif.feature.GifCompressorViewModel;
import com.garvelia.gif.feature.compress.CustomGIFCompressFragment;
import com.garvelia.gif.feature.single.widget.ResetableLoopModeView;

import kotlin.jvm.functions.Function3;

public final class ButtonCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final Object kind;
    public final int target;

    /**
     * The int picks the branch in onButtonChecked, and the object must match it: a
     * CustomGIFCompressFragment for 0 and a Function3 for anything else. Otherwise the cast there
     * throws ClassCastException.
     */
    public ButtonCheckedListener(int i, Object obj) {
        this.target = i;
        this.kind = obj;
    }

    @Override // com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
        GifDropLevel gifDropLevel;
        int i = this.target;
        Object obj = this.kind;
        switch (i) {
            case 0:
                CustomGIFCompressFragment customGIFCompressFragment = (CustomGIFCompressFragment) obj;
                // Unchecked events are ignored, so the state changes once per selection and only
                // from the button that became checked.
                if (isChecked) {
                    // The first id maps to no drop level (null), and the next six ids map in order
                    // to P10 through P60. Any id outside these seven returns without touching the
                    // state.
                    if (checkedId == 2131230963) {
                        gifDropLevel = null;
                    } else if (checkedId == 2131230964) {
                        gifDropLevel = GifDropLevel.P10;
                    } else if (checkedId == 2131230965) {
                        gifDropLevel = GifDropLevel.P20;
                    } else if (checkedId == 2131230966) {
                        gifDropLevel = GifDropLevel.P30;
                    } else if (checkedId == 2131230967) {
                        gifDropLevel = GifDropLevel.P40;
                    } else if (checkedId == 2131230968) {
                        gifDropLevel = GifDropLevel.P50;
                    } else if (checkedId != 2131230969) {
                        return;
                    } else {
                        gifDropLevel = GifDropLevel.P60;
                    }
                    // The current flow value is passed to CustomState.copy with the new level, so
                    // the next state is built from what the flow holds at the moment of the click.
                    Object value = customGIFCompressFragment.getCompressorViewModel().customStateFlow.getValue();
                    GifCompressorViewModel compressorViewModel = customGIFCompressFragment.getCompressorViewModel();
                    compressorViewModel.mutableCustomState.setValue(CustomState.copy((CustomState) value, 0, 0, 0, 0, gifDropLevel, 15));
                    return;
                }
                return;
            default:
                // The callback gets the original arguments boxed as Integer and Boolean, unchecked
                // events included.
                Function3 function3 = (Function3) obj;
                int defaultModeId = ResetableLoopModeView.DEFAULT_MODE_ID;
                function3.invoke(materialButtonToggleGroup, Integer.valueOf(checkedId), Boolean.valueOf(isChecked));
                return;
        }
    }
}
