/*
 * Listens to one of three sliders on the custom GIF compression screen and writes its value into
 * the view model's CustomState. Only user-made changes are applied: the current state is read from
 * customStateFlow, copied with the slider value truncated to an int in the slot chosen by kind,
 * and written back to mutableCustomState.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.garvelia.gif.feature.CustomState;
import com.garvelia.gif.feature.GifCompressorViewModel;
import com.garvelia.gif.feature.compress.CustomGIFCompressFragment;

public final class SliderChangeListener implements Slider.OnChangeListener {
    // Selects which custom setting the slider updates.
    public final int kind;
    public final CustomGIFCompressFragment fragment;

    public SliderChangeListener(CustomGIFCompressFragment customGIFCompressFragment, int i) {
        this.kind = i;
        this.fragment = customGIFCompressFragment;
    }

    @Override
    public final void onValueChange(Slider slider, float f2, boolean z) {
        int i = this.kind;
        CustomGIFCompressFragment customGIFCompressFragment = this.fragment;
        switch (i) {
            case 0:
                // Changes not made by the user are ignored, so setting the slider from code does
                // not write the state back.
                if (z) {
                    // Read and write are separate calls, so the copy starts from whatever state
                    // the flow holds at this moment.
                    CustomState customState = (CustomState) customGIFCompressFragment.getCompressorViewModel().customStateFlow.getValue();
                    GifCompressorViewModel compressorViewModel = customGIFCompressFragment.getCompressorViewModel();
                    // Kind 0 writes the value as copy's second argument; a slider value of 12.9 is
                    // stored as 12.
                    CustomState customState2 = CustomState.copy(customState, 0, (int) f2, 0, 0, null, 29);
                    compressorViewModel.mutableCustomState.setValue(customState2);
                    break;
                }
                break;
            case 1:
                if (z) {
                    CustomState customState3 = (CustomState) customGIFCompressFragment.getCompressorViewModel().customStateFlow.getValue();
                    GifCompressorViewModel compressorViewModel2 = customGIFCompressFragment.getCompressorViewModel();
                    // Kind 1 puts the truncated value in copy's third argument and passes 27 as
                    // the final argument.
                    CustomState customState4 = CustomState.copy(customState3, 0, 0, (int) f2, 0, null, 27);
                    compressorViewModel2.mutableCustomState.setValue(customState4);
                    break;
                }
                break;
            default:
                if (z) {
                    CustomState customState5 = (CustomState) customGIFCompressFragment.getCompressorViewModel().customStateFlow.getValue();
                    GifCompressorViewModel compressorViewModel3 = customGIFCompressFragment.getCompressorViewModel();
                    // Kind 2 and any other value put the truncated value in copy's fourth argument
                    // and pass 23 as the final argument.
                    CustomState customState6 = CustomState.copy(customState5, 0, 0, 0, (int) f2, null, 23);
                    compressorViewModel3.mutableCustomState.setValue(customState6);
                    break;
                }
                break;
        }
    }
}
