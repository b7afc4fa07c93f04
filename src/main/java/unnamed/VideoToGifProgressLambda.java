/*
 * Progress sink for a VideoToGifViewModel. Variant 0 takes an Integer percentage and writes it to
 * the convert progress state. Any other variant takes a Float fraction and writes it to the
 * extract progress state. Both write a value clamped to the range 0 to 100.
 */
package unnamed;

import com.garvelia.gif.feature.VideoToGifViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class VideoToGifProgressLambda implements Function1 {
    public final int variant;
    public final VideoToGifViewModel viewModel;

    public VideoToGifProgressLambda(VideoToGifViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object progress) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        VideoToGifViewModel videoToGifViewModel = this.viewModel;
        switch (variant) {
            case 0:
                // Out-of-range input is clamped. For example, 130 is stored as 100 and -5 as 0.
                videoToGifViewModel.get_convertProgress().setValue(RangesKt.coerceIn(((Integer) progress).intValue(), 0, 100));
                return unit;
            default:
                // The fraction is multiplied by 100 and truncated toward zero before clamping. For
                // example, 0.457 gives 45 and 1.2 gives 100.
                videoToGifViewModel.get_extractProgress().setValue(RangesKt.coerceIn((int) (((Float) progress).floatValue() * 100.0f), 0, 100));
                return unit;
        }
    }
}
