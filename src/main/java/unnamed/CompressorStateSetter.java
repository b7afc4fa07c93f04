/*
 * Writes a callback value into GifCompressorViewModel state. Mode 0 treats the argument as a
 * StrategyInfo and stores it in selectedStrategy, and any other mode treats it as a File and
 * stores it in selectedFile. Passing the wrong type for the mode fails with ClassCastException at
 * the cast.
 */
package unnamed;

import com.garvelia.gif.feature.GifCompressorViewModel;
import com.garvelia.gif.feature.compress.StrategyInfo;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompressorStateSetter implements Function1 {
    public final int mode;
    public final GifCompressorViewModel viewModel;

    public CompressorStateSetter(GifCompressorViewModel gifCompressorViewModel, int mode) {
        this.mode = mode;
        this.viewModel = gifCompressorViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        GifCompressorViewModel gifCompressorViewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                StrategyInfo strategyInfo = (StrategyInfo) obj;
                gifCompressorViewModel.selectedStrategy.setValue(strategyInfo);
                return unit;
            default:
                File file = (File) obj;
                gifCompressorViewModel.selectedFile.setValue(file);
                return unit;
        }
    }
}
